/*
 * Fetches the "gongyu" text entry via fetchTextByKey and returns just its text string.
 */
package com.galtario.freedom.tool.copy

suspend fun CopyApi.fetchGongyu(): String = fetchTextByKey("gongyu").text
