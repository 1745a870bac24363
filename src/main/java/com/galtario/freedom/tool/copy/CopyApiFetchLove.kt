/*
 * Fetches the "love" text entry via fetchTextByKey and returns only its text string.
 */
package com.galtario.freedom.tool.copy

suspend fun CopyApi.fetchLove(): String = fetchTextByKey("love").text
