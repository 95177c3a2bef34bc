package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.bu.flight.flightsetting.model.RcInData
import org.slf4j.helpers.g_2

class RcInOptionListContent(
    private val rcInData: RcInData,
    private val rcInOptionArray: Array<String>,
    private val selectCallback: (Int) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // Sets bit 0 of the captured changed flags before passing them on; the i argument is not
        // used.
        g_2.o0(rcInData, rcInOptionArray, selectCallback, composer, updateChangedFlags(changed or 1))
    }
}
