/*
 * Bottom dialog that lists meal slots as tappable rows and returns the chosen slot. The caller
 * sets options and onSelected before showing it. initView builds one styled TextView per option
 * and tags each row with its slot. selectSlot records the choice and restyles every row. Confirm
 * dismisses the dialog and passes the slot to onSelected, but only after a slot has been chosen.
 */
package com.galtario.freedom.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.galtario.freedom.R
import app.binding.EarnMealDialogBinding
import com.galtario.kit.base.BaseKitDialogFragment
import com.galtario.kit.ext.setDoubleTapListener

/**
 * 选择用餐 slot 的弹窗。
 */
class EarnMealDialog :
    BaseKitDialogFragment<EarnMealDialogBinding>(EarnMealDialogBinding::inflate) {

    companion object {
        fun newInstance() = EarnMealDialog()
    }

    /**
     * slot is the value handed back to onSelected and stored as the row's tag, while label is only
     * displayed.
     */
    data class MealOption(val slot: String, val label: String)

    /**
     * Must be assigned before the view is built, because initView reads it once. It is not stored
     * in arguments.
     */
    var options: List<MealOption> = emptyList()
    var onSelected: ((slot: String) -> Unit)? = null

    /**
     * Null until a row is tapped, or set automatically when there is exactly one option.
     */
    private var selectedSlot: String? = null
    private val optionViews = ArrayList<TextView>()

    override fun initListener() {
        mBinding.btnCancel.setDoubleTapListener {
            dismissAllowingStateLoss()
        }
        mBinding.btnConfirm.setDoubleTapListener {
            val slot = selectedSlot
            // Confirming without a choice shows a toast and keeps the dialog open.
            if (slot.isNullOrBlank()) {
                Toast.makeText(requireContext(), R.string.earn_meal_pick_first, Toast.LENGTH_SHORT).show()
                return@setDoubleTapListener
            }
            dismissAllowingStateLoss()
            onSelected?.invoke(slot)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            // Both are cleared first so that optionViews stays in step with the layout if initView
            // runs again.
            layoutMealOptions.removeAllViews()
            optionViews.clear()
            val density = resources.displayMetrics.density
            options.forEachIndexed { index, option ->
                val view = TextView(requireContext()).apply {
                    // Sizes are in dp scaled to pixels. At density 2.0 a row is 104 px tall, and
                    // each row after the first gets a 20 px top margin.
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (52 * density).toInt(),
                    ).apply {
                        if (index > 0) {
                            topMargin = (10 * density).toInt()
                        }
                    }
                    gravity = Gravity.CENTER
                    val h = (16 * density).toInt()
                    setPadding(h, 0, h, 0)
                    textSize = 14f
                    text = "${option.label}  ·  ${getString(R.string.earn_meal_option_reward)}"
                    // The tag carries the slot so that selectSlot can find the matching row.
                    tag = option.slot
                    setBackgroundResource(R.drawable.bg_earn_meal_option)
                    setTextColor(0xFF333333.toInt())
                    setTypeface(typeface, android.graphics.Typeface.BOLD)
                    setOnClickListener {
                        selectSlot(option.slot)
                    }
                }
                optionViews.add(view)
                layoutMealOptions.addView(view)
            }
            // A single option is preselected, so confirm works without a tap.
            if (options.size == 1) {
                selectSlot(options.first().slot)
            }
        }
    }

    /**
     * Highlights every row whose tag equals slot and resets the others. If two options share a
     * slot, both rows are highlighted.
     */
    internal fun selectSlot(slot: String) {
        selectedSlot = slot
        optionViews.forEach { view ->
            val active = view.tag == slot
            view.setBackgroundResource(
                if (active) R.drawable.bg_earn_meal_option_selected
                else R.drawable.bg_earn_meal_option,
            )
            view.setTextColor(
                if (active) resources.getColor(R.color.earn_accent, null)
                else 0xFF333333.toInt(),
            )
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
            )
            setGravity(Gravity.BOTTOM)
        }
        // Back and outside taps both close the dialog without calling onSelected.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }
}
