/*
 * Forwards a view click to the horoscope screen, selecting the sign at the position given at
 * construction.
 */
package app.calculator

import com.galtario.freedom.tool.utility.HoroscopeActivity

class HoroscopeClickListener(
    private val activity: HoroscopeActivity,
    private val position: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        activity.selectSign(position)
    }
}
