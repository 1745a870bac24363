/*
 * Wraps a single non-null msg string; @Keep leaves the class and its field unrenamed.
 */
package com.galtario.freedom.api.model

import androidx.annotation.Keep

@Keep
data class ToolJupaiBody(val msg: String)
