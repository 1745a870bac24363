/*
 * Converts a typed number between units of one category (length, weight, temperature or area) and
 * shows the result as a line of text. The category field drives everything. selectCategory sets
 * it, restyles the four category buttons and refills both spinners through populateSpinners.
 * convert then reads the same field to pick either the fixed temperature formulas or the
 * UnitTables factor list. Spinner positions are used directly as indexes, so the spinners must be
 * filled from the list that convert indexes.
 */
package com.galtario.freedom.tool.utility

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import app.calculator.UnitTables

import com.galtario.freedom.R
import app.binding.UnitConvertBinding
import com.galtario.freedom.tool.ToolBaseActivity

/**
 * 单位换算
 */
class UnitConvertActivity : ToolBaseActivity<UnitConvertBinding>(UnitConvertBinding::inflate) {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, UnitConvertActivity::class.java))
        }
    }

    /**
     * Starts as LENGTH, which is the list populateSpinners fills on its first call from initView;
     * only selectCategory changes it.
     */
    var category: UnitCategory = UnitCategory.LENGTH

    override fun initView() {
        binding.btnLength.setOnClickListener { selectCategory(UnitCategory.LENGTH) }
        binding.btnWeight.setOnClickListener { selectCategory(UnitCategory.WEIGHT) }
        binding.btnTemp.setOnClickListener { selectCategory(UnitCategory.TEMP) }
        binding.btnArea.setOnClickListener { selectCategory(UnitCategory.AREA) }
        // The from position is saved first because it is overwritten before it is given to the to
        // spinner.
        binding.btnSwap.setOnClickListener {
            val fromPosition = binding.spFrom.selectedItemPosition
            binding.spFrom.setSelection(binding.spTo.selectedItemPosition)
            binding.spTo.setSelection(fromPosition)
            // Re-run right away so the result line follows the new direction.
            convert()
        }
        binding.btnConvert.setOnClickListener { convert() }
        populateSpinners()
    }

    // 用当前类别的单位名称填充两个下拉框
    fun populateSpinners() {
        // Temperature takes its labels from temperatureLabels, not unitsFor, so convert() must use
        // the matching index rule.
        val labels = when (category) {
            UnitCategory.TEMP -> UnitTables.temperatureLabels
            else -> UnitTables.unitsFor(category).map { it.label }
        }
        // Both spinners share one adapter, so the same position means the same unit on either
        // side.
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, labels)
        binding.spFrom.adapter = adapter
        binding.spTo.adapter = adapter
        // Preselecting position 1 makes the default pair two different units rather than a unit to
        // itself.
        if (labels.size > 1) binding.spTo.setSelection(1)
    }

    fun convert() {
        val value = binding.etValue.text?.toString()?.trim()?.toDoubleOrNull()
        // On empty or non-numeric input it stops here, so the keyboard stays open and the previous
        // result text stays in place.
        if (value == null) { Toast.makeText(this, "请输入有效数值", Toast.LENGTH_SHORT).show(); return }
        // 关闭软键盘
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }

        val fromIdx = binding.spFrom.selectedItemPosition
        val toIdx = binding.spTo.selectedItemPosition
        // Temperature goes through Celsius: index 0 is taken as Celsius, 1 as Fahrenheit and any
        // other index as Kelvin. For example, 212 from index 1 gives 100, which becomes 373.15 at
        // index 2.
        val result = if (category == UnitCategory.TEMP) {
            val celsius = when (fromIdx) {
                0 -> value
                1 -> (value - 32.0) * 5.0 / 9.0
                else -> value - 273.15
            }
            when (toIdx) {
                0 -> celsius
                1 -> celsius * 9.0 / 5.0 + 32.0
                else -> celsius + 273.15
            }
        } else {
            val units = UnitTables.unitsFor(category)
            val from = units[fromIdx]
            val to = units[toIdx]
            // Each unit's toBase factor scales it to a common base, so multiplying and then
            // dividing converts; with a source toBase of 1000 and a target toBase of 1, 2 becomes
            // 2000.
            value * from.toBase / to.toBase
        }
        val fromLabel = binding.spFrom.selectedItem?.toString().orEmpty()
        val toLabel = binding.spTo.selectedItem?.toString().orEmpty()
        // Dark text marks a real result, while selectCategory sets grey for the placeholder.
        binding.tvResult.setTextColor(Color.parseColor("#222222"))
        binding.tvResult.text = "${UnitTables.formatValue(value)} $fromLabel  =  ${UnitTables.formatValue(result)} $toLabel"
    }

    fun selectCategory(cat: UnitCategory) {
        // The category must be set before populateSpinners, which reads it to choose the labels.
        category = cat
        styleTypeButton(binding.btnLength, cat == UnitCategory.LENGTH)
        styleTypeButton(binding.btnWeight, cat == UnitCategory.WEIGHT)
        styleTypeButton(binding.btnTemp, cat == UnitCategory.TEMP)
        styleTypeButton(binding.btnArea, cat == UnitCategory.AREA)
        populateSpinners()
        // The old result is replaced because its units no longer match the refilled spinners.
        binding.tvResult.text = "选择单位后点击换算"
        binding.tvResult.setTextColor(Color.parseColor("#666666"))
    }

    fun styleTypeButton(tv: TextView, selected: Boolean) {
        if (selected) {
            tv.setBackgroundResource(R.drawable.bg_translate_type_selected)
            tv.setTextColor(Color.WHITE)
        } else {
            tv.setBackgroundResource(R.drawable.bg_translate_type_normal)
            tv.setTextColor(Color.parseColor("#666666"))
        }
    }
}
