package com.zenretra.zjivf

import android.app.Application
import app.guard.GuardActivityCallbacks
import com.galtario.freedom.home.HomeFragmentFactory
import com.galtario.freedom.main.MainExtraTabFactory
import com.galtario.freedom.security.ClientGuard
import com.galtario.freedom.shell.HotStartAdTracker
import com.galtario.kit.KitInitializer
import com.zenretra.zjivf.fragment.home.FeatureFragment
import com.zenretra.zjivf.fragment.hot.HotBoardsFragment
import player.SharedPlayerCache
import tracker.TrackerHolder

/**
 * 浏览器应用入口：初始化基座（KitInitializer：日志 + MMKV），
 * 注册热启动追踪与客户端防护回调，并把浏览器的首页与热榜页签交给基座。
 */
class BrowserApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        KitInitializer.init(this)
        // 须在第一个 Activity 启动前注册，热启动计数才准确
        TrackerHolder.tracker = HotStartAdTracker().also { registerActivityLifecycleCallbacks(it) }
        registerActivityLifecycleCallbacks(GuardActivityCallbacks())
        ClientGuard.enabled = true
        SharedPlayerCache.init(this)
        HomeFragmentFactory.create = { FeatureFragment.newInstance() }
        MainExtraTabFactory.provide = { MainExtraTabFactory.ExtraTab { HotBoardsFragment.newInstance() } }
    }
}
