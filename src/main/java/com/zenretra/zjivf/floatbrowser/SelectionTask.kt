package com.zenretra.zjivf.floatbrowser

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.projection.MediaProjectionManager
import android.util.Log
import android.widget.Toast
import app.capture.MediaProjectionHolder
import app.capture.OcrFailureListener
import app.capture.OcrSuccessListener
import app.common.MmkvHolder
import app.listeners.SearchHistory
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.youmin.xunjiebrowser.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

private const val TAG = "SelectionTask"

/** 选区遮罩移除后等待的时间，让下一帧不再带遮罩。 */
private const val OVERLAY_GONE_DELAY_MS = 150L

/** 等待截屏帧的最长时间。 */
private const val FRAME_TIMEOUT_MS = 2000L

/**
 * 识屏搜索：截取当前屏幕 → 裁出选区 → 文字识别 → 用识别出的文字搜索。
 * 截不到屏或识别为空时提示，并恢复悬浮球与浏览器。
 */
suspend fun startSelectionTask(service: FloatBrowserService, rect: Rect) {
    delay(OVERLAY_GONE_DELAY_MS)
    val frame = captureScreen(service)
    val text = if (frame == null) "" else {
        val cropped = cropToRect(frame, rect)
        try {
            recognizeText(cropped)
        } catch (e: Exception) {
            Log.e(TAG, "ocr failed", e)
            ""
        }
    }
    if (text.isEmpty()) {
        Toast.makeText(service, R.string.float_ocr_empty, Toast.LENGTH_SHORT).show()
        service.showBall()
        service.restoreBrowser()
        return
    }
    SearchHistory.saveKeyword(text)
    service.showBrowser(MmkvHolder.buildSearchUrl(text))
}

/** 从常驻的 VirtualDisplay 读取一帧新画面；没有授权或超时返回 null。 */
suspend fun captureScreen(service: FloatBrowserService): Bitmap? {
    val manager = service.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as? MediaProjectionManager
        ?: return null
    MediaProjectionHolder.acquireProjection(service, manager) ?: return null
    val reader = MediaProjectionHolder.imageReader ?: return null
    val width = MediaProjectionHolder.displayWidth
    val height = MediaProjectionHolder.displayHeight
    // Frames queued before the overlay was removed may still show it; drop them.
    runCatching { reader.acquireLatestImage()?.close() }
    return withTimeoutOrNull(FRAME_TIMEOUT_MS) {
        suspendCancellableCoroutine<Bitmap?> { continuation ->
            val done = AtomicBoolean(false)
            reader.setOnImageAvailableListener({ r ->
                MediaProjectionHolder.readFrame(width, height, r, done, continuation)
            }, MediaProjectionHolder.mainHandler)
            continuation.invokeOnCancellation { reader.setOnImageAvailableListener(null, null) }
        }
    }
}

/** 按选区裁剪（选区超出画面的部分截掉）；选区为空时返回整帧。 */
fun cropToRect(bitmap: Bitmap, rect: Rect): Bitmap {
    val bounds = Rect(rect)
    if (!bounds.intersect(0, 0, bitmap.width, bitmap.height) || bounds.width() <= 0 || bounds.height() <= 0) {
        return bitmap
    }
    return Bitmap.createBitmap(bitmap, bounds.left, bounds.top, bounds.width(), bounds.height())
}

/** ML Kit 中文文字识别，返回去掉首尾空白的文字。 */
suspend fun recognizeText(bitmap: Bitmap): String {
    val recognizer = TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())
    try {
        return suspendCancellableCoroutine { continuation ->
            recognizer.process(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener(OcrSuccessListener(continuation))
                .addOnFailureListener(OcrFailureListener(continuation))
        }
    } finally {
        recognizer.close()
    }
}
