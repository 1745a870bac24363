/*
 * When a dialog button is clicked, the block from logoutConfirmAction runs in the fragment's
 * lifecycleScope, whichever button was pressed.
 */
package com.galtario.freedom.mine

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LogoutClickListener(private val fragment: MineFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.lifecycleScope.launch (block = logoutConfirmAction(fragment))
    }
}
