/*
 * Holds the on/off switch and the ad id for each of two splash layers.
 */
package com.galtario.biz.boot

import androidx.annotation.Keep

@Keep
data class SplashAdConfig(
    val adSwitchKey1: Boolean,
    val adId1: String,
    val adSwitchKey2: Boolean,
    val adId2: String,
    val isSplashSkipDisplay: Boolean = true
)
