/*
 * Maps a stored ordinal back to Status: 0 is DEFAULT and 2 is HIGHEST. Any other value, negative
 * ones included, throws.
 */
package status

/** A row's status, stored as its ordinal. */
enum class Status { DEFAULT, VERY_LOW, HIGHEST }

/** Reads a stored status value back. */
object StatusParser {
    @JvmStatic
    fun fromValue(value: Int): Status =
        Status.values().getOrNull(value) ?: throw IllegalArgumentException("Unknown Status for value $value")
}
