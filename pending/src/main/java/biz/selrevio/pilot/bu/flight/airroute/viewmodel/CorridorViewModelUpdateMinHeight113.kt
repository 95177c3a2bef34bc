/*
 * Shows a short toast with the corridor_min_height text followed directly by
 * minRouteHeight.element, with no separator. Because it uses Toast, it must be called on the main
 * thread.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.widget.Toast
import com.reebot.unigcs.R
import kotlin.jvm.internal.a0_2

class CorridorViewModelUpdateMinHeight113(
    private val model: CorridorViewModel,
    private val minRouteHeight: a0_2
) {

    fun run(){
        Toast.makeText(
            model.application,
            model.application.getString(R.string.corridor_min_height) + minRouteHeight.element,
            Toast.LENGTH_SHORT
        ).show()
    }
}
