package com.galtario.freedom.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.youmin.xunjiebrowser.R

/**
 * 附加页签注入工厂 —— 基座默认空实现。
 *
 * 缺省返回 null，此时不注入附加页签。需要时覆写 [provide] 返回一个 [ExtraTab]：
 * ```kotlin
 * MainExtraTabFactory.provide = {
 *     ExtraTab { MyHotBoardFragment.newInstance() }
 * }
 * ```
 */
object MainExtraTabFactory {

    /**
     * 附加页签提供者。返回 null = 不注入（基座默认）。
     */
    @JvmField
    var provide: () -> ExtraTab? = { null }

    /**
     * 附加页签数据：图标 + 标题 + 内容 Fragment 构造器。
     *
     * @property iconRes 底部导航栏图标资源 id
     * @property titleRes 底部导航栏标题字符串资源 id
     * @property create 内容 Fragment 构造器
     */
    data class ExtraTab(
        @DrawableRes val iconRes: Int = R.mipmap.ic_hot,
        @StringRes val titleRes: Int = R.string.tab_hot_boards,
        val create: () -> Fragment,
    )
}
