/*
 * Supplies per-category unit tables, where each unit's factor converts it to the category's base
 * unit, plus temperature labels and a number formatter. unitsFor selects a table by the category's
 * ordinal: ordinal 2 gets an empty list because that category is not factor-based, and ordinals
 * above 3 throw.
 */
package app.calculator

import com.galtario.freedom.tool.utility.UnitCategory
import java.util.Locale
import kotlin.math.abs

/** 各品类单位表（基准单位换算） */
object UnitTables {

    val lengthUnits = listOf(
        ConvertUnit("mm", "", 0.001),
        ConvertUnit("", "", 0.01),
        ConvertUnit("", "", 1.0),
        ConvertUnit("", "", 1000.0),
        ConvertUnit("", "", 0.0254),
        ConvertUnit("", "", 0.3048)
    )

    val weightUnits = listOf(
        ConvertUnit("", "", 1.0),
        ConvertUnit("", "", 1000.0),
        ConvertUnit("", "", 1_000_000.0),
        ConvertUnit("", "", 500.0),
        ConvertUnit("", "", 453.59237)
    )

    val volumeUnits = listOf(
        ConvertUnit("", "", 0.0001),
        ConvertUnit("", "", 1.0),
        ConvertUnit("", "", 1_000_000.0),
        ConvertUnit("", "", 666.6666667),
        ConvertUnit("", "", 10_000.0)
    )

    val temperatureLabels = listOf("", "", "")

    /** 按品类序号取单位表；序号 2 的品类不走倍率换算 */
    fun unitsFor(category: UnitCategory): List<ConvertUnit> = when (category.ordinal) {
        0 -> lengthUnits
        1 -> weightUnits
        2 -> emptyList()
        3 -> volumeUnits
        else -> throw NoWhenBranchMatchedException()
    }

    fun formatValue(value: Double): String {
        // Non-finite values show as "--" and exact zero as "0" before any pattern is chosen.
        if (value.isNaN() || value.isInfinite()) return "--"
        val abs = abs(value)
        if (abs == 0.0) return "0"
        // Bands are tested largest first: 2,500,000 takes the first pattern, 250 the second, 2.5
        // the third and 0.25 the last.
        val pattern = when {
            abs >= 1_000_000 -> ""
            abs >= 100 -> ""
            abs >= 1 -> ""
            else -> ""
        }
        return pattern.format(Locale.CHINA, value).trimEnd('0').trimEnd(*charArrayOf())
    }
}
