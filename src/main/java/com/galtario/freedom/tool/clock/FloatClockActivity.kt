package com.galtario.freedom.tool.clock

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.binding.FloatClockBinding
import app.binding.FloatSettingSwitchBinding
import app.capture.BrowserToolClickListener
import app.capture.FloatMenuClickListener
import app.capture.ToolClickListener2
import app.click.NavClickListener
import callback.PermissionResultListener
import com.galtario.freedom.R
import com.galtario.freedom.tool.ToolBaseActivity
import com.galtario.kit.widget.TitleBarView
import com.galtario.perm.PermissionHelper
import com.hjq.permissions.permission.base.IPermission
import com.hjq.permissions.permission.special.SystemAlertWindowPermission

/**
 * 悬浮时钟设置页：顶部大号时间，下方为功能与样式设置；打开「悬浮显示」后由 [FloatClockService]
 * 在其它应用之上显示时钟（需要悬浮窗权限）。
 */
class FloatClockActivity : ToolBaseActivity<FloatClockBinding>(FloatClockBinding::inflate) {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, FloatClockActivity::class.java))
        }
    }

    /** 文字颜色：名称 → ARGB（默认白色 -1） */
    val textColorOptions: List<Pair<String, Int>> = listOf(
        "白色" to -1,
        "黑色" to 0xFF000000.toInt(),
        "红色" to 0xFFFF3B30.toInt(),
        "绿色" to 0xFF34C759.toInt(),
        "蓝色" to 0xFF007AFF.toInt(),
        "黄色" to 0xFFFFCC00.toInt(),
    )

    /** 背景颜色：名称 → ARGB（默认半透明黑 0xCC000000） */
    val bgColorOptions: List<Pair<String, Int>> = listOf(
        "半透明黑" to -872415232,
        "纯黑" to 0xFF000000.toInt(),
        "白色" to -1,
        "半透明蓝" to 0xCC007AFF.toInt(),
        "透明" to 0x00000000,
    )

    private val overlayPermission = SystemAlertWindowPermission()
    private val handler = Handler(Looper.getMainLooper())
    private val ticker = object : Runnable {
        override fun run() {
            mBinding.tvMainTime.text = FloatClockSettings.timeText()
            handler.postDelayed(this, 100L)
        }
    }
    /** 回填开关状态时不触发开关监听 */
    private var updatingSwitches = false

    override fun initView() {
        findViewById<TitleBarView>(R.id.titleBar)?.setText(getString(R.string.float_clock_title))
        mBinding.rowFloat.title.text = "悬浮显示"
        mBinding.rowMinimize.title.text = "最小化"
        mBinding.rowCountdown.title.text = "整分倒计时"
        mBinding.rowLed.title.text = "LED 字体"
        mBinding.rowSound.title.text = "整分提示音"
        mBinding.rowFormat.tvTitle.text = "时间格式"
        mBinding.rowFontSize.tvTitle.text = "字体大小"
        mBinding.rowTextColor.tvTitle.text = "文字颜色"
        mBinding.rowBg.tvTitle.text = "背景颜色"
        mBinding.rowOffset.tvTitle.text = "时间偏移"
        mBinding.rowSync.tvTitle.text = "同步时间"
        mBinding.rowSync.tvSubtitle.text = "使用本机时间"
    }

    override fun initListener() {
        mBinding.rowFontSize.root.setOnClickListener(NavClickListener(this, 3))
        mBinding.rowTextColor.root.setOnClickListener(ToolClickListener2(this, 5))
        mBinding.rowBg.root.setOnClickListener(BrowserToolClickListener(this, 5))
        mBinding.rowSync.root.setOnClickListener(FloatMenuClickListener(this, 3))
        mBinding.rowFormat.root.setOnClickListener { pickFormat() }
        mBinding.rowOffset.root.setOnClickListener { pickOffset() }

        mBinding.rowFloat.switchValue.setOnCheckedChangeListener { _, checked ->
            if (!updatingSwitches) onFloatSwitch(checked)
        }
        bindSwitch(mBinding.rowMinimize, FloatClockSettings.KEY_MINIMIZE)
        bindSwitch(mBinding.rowCountdown, FloatClockSettings.KEY_COUNTDOWN)
        bindSwitch(mBinding.rowLed, FloatClockSettings.KEY_LED)
        bindSwitch(mBinding.rowSound, FloatClockSettings.KEY_SOUND)
        refreshSwitchStates()
    }

    private fun bindSwitch(row: FloatSettingSwitchBinding, key: String) {
        row.switchValue.setOnCheckedChangeListener { _, checked ->
            if (updatingSwitches) return@setOnCheckedChangeListener
            FloatClockSettings.putBool(key, checked)
            refreshSwitchStates()
        }
    }

    override fun onResume() {
        super.onResume()
        // The overlay permission may have changed on the settings page.
        refreshSwitchStates()
        handler.removeCallbacks(ticker)
        handler.post(ticker)
    }

    override fun onPause() {
        handler.removeCallbacks(ticker)
        super.onPause()
    }

    /**
     * 重新读取设置，刷新每一行的副标题与开关，并把变化推给悬浮窗。
     */
    fun refreshSwitchStates() {
        val granted = overlayPermission.isGrantedPermission(this)
        val floatOn = FloatClockSettings.floatOn && granted
        updatingSwitches = true
        setSwitch(mBinding.rowFloat, floatOn, if (floatOn) "已在其它应用上方显示" else if (granted) "未开启" else "需要悬浮窗权限")
        setSwitch(mBinding.rowMinimize, FloatClockSettings.minimized, if (FloatClockSettings.minimized) "悬浮窗已收起" else "悬浮窗展开显示")
        setSwitch(mBinding.rowCountdown, FloatClockSettings.countdown, if (FloatClockSettings.countdown) "显示距下一整分的秒数" else "显示当前时间")
        setSwitch(mBinding.rowLed, FloatClockSettings.led, if (FloatClockSettings.led) "等宽数字" else "默认字体")
        setSwitch(mBinding.rowSound, FloatClockSettings.sound, if (FloatClockSettings.sound) "每到整分提示一声" else "静音")
        updatingSwitches = false

        mBinding.rowFormat.tvSubtitle.text = FloatClockSettings.formats[FloatClockSettings.formatIndex].first
        mBinding.rowFontSize.tvSubtitle.text = "${FloatClockSettings.fontSize}"
        mBinding.rowTextColor.tvSubtitle.text =
            textColorOptions.firstOrNull { it.second == FloatClockSettings.textColor }?.first ?: "自定义"
        mBinding.rowBg.tvSubtitle.text =
            bgColorOptions.firstOrNull { it.second == FloatClockSettings.bgColor }?.first ?: "自定义"
        mBinding.rowOffset.tvSubtitle.text = FloatClockSettings.offsetLabel()

        mBinding.tvMainTime.text = FloatClockSettings.timeText()
        FloatClockService.refresh()
    }

    private fun setSwitch(row: FloatSettingSwitchBinding, checked: Boolean, subtitle: String) {
        row.switchValue.isChecked = checked
        row.subtitle.text = subtitle
    }

    private fun onFloatSwitch(checked: Boolean) {
        if (!checked) {
            FloatClockSettings.putBool(FloatClockSettings.KEY_FLOAT, false)
            FloatClockService.stop(this)
            refreshSwitchStates()
            return
        }
        if (overlayPermission.isGrantedPermission(this)) {
            startFloat()
            return
        }
        // Without the overlay permission the user is sent to the system page; the request is
        // checked again when this page comes back.
        val request = listOf<IPermission>(overlayPermission)
        PermissionHelper().handleDenied(
            this,
            request,
            request,
            object : PermissionResultListener {
                override fun onResult(granted: List<IPermission>, denied: ArrayList<IPermission>) {
                    if (denied.isEmpty() && overlayPermission.isGrantedPermission(this@FloatClockActivity)) {
                        startFloat()
                    } else {
                        Toast.makeText(this@FloatClockActivity, R.string.float_need_overlay, Toast.LENGTH_SHORT).show()
                        refreshSwitchStates()
                    }
                }
            },
            PermissionHelper.buildDeniedHint(this, request, false)
        )
    }

    private fun startFloat() {
        FloatClockSettings.putBool(FloatClockSettings.KEY_FLOAT, true)
        FloatClockService.start(this)
        refreshSwitchStates()
    }

    private fun pickFormat() {
        val names = FloatClockSettings.formats.map { it.first }.toTypedArray()
        AlertDialog.Builder(this)
            .setTitle("时间格式")
            .setSingleChoiceItems(names, FloatClockSettings.formatIndex) { dialog, which ->
                app.common.MmkvHolder.mmkv?.encode(FloatClockSettings.KEY_FORMAT, which)
                dialog.dismiss()
                refreshSwitchStates()
            }
            .setNegativeButton(R.string.float_cancel, null)
            .show()
    }

    private fun pickOffset() {
        val offsets = FloatClockSettings.offsets
        val names = offsets.map { FloatClockSettings.offsetLabel(it) }.toTypedArray()
        val current = offsets.indexOf(FloatClockSettings.offsetMs).let { if (it < 0) offsets.indexOf(0L) else it }
        AlertDialog.Builder(this)
            .setTitle("时间偏移")
            .setSingleChoiceItems(names, current) { dialog, which ->
                app.common.MmkvHolder.mmkv?.encode(FloatClockSettings.KEY_OFFSET, offsets[which])
                dialog.dismiss()
                refreshSwitchStates()
            }
            .setNegativeButton(R.string.float_cancel, null)
            .show()
    }

    override fun onDestroy() {
        handler.removeCallbacks(ticker)
        super.onDestroy()
    }
}
