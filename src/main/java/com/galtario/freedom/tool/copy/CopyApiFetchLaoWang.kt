/*
 * Fetches the "saohua" text entry via fetchTextByKey and returns only its text string.
 */
package com.galtario.freedom.tool.copy

suspend fun CopyApi.fetchLaoWang(): String = fetchTextByKey("saohua").text
