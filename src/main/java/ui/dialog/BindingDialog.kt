/*
 * Base dialog that builds its view from the go-setting layout binding and treats itself as a
 * PermissionGoSettingDialog. It applies that dialog's optional style and content settings, then
 * hands off to the subclass through bindViews. onCreate and show are final, so subclasses add only
 * their own view wiring in bindViews, which runs once the binding and styling are in place. show
 * stretches the window to match its parent in both directions and gives it a transparent
 * background.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.galtario.perm.ui.PermissionGoSettingDialog
import databinding.DialogGoSettingBinding

abstract class BindingDialog<T : ViewBinding>(context: Context) : Dialog(context) {
    /**
     * Assigned in onCreate; reading it before then throws, since it is lateinit.
     */
    lateinit var mBinding: T

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        mBinding = DialogGoSettingBinding.inflate(layoutInflater) as T
        setContentView(mBinding.root)
        val dialog = this as PermissionGoSettingDialog
        // Each style and content field is applied only when non-null, so a null leaves the
        // layout's own value in place.
        with(dialog.mBinding) {
            val style = dialog.style
            style.dialogBgResId?.let {
                container.setBackgroundResource(it)
            }
            style.titleColor?.let {
                tvTitle.setTextColor(it)
            }
            style.titleIsVisibility?.let {
                tvTitle.visibility = if (it) View.VISIBLE else View.GONE
            }
            style.leftTextColor?.let {
                reject.setTextColor(it)
            }
            style.leftTextBgResId?.let {
                reject.setBackgroundResource(it)
            }
            style.rightTextColor?.let {
                agree.setTextColor(it)
            }
            style.rightTextBgResId?.let {
                agree.setBackgroundResource(it)
            }
            style.contentColor?.let {
                content.setTextColor(it)
            }
            style.contentGravity?.let {
                content.gravity = it
            }
            // Texts are set after all styling, and only the fields that are non-null.
            val dialogContent = dialog.content
            dialogContent.titleText?.let {
                tvTitle.text = it
            }
            dialogContent.leftText?.let {
                reject.text = it
            }
            dialogContent.rightText?.let {
                agree.text = it
            }
            dialogContent.contentText?.let {
                content.text = it
            }
        }
        // Called last, so subclass code sees the inflated and styled views.
        bindViews()
    }

    abstract fun bindViews()

    final override fun show() {
        super.show()
        // With a transparent window background, the container's own background, if the style sets
        // one, is the only one visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes = window?.attributes?.apply {
            height = WindowManager.LayoutParams.MATCH_PARENT
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
    }
}
