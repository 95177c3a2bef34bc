/*
 * Captures every argument for ParamList and replays them as a function of Composer and int, so the
 * parameter list, with its password gate and its two edit callbacks, can be rendered later.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamItem

class ParamListContent(
    private val scrollState: LazyListState,
    private val items: List<ParamItem>,
    private val password: String,
    private val editPasswordVerified: Boolean,
    private val inputEditPasswordCallback: (String) -> Unit,
    private val editValueCallback: (ParamItem, String) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is unused; 1 is ORed into the captured flags before
        // updateChangedFlags, so 0 becomes 1 and 16 becomes 17.
        ParamList(scrollState, items, password,
            editPasswordVerified,
            inputEditPasswordCallback,
            editValueCallback, composer, updateChangedFlags(changed or 1))
    }
}
