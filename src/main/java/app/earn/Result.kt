/*
 * Carries an outcome: success, balance, today's sign-in state, optional message.
 */
package app.earn

data class Result(val ok: Boolean, val balance: Int, val signedToday: Boolean = false, val msg: String? = null)
