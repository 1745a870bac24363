/*
 * Resolves the launcher intent and builds that activity class by name, so the run follows whatever
 * the manifest declares rather than a fixed class. After the splash it taps agree only when a
 * DialogFragment is present, waits for the next started activity, builds it from that intent and
 * selects every tab in turn, printing each screen's visible texts through show.
 */
package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.youmin.xunjiebrowser.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Backend
import testsupport.waitUntil
import java.util.UUID

/**
 * The README's start command: `mvn -B test -Dtest=StartApp`. Starts the backend stand-in, then the manifest's
 * LAUNCHER activity under the real Application, as Android would, and prints what each screen shows:
 * the splash, the privacy dialog, and after "agree" the main screen and its tabs.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        // the host's part: a phone has an ANDROID_ID of its own, Robolectric leaves it unset
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString().replace("-", "").take(16))
        // The !! fails the run when the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("== launcher: ${launch.component?.className} (application ${app.javaClass.name})")
        // asSubclass throws for a class that is not an Activity; the cast to FragmentActivity
        // gives access to the fragment manager.
        val splash = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
        ).setup().get() as FragmentActivity
        shadowOf(Looper.getMainLooper()).idle()
        show("splash", splash.window.decorView)

        // Only the first DialogFragment is used; on a launch that already has consent there is
        // none and the splash goes on alone.
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
        if (dialog != null) {
            // A dialog draws in its own window, so its texts are not under the activity's decor
            // view.
            show("privacy dialog", dialog.requireDialog().window!!.decorView)
            println("-> tap 同意 (agree)")
            dialog.requireDialog().findViewById<View>(R.id.tv_sure)!!.performClick()
        }
        var next: Intent? = null
        // nextStartedActivity consumes the intent as it reads it; the wait is 15 s instead of the
        // 10 s default.
        waitUntil(15_000) { next = shadowOf(splash).nextStartedActivity; next != null }
        println("== splash finished: ${splash.isFinishing}, next screen: ${next!!.component?.className}")

        val main = Robolectric.buildActivity(
            Class.forName(next!!.component!!.className).asSubclass(Activity::class.java), next
        ).setup().get()
        // With a condition that is always true this is a single idle of the main looper, as after
        // each tab select below.
        waitUntil { true }
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)!!
        for (i in 0 until tabs.tabCount) {
            tabs.getTabAt(i)!!.select()
            waitUntil(5_000) { true }
            val title = tabs.getTabAt(i)!!.customView?.findViewById<TextView>(R.id.tvTab)?.text
            // ViewPager2 keeps neighbouring pages laid out: show the selected page's fragment only
            val page = (main as FragmentActivity).supportFragmentManager.findFragmentByTag("f$i")?.view
            // When no fragment has the tag f$i, the whole window is printed instead.
            show("main screen, tab ${i + 1}/${tabs.tabCount}: $title", page ?: main.window.decorView)
        }
    }

    /**
     * Collects texts depth-first; a view that is not VISIBLE hides its whole subtree, newlines
     * become spaces so each text prints on one line, and distinct drops repeats while keeping
     * first-seen order.
     */
    private fun show(title: String, root: View) {
        println("== $title")
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString().replace('\n', ' ')
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        texts.distinct().forEach { println("   | $it") }
    }
}
