package com.zenretra.zjivf.floatbrowser

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import app.binding2.ActivityScreenCapturePermissionBinding
import com.galtario.kit.base.BaseKitActivity

/**
 * 透明页：向用户申请麦克风权限（语音输入），授予后通知 [FloatBrowserService] 重新识别，然后关闭。
 */
class MicrophonePermissionActivity : BaseKitActivity<ActivityScreenCapturePermissionBinding>(
    ActivityScreenCapturePermissionBinding::inflate,
) {
    companion object {
        private const val REQUEST_MICROPHONE = 1002

        fun start(context: Context) {
            val intent = Intent(context, MicrophonePermissionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            context.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_MICROPHONE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_MICROPHONE) return
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            startService(Intent(this, FloatBrowserService::class.java).setAction(FloatBrowserService.ACTION_MICROPHONE_GRANTED))
        }
        finish()
    }
}
