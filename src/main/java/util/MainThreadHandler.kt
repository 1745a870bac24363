/*
 * Posts each toast to a Handler on the main looper, so a caller on any thread gets it shown later
 * with the application context.
 */
package util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.galtario.kit.KitInitializer

/**
 * Runs UI work on the main thread from any thread.
 */
object MainThreadHandler {

    private val handler = Handler(Looper.getMainLooper())

    fun showToast(msg: String) {
        handler.post {
            Toast.makeText(KitInitializer.getApplication(), msg, Toast.LENGTH_SHORT).show()
        }
    }
}
