package com.galtario.freedom.mine

import com.galtario.freedom.FreedomBootstrap
import kotlinx.coroutines.CoroutineScope

/** 确认退出登录后执行：清除登录态，再刷新我的页的用户信息与入口 */
internal fun logoutConfirmAction(fragment: MineFragment): suspend CoroutineScope.() -> Unit = {
    FreedomBootstrap.logout()
    fragment.refreshUserInfo()
    fragment.refreshEntranceVisibility()
}
