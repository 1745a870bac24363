/*
 * Holds an account and a password, both required and non-null.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class AccountBody(
    val account: String,
    val password: String,
)
