/*
 * Base dialog fragment that inflates its binding in onCreateView, clears it in onDestroyView, and
 * runs initView then initListener once the view exists. show and dismiss are sealed so that they
 * commit or dismiss with state loss allowed, and onStart sets the window to full width with
 * wrap-content height.
 */
package com.galtario.kit.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

abstract class BaseKitDialogFragment<VB : ViewBinding>(
    val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {

    private var _binding: VB? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because _binding is null in that
     * span.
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

    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initListener() {}

    override fun onStart() {
        super.onStart()
        try {
            val window = dialog!!.window!!
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initListener()
    }

    final override fun show(fragmentManager: FragmentManager, tag: String?) {
        // A destroyed manager or an already added fragment turns show into a no-op, so repeated
        // calls never add the fragment twice.
        if (fragmentManager.isDestroyed) return
        if (isAdded) return
        try {
            // super.show is not called, so this sets DialogFragment's private dismissed and shown
            // flags the way its own show would. If a field is missing or inaccessible, the error
            // is printed and showing continues.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val showShown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            showShown.isAccessible = true
            showShown[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = fragmentManager.beginTransaction()
        if (!isAdded) {
            ft.add(this, tag)
        }
        // Allowing state loss lets show run after onSaveInstanceState without throwing.
        ft.commitAllowingStateLoss()
    }

    final override fun dismiss() {
        dismissAllowingStateLoss()
    }
}
