package com.galtario.kit.ext

import androidx.annotation.Keep

/**
 * 单个样式配置：样式对象及其作用的文本范围
 */
@Keep
private data class SpanConfig(
    val span: Any,     // 使用 Any 以便支持不同类型的 Span
    val range: IntRange        // 用于指定范围
)
