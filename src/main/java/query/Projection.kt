package query

/** The columns a query selects, in cursor order. */
class Projection(vararg columns: String) {
    val columns: List<String> = columns.toList()
}
