/*
 * Keeps one process-wide screen-capture session. acquireProjection turns the stored permission
 * result (resultCode, projectionIntent) into a MediaProjection, then has createPersistentDisplay
 * mirror the screen into an ImageReader sized to the device's real screen. readFrame takes the
 * newest image from such a reader, converts it with imageToBitmap and completes a waiting
 * coroutine at most once, guarded by a shared AtomicBoolean. stopProjection and the system's
 * onStop callback both tear down the display and reader and clear the permission data, so new data
 * must be stored before acquireProjection can succeed again.
 */
package app.capture

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.Image
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

object MediaProjectionHolder {

    private const val TAG = "MediaProjectionHolder"

    /**
     * A value of 0 is treated as no permission by acquireProjection; these two fields are always
     * cleared together.
     */
    @Volatile var resultCode: Int = 0
    @Volatile var projectionIntent: Intent? = null

    @Volatile var projection: MediaProjection? = null
    /**
     * Created and released together with virtualDisplay; they are non-null only after
     * createPersistentDisplay has succeeded.
     */
    var imageReader: ImageReader? = null
    var virtualDisplay: VirtualDisplay? = null

    /**
     * Together with displayHeight, the size of the current display; reset to 0 on release so no
     * later size comparison matches a released display.
     */
    var displayWidth: Int = 0

    var displayHeight: Int = 0

    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Registered on each projection that acquireProjection creates; when the system ends it, the
     * permission data is dropped as well, so acquireProjection returns null until new data is
     * stored.
     */
    val stopCallback = object : MediaProjection.Callback() {
        override fun onStop() {
            Log.w(TAG, "MediaProjection stopped by system")
            releaseResources()
            projection = null
            resultCode = 0
            projectionIntent = null
        }
    }

    @Synchronized
    fun acquireProjection(context: Context, manager: MediaProjectionManager): MediaProjection? {
        // A live projection is reused, but the display is still checked so a size change such as
        // rotation from 1080x2400 to 2400x1080 rebuilds it.
        projection?.let { proj ->
            createPersistentDisplay(context, proj)
            return proj
        }

        // The volatile field is read once so the null check and getMediaProjection use the same
        // Intent.
        val intent = projectionIntent
        if (intent == null || resultCode == 0) {
            Log.e(TAG, "no permission data")
            return null
        }

        return try {
            val newProjection = manager.getMediaProjection(resultCode, intent)
            if (newProjection == null) {
                Log.e(TAG, "getMediaProjection returned null")
                return null
            }
            // The callback is registered before the projection is published, so a system stop is
            // handled from the start.
            newProjection.registerCallback(stopCallback, mainHandler)
            projection = newProjection
            createPersistentDisplay(context, newProjection)
            Log.i(TAG, "MediaProjection created with persistent VirtualDisplay")
            newProjection
        } catch (e: Exception) {
            Log.e(TAG, "getMediaProjection failed", e)
            // Failure also clears resultCode and projectionIntent, so the stored permission data
            // cannot be retried.
            stopProjection()
            null
        }
    }

    @Synchronized
    fun stopProjection() {
        releaseResources()
        val proj = projection
        // Unregistering before stop() keeps stopCallback from running for this deliberate stop;
        // each call is caught separately so one failure does not skip the other.
        projection = null
        if (proj != null) {
            try {
                proj.unregisterCallback(stopCallback)
            } catch (_: Exception) {
            }
            try {
                proj.stop()
            } catch (_: Exception) {
            }
        }
        resultCode = 0
        projectionIntent = null
    }

