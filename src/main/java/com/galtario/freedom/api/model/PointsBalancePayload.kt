/*
 * Holds a nullable balance and a signed-today flag; Gson maps signed_today to signedToday.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PointsBalancePayload(
    val balance: Int? = null,
    @SerializedName("signed_today") val signedToday: Boolean? = null,
)
