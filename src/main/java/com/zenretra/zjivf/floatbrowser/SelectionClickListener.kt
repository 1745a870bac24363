/*
 * Handles a click on the selection overlay by reading the selected rectangle in screen
 * coordinates, removing the overlay, and then running the selection task in the service's
 * coroutine scope.
 */
package com.zenretra.zjivf.floatbrowser

import android.view.View
import vision.text.proto.CoroutineUtils
import app.binding2.FloatSelectionBinding

class SelectionClickListener(
    private val binding: FloatSelectionBinding,
    private val service: FloatBrowserService
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 先取选区位置，再移除选区遮罩，之后异步处理
        val selectionRect = binding.selectionView.getSelectionRectOnScreen()
        service.removeSelectionOverlay()
        CoroutineUtils.launchCoroutine(service.coroutineScope) {
            startSelectionTask(service, selectionRect)
        }
    }
}
