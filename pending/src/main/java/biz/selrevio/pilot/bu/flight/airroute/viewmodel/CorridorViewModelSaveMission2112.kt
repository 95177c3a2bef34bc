/*
 * Shows a long toast with the corriro_bigger_than_max_items text; Toast must run on the main
 * thread, so callers switch to Main first.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.widget.Toast
import com.reebot.unigcs.R

class CorridorViewModelSaveMission2112(
    private val model: CorridorViewModel
) {
    fun run(){
        Toast.makeText(
            model.application,
            model.application.getString(R.string.corriro_bigger_than_max_items),
            Toast.LENGTH_LONG
        ).show()
    }
}
