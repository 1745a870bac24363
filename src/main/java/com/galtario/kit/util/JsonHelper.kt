/*
 * Shared Gson instances, one compact and one pretty-printing, each built on first access.
 */
package com.galtario.kit.util

import com.google.gson.GsonBuilder

object JsonHelper {
    val gson by lazy {
        GsonBuilder().create()
    }

    val gsonPretty by lazy {
        GsonBuilder().setPrettyPrinting().create()
    }
}
