package com.zenretra.zjivf.floatbrowser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import app.binding2.ActivityScreenCapturePermissionBinding
import app.capture.MediaProjectionHolder
import com.galtario.kit.base.BaseKitActivity

/**
 * 透明页：向系统申请截屏授权（MediaProjection），结果交回 [FloatBrowserService] 后关闭。
 */
class ScreenCapturePermissionActivity : BaseKitActivity<ActivityScreenCapturePermissionBinding>(
    ActivityScreenCapturePermissionBinding::inflate,
) {
    companion object {
        private const val REQUEST_CAPTURE = 1001

        fun start(context: Context) {
            val intent = Intent(context, ScreenCapturePermissionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            context.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Asked once; a recreated page waits for the pending result.
        if (savedInstanceState != null) return
        val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        @Suppress("DEPRECATION")
        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CAPTURE) return
        val granted = resultCode == Activity.RESULT_OK && data != null
        if (granted) {
            MediaProjectionHolder.resultCode = resultCode
            MediaProjectionHolder.projectionIntent = data
        }
        val action = if (granted) FloatBrowserService.ACTION_CAPTURE_GRANTED else FloatBrowserService.ACTION_CAPTURE_DENIED
        startService(Intent(this, FloatBrowserService::class.java).setAction(action))
        finish()
    }
}
