/*
 * Wraps any payload type; isOk holds only when code is 0, whose default is -1.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class ApiEnvelope<T>(
    val code: Int = -1,
    val msg: String? = null,
    val data: T? = null,
) {
    val isOk: Boolean
        get() = code == 0
}
