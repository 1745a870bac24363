/*
 * Base activity that inflates its binding with the function passed to the constructor. It
 * registers itself in ActivityStack from onCreate until onDestroy and calls its hook methods in a
 * fixed order.
 */
package com.galtario.kit.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import stack.ActivityStack

abstract class BaseKitActivity<VB : ViewBinding>(
    val inflate: (LayoutInflater) -> VB
) : AppCompatActivity() {
    lateinit var mBinding: VB
    val binding: VB get() = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.activities.add(this)
        // preInit runs before inflation, so mBinding must not be read there; the later hooks run
        // after the content view and status bar are set.
        preInit()
        mBinding = inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        initData(savedInstanceState)
        initView()
        initListener()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.activities.remove(this)
    }

    open fun preInit() {}
    open fun initData(savedInstanceState: Bundle?) {}
    open fun initView() {}
    open fun initListener() {}
    open fun initEvent() {}
}
