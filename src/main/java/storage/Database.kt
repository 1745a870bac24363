/*
 * Describes entity queries on the event store. A query built with defaultProjection yields a
 * cursor in that column order, and a CursorMapper reads it back into entities.
 */
package storage

import android.database.Cursor
import model.Entity
import query.Projection

/** The event store's table layout and the mapper it hands each query cursor to. */
object Database {

    /** Turns the rows of a query cursor into entities. */
    interface CursorMapper {
        fun apply(t: Cursor): List<Entity>
    }

    /** Columns of the entity query, in cursor order: row key, row id, status, Base64 payload. */
    @JvmField
    val defaultProjection: Projection = Projection("_id", "row_id", "status", "payload")
}
