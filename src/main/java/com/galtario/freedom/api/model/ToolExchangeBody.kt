/*
 * Carries a currency pair and an amount. @SerializedName gives the currency fields the snake_case
 * keys from_currency and to_currency.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ToolExchangeBody(
    @SerializedName("from_currency")
    val fromCurrency: String,
    @SerializedName("to_currency")
    val toCurrency: String,
    val amount: Double
)
