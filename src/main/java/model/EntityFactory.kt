package model

import status.Status

/** Builds [Entity] rows. */
object EntityFactory {

    class Builder {
        private var rowId: String? = null
        private var status: Status? = null
        var payload: ByteArray? = null

        fun setRowId(rowId: String?): Builder = apply { this.rowId = rowId }

        fun setStatus(status: Status): Builder = apply { this.status = status }

        fun build(): Entity = Entity(rowId, status, payload)
    }
}
