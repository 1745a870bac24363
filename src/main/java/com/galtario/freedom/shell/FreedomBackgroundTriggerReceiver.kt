/*
 * Handles the close-system-dialogs broadcast. For a recognized reason extra it sets
 * fromSystemDialog on TrackerHolder's tracker, if one exists, and ignores every other broadcast.
 */
package com.galtario.freedom.shell

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import tracker.TrackerHolder

/**
 * 广播接收类（处理Home键/锁屏键等事件）
 */
class FreedomBackgroundTriggerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return

        if (!TextUtils.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, intent.action)) return

        val reason = intent.getStringExtra("reason")

        // A null or unlisted reason changes nothing; this receiver only sets the flag and never
        // clears it.
        when (reason) {
            "recentapps", "lock", "assist", "fs_gesture", "homekey" -> {
                // 标记是系统弹窗导致的切后台
                TrackerHolder.tracker?.fromSystemDialog = true
            }


            else -> return
        }
    }

    companion object ReceiverHelper
}
