/*
 * Base fragment that creates its binding in onCreateView, drops it in onDestroyView, and calls
 * initView then initListener from the sealed onViewCreated.
 */
package com.galtario.kit.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseKitFragment<VB : ViewBinding>(
    val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    private var _binding: VB? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that span the null assertion
     * throws.
     */
    val binding: VB get() = _binding!!
    val mBinding: VB get() = binding

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = this.inflater(inflater, container, false)
        return _binding?.root
    }

    /**
     * Unlike the sealed creation hooks, this stays open, so any override must call super to
     * release the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initListener() {}

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initListener()
    }
}
