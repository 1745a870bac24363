/*
 * Provides a title bar with a status-bar spacer, a back button, a title, and a right image and
 * right text. It inflates layout_title_bar into itself, reads the TitleBarView styled attributes
 * into fields, then applies them to the bound views in init. Setters later change those fields and
 * views; setText and updateRightText reapply the stored color and size each time. Click listeners
 * are attached once in init and read the nullable callback fields when clicked, so callbacks may
 * be set at any time, and the back button finishes the hosting Activity when none is set.
 */
package com.galtario.kit.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import com.galtario.kit.KitInitializer
import com.galtario.kit.R
import databinding.TitleBarBinding

class TitleBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Zero marks an unset resource id or tint.
         */
        private const val DEFAULT_VALUE = 0

        /**
         * Walks ContextWrapper base contexts, so a themed wrapper around an Activity still
         * resolves to it; any other context gives null.
         */
        internal fun findActivity(context: Context?): Activity? {
            if (context == null) return null
            if (context is Activity) return context
            if (context is ContextWrapper) return findActivity(context.baseContext)
            return null
        }
    }

    internal val binding: TitleBarBinding
    private var title: String? = null
    internal var onBackClick: (() -> Unit)? = null
    internal var onRightImageClick: ((View) -> Unit)? = null
    internal var onRightTextClick: ((View) -> Unit)? = null
    private var backTint = DEFAULT_VALUE
    private var rightIcon = DEFAULT_VALUE
    private var backIcon = DEFAULT_VALUE
    private var showBackButton: Boolean = true
    private var titleColor = Color.BLACK
    /**
     * -1f means keep the layout's own text size; set values are in pixels.
     */
    private var titleSize = -1f
    private var immersive = true
    private var rightText: String? = null
    private var rightTextColor = Color.BLACK
    private var rightTextColorList: ColorStateList? = null
    private var rightTextSize = -1f

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this)
        binding = TitleBarBinding.bind(this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView)
        title = typedArray.getString(R.styleable.TitleBarView_titleBarTitle)
        showBackButton = typedArray.getBoolean(
                R.styleable.TitleBarView_titleBarShowBack,
                showBackButton
        )
        titleColor = typedArray.getColor(R.styleable.TitleBarView_titleBarTitleColor, Color.BLACK)
        // Because the default is Color.BLACK, the back icon is tinted black when the attribute is
        // absent; only an explicit color of 0 skips the tint below.
        backTint = typedArray.getColor(R.styleable.TitleBarView_titleBarBackTint, Color.BLACK)
        rightIcon = typedArray.getResourceId(R.styleable.TitleBarView_titleBarRightIcon, DEFAULT_VALUE)
        backIcon = typedArray.getResourceId(R.styleable.TitleBarView_titleBarBackIcon, DEFAULT_VALUE)
        immersive = typedArray.getBoolean(
                R.styleable.TitleBarView_titleBarImmersion,
                immersive
        )
        titleSize = typedArray.getDimension(R.styleable.TitleBarView_titleBarTitleSize, titleSize)
        rightText = typedArray.getString(R.styleable.TitleBarView_titleBarRightText)
        
        // 获取右侧文本颜色，支持静态颜色和颜色状态列表
        val rightTextColorAttr = R.styleable.TitleBarView_titleBarRightTextColor
        rightTextColor = typedArray.getColor(rightTextColorAttr, Color.BLACK)
        // Null when the attribute is absent; when present, updateRightText prefers it over
        // rightTextColor, which lets a selector style pressed or disabled states.
        rightTextColorList = typedArray.getColorStateList(rightTextColorAttr)
        
        rightTextSize = typedArray.getDimension(R.styleable.TitleBarView_titleBarRightTextSize, rightTextSize)
        typedArray.recycle()

        // 设置状态栏占位高度
        if (immersive) {
            val layoutParams = binding.viewStatusBar.layoutParams

            val statusBarHeight = ImmersionBar.getStatusBarHeight(KitInitializer.getApplication())
            // Height is in pixels; a non-positive status bar height falls back to 30 px so the
            // spacer never collapses.
            layoutParams.height = if (statusBarHeight > 0) statusBarHeight else 30
            binding.viewStatusBar.layoutParams = layoutParams
        }


        // Runs after all attributes are read so the stored title color and size apply to the
        // initial title.
        setText(title)
        binding.ivBack.visibility = if (showBackButton) VISIBLE else GONE
        if (backIcon != DEFAULT_VALUE) {
            binding.ivBack.setImageResource(backIcon)
        }
        if (backTint != DEFAULT_VALUE) {
            binding.ivBack.imageTintList = ColorStateList.valueOf(backTint)
        }
        if (rightIcon != DEFAULT_VALUE) {
            binding.ivRight.setImageResource(rightIcon)
        }
        updateRightText()

        // 未设置返回回调时关闭所在的 Activity
        binding.ivBack.setOnClickListener {
            val backClick = onBackClick
            if (backClick != null) {
                backClick()
            } else {
                // finish() is called only when the context chain reaches an Activity; otherwise
                // the click does nothing.
                findActivity(context)?.finish()
            }
        }

        // A null callback makes these clicks no-ops.
        binding.ivRight.setOnClickListener { onRightImageClick?.invoke(it) }

        binding.actvRight.setOnClickListener { onRightTextClick?.invoke(it) }
    }

    private fun updateRightText() {
        binding.actvRight.text = rightText
        // 如果有颜色状态列表，使用它；否则使用静态颜色
        rightTextColorList?.let {
            binding.actvRight.setTextColor(it)
        } ?: run {
            binding.actvRight.setTextColor(rightTextColor)
        }
        if (rightTextSize != -1f) {
            binding.actvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize)
        }

    }

    fun getTitle(): TextView = binding.tvTitle

    fun getLeftButton(): ImageView = binding.ivBack

    fun getRightButton(): ImageView = binding.ivRight

    fun getRightTextButton(): TextView = binding.actvRight

    /**
     * TextView text is never null, so an unset right text reads as an empty string.
     */
    fun getRightText(): String = binding.actvRight.text.toString()

    /**
     * Also reapplies titleColor and titleSize, so a color set by setTitleTextColor survives later
     * title changes.
     */
    fun setText(text: String?) {
        binding.tvTitle.text = text
        binding.tvTitle.setTextColor(titleColor)
        if (titleSize != -1f) {
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        }
    }

    fun setTitleTextColor(color: Int) {
        titleColor = color
        binding.tvTitle.setTextColor(color)
    }

    fun setRightText(text: String?) {
        rightText = text
        updateRightText()
    }


    fun setBackListener(onCLick:()->Unit) {
        onBackClick = onCLick
    }

    fun setRightImgListener(onCLick:(View)->Unit) {
        onRightImageClick  = onCLick
    }

    fun setRightTextListener(onCLick: (View) -> Unit) {
        onRightTextClick = onCLick
    }

    fun setRightImg(@DrawableRes resId: Int) {
        // Stored even when 0, but 0 leaves the current image in place rather than clearing it.
        rightIcon = resId
        if (resId != DEFAULT_VALUE) {
            binding.ivRight.setImageResource(resId)
        }
    }

    fun setBackImgRes(@DrawableRes resId: Int) {
        // 0 is ignored and leaves the current back image.
        if (resId != DEFAULT_VALUE) {
            binding.ivBack.setImageResource(resId)
        }
    }

    fun setBackImgColor(@ColorInt color: Int) {
        // Any color is applied here, including 0, which the init path would skip.
        backTint = color
        binding.ivBack.imageTintList = ColorStateList.valueOf(color)
    }
}
