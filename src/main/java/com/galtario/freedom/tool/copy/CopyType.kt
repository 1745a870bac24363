/*
 * Defines the content kinds with display labels; fromName maps a name to its constant and falls
 * back to ADVICE.
 */
package com.galtario.freedom.tool.copy

enum class CopyType(val label: String) {
    ADVICE("人生建议"),
    SHENHUIFU("神回复"),
    DAILY("每日一言"),
    ENERGY("每日正能量"),
    HISTORY("历史上的今天");

    companion object {
        fun fromName(name: String?): CopyType = values().firstOrNull { it.name == name } ?: ADVICE
    }
}