    @Synchronized
    fun createPersistentDisplay(context: Context, mediaProjection: MediaProjection) {
        // Real metrics give the full physical screen size and density, which both size the reader
        // and the virtual display.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getRealMetrics(metrics)
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        val density = metrics.densityDpi

        // An existing display with the same size is kept; any other case rebuilds everything.
        if (virtualDisplay != null && displayWidth == width && displayHeight == height) {
            return
        }

        releaseResources()

        // The RGBA_8888 format matches the ARGB_8888 bitmap that imageToBitmap copies into; the
        // reader holds at most 3 images.
        val reader = ImageReader.newInstance(
            width,
            height,
            PixelFormat.RGBA_8888,
            3
        )

        val display = try {
            mediaProjection.createVirtualDisplay(
                "FloatOcrPersistent",
                width,
                height,
                density,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                reader.surface,
                null,
                mainHandler
            )
        } catch (e: Exception) {
            Log.e(TAG, "create persistent VirtualDisplay failed", e)
            // The new reader is closed and the fields stay null from the release above, so no
            // display exists until the next call.
            reader.close()
            return
        }

        imageReader = reader
        virtualDisplay = display
        displayWidth = width
        displayHeight = height
        Log.i(TAG, "persistent VirtualDisplay ready ${width}x$height")
    }

    /**
     * Fields are nulled and the size reset even when release or close throws.
     */
    fun releaseResources() {
        try {
            virtualDisplay?.release()
        } catch (_: Exception) {
        }
        virtualDisplay = null

        try {
            // The listener is detached before closing so no callback arrives for a closed reader.
            imageReader?.setOnImageAvailableListener(null, null)
            imageReader?.close()
        } catch (_: Exception) {
        }
        imageReader = null

        displayWidth = 0
        displayHeight = 0
    }

    /**
     * Returns false only when the reader had no image available yet; otherwise the frame was
     * handled (or failed) and the continuation is completed once.
     */
    fun readFrame(
        width: Int,
        height: Int,
        reader: ImageReader,
        done: AtomicBoolean,
        continuation: CancellableContinuation<Bitmap?>
    ): Boolean {
        val image = try {
            // acquireLatestImage drops older queued images and returns the newest; null means
            // nothing yet, so the caller keeps waiting.
            reader.acquireLatestImage() ?: return false
        } catch (e: Exception) {
            Log.e(TAG, "read frame failed", e)
            // Only the first caller to flip done detaches the listener and resumes; the isActive
            // check skips a cancelled continuation.
            if (done.compareAndSet(false, true)) {
                reader.setOnImageAvailableListener(null, null)
                if (continuation.isActive) continuation.resume(null)
            }
            return true
        }

        try {
            val bitmap = imageToBitmap(image, width, height)
            if (done.compareAndSet(false, true)) {
                reader.setOnImageAvailableListener(null, null)
                if (continuation.isActive) continuation.resume(bitmap)
            }
            return true
        } catch (e: Exception) {
            Log.e(TAG, "read frame failed", e)
            if (done.compareAndSet(false, true)) {
                reader.setOnImageAvailableListener(null, null)
                if (continuation.isActive) continuation.resume(null)
            }
            return true
        } finally {
            try {
                image.close()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Rows may be padded, so plane 0 is copied into a wider bitmap and then cropped. Example:
     * width 1080, pixelStride 4, rowStride 4352 gives rowPadding 32, paddedWidth 1088, and the
     * result is cropped back to 1080.
     */
    fun imageToBitmap(image: Image, width: Int, height: Int): Bitmap {
        val plane = image.planes[0]
        val buffer = plane.buffer
        // Rewinding makes the copy start at the first pixel even if the buffer was read before.
        buffer.rewind()
        val pixelStride = plane.pixelStride
        val rowStride = plane.rowStride
        val rowPadding = rowStride - pixelStride * width
        val paddedWidth = width + rowPadding / pixelStride
        val padded = Bitmap.createBitmap(paddedWidth, height, Bitmap.Config.ARGB_8888)
        padded.copyPixelsFromBuffer(buffer)
        if (paddedWidth == width) return padded
        val cropped = Bitmap.createBitmap(padded, 0, 0, width, height)
        // createBitmap can hand back the source bitmap itself, so padded is recycled only when a
        // new bitmap was made.
        if (cropped != padded) padded.recycle()
        return cropped
    }
}
