/*
 * Fragment version of the activity's page-stay reporting, with no excluded pages: onResume stores
 * a start time and reports "open", and onPause reports "close" with the elapsed time.
 * getTrackExtra is called separately for each report, so open and close may carry different extra
 * values.
 */
package com.galtario.freedom.ui

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galtario.freedom.track.PageRetentionTracker
import com.galtario.kit.base.BaseKitFragment

/**
 * 封装层基类，使 Fragment 页面停留上报自动生效。
 */
abstract class FreedomBaseFragment<VB : ViewBinding>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseKitFragment<VB>(inflater) {

    /**
     * Zero means no pending "open"; it is cleared on pause so a repeat pause sends no second
     * close.
     */
    private var resumeTime: Long = 0L

    /** 子 Fragment 可 override 此方法返回扩展信息，随页面停留一起上报。 */
    protected open fun getTrackExtra(): String? = null

    override fun onResume() {
        super.onResume()
        resumeTime = SystemClock.elapsedRealtime()
        val pageKey = javaClass.simpleName
        PageRetentionTracker.report(pageKey, "open", extra = getTrackExtra())
    }

    override fun onPause() {
        // Guards against a pause without a matching resume, which would otherwise report a
        // duration measured from 0.
        if (resumeTime > 0L) {
            val duration = SystemClock.elapsedRealtime() - resumeTime
            resumeTime = 0L
            val pageKey = javaClass.simpleName
            PageRetentionTracker.report(pageKey, "close", duration, extra = getTrackExtra())
        }
        super.onPause()
    }
}
