package com.galtario.freedom.home

import androidx.fragment.app.Fragment

/**
 * 首页 Fragment 工厂 —— 基座版。
 *
 * 默认返回通用 [HomeFragment]（无业务数据）；可覆写 [create] 注入 `HomeFragment` 的子类实例。
 */
object HomeFragmentFactory {

    /**
     * Fragment 创建器。基座默认实现：[HomeFragment.newInstance]。
     */
    @JvmField
    var create: () -> Fragment = { HomeFragment.newInstance() }
}
