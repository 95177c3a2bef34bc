/*
 * Re-invokes the select-row composable with the captured modifier, value, options array and
 * selection callback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Lambda for select field edit (select row composable)
 */
class SelectFieldComposable(private val modifier: Modifier, private val value: String, private val array: Array<String>, private val selectCallback: (String) -> Unit, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Setting the lowest bit in updateChangedFlags(changed or 1) forces this restarted call to
        // recompose rather than skip.
        org.slf4j.helpers.g_2.t(modifier, value, array, selectCallback, p1, androidx.compose.runtime.updateChangedFlags(changed or 1))
    }
}
