/*
 * Holds a single content string, which is required and cannot be null.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class FeedbackBody(
    val content: String,
)
