/*
 * Converts an amount between two currencies through the remote exchange endpoint and returns an
 * ExchangeResult. When both currencies are the same, it builds the result locally at rate 1.0 with
 * no network call. Otherwise it sends one request and turns any failed or empty response into an
 * exception. It fills missing response fields from the request, and derives the rate when the API
 * does not supply one.
 */
package com.galtario.freedom.tool.utility

import app.calculator.ExchangeResult
import com.google.android.libraries.vision.visionkit.pipeline.alt.ApiHolder
import com.galtario.freedom.api.model.ToolExchangeBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ExchangeApi {
    /** 换算金额；失败时抛出异常。 */
    suspend fun convert(amount: Double, fromCurrency: String, toCurrency: String): ExchangeResult =
        withContext(Dispatchers.IO) {
            // This check runs before the same-currency shortcut, so zero, negative or NaN amounts
            // throw IllegalArgumentException even when no request would be made.
            require(amount > 0) { "金额需大于 0" }
            if (fromCurrency == toCurrency) {
                return@withContext ExchangeResult(
                    amount = amount,
                    from = fromCurrency,
                    toCurrency = toCurrency,
                    converted = amount,
                    rate = 1.0,
                )
            }
            val api = ApiHolder.api
            val body = ToolExchangeBody(
                fromCurrency = fromCurrency,
                toCurrency = toCurrency,
                amount = amount,
            )
            val envelope = api.exchangeTool(body)
            // A non-ok envelope surfaces its server message, or a generic one, so callers only
            // need to catch exceptions.
            if (!envelope.isOk) throw IllegalStateException(envelope.msg ?: "换算失败")
            val data = envelope.data ?: throw IllegalStateException("数据为空")
            // A missing converted amount becomes 0.0, which also feeds the rate fallback below.
            val convertedAmount = data.convertedAmount ?: 0.0
            val rateFromApi = data.rate ?: 0.0
            val effectiveAmount = data.amount ?: amount
            // Null or blank currency codes in the response fall back to the requested ones.
            val effectiveFrom = data.fromCurrency?.ifBlank { fromCurrency } ?: fromCurrency
            val effectiveTo = data.toCurrency?.ifBlank { toCurrency } ?: toCurrency
            // When the API returns no positive rate, the rate is derived from the amounts; for
            // example, 720.0 converted from 100.0 gives 7.2. With no positive amount either, the
            // rate is 0.0.
            val effectiveRate = when {
                rateFromApi > 0.0 -> rateFromApi
                effectiveAmount > 0.0 -> convertedAmount / effectiveAmount
                else -> 0.0
            }
            ExchangeResult(
                amount = effectiveAmount,
                from = effectiveFrom,
                toCurrency = effectiveTo,
                converted = convertedAmount,
                rate = effectiveRate,
            )
        }
}
