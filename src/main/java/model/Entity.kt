package model

import status.Status

/** One stored row: its id, status and raw payload (null when the row has none). */
class Entity(
    val rowId: String?,
    val status: Status?,
    val payload: ByteArray?,
) {
    companion object {
        @JvmStatic
        fun builder(): EntityFactory.Builder = EntityFactory.Builder()
    }
}
