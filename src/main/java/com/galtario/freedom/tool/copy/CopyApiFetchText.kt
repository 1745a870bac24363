/*
 * Maps each text CopyType to its server key and fetches that entry through fetchTextByKey.
 */
package com.galtario.freedom.tool.copy

import model.CopyTextResult

/** 文本类文案：历史上的今天请使用 [fetchHistory]。 */
suspend fun CopyApi.fetchText(type: CopyType): CopyTextResult = fetchTextByKey(
    when (type) {
        CopyType.ADVICE -> "advice"
        CopyType.SHENHUIFU -> "shenhuifu"
        CopyType.DAILY -> "daily"
        CopyType.ENERGY -> "energy"
        // HISTORY throws before any request is sent. The when must cover every enum value, so a
        // new CopyType needs a branch here.
        CopyType.HISTORY -> throw IllegalArgumentException("历史上的今天请用列表接口")
    }
)
