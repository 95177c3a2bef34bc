/*
 * Re-runs ButtonComponents.SearchBar with the captured modifier and search callbacks, where the
 * modifier and the click callback may each be null. The incoming flags are ignored, and the
 * captured changed mask, with its low bit set, goes through updateChangedFlags.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import components.ButtonComponents
import functions.TwoArgCallback
import functions.ValueCallback

class SearchBarContent2(
    private val modifier: Modifier?,
    private val searchChange: ValueCallback<String>,
    private val searchClick: ValueCallback<Boolean>?,
    private val changed: Int,
) : TwoArgCallback {

    override fun invoke(composer: Composer?, flags: Int) {
        ButtonComponents.SearchBar(
            modifier,
            searchChange,
            searchClick,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
