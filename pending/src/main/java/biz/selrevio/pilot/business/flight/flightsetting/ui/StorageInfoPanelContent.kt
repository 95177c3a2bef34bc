/*
 * Restart lambda for StorageCard. When the composer invokes it, it calls StorageCard again with
 * the captured storage state, low-space flag, format callback and modifier. The changed mask gets
 * its lowest bit set and goes through updateChangedFlags, while defaultFlags is passed unchanged.
 * The force argument is not used.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import state.ControlModeState

class StorageInfoPanelContent(
    private val storageInfo: ControlModeState,
    private val isLowSpace: Boolean,
    private val onFormatClick: (ControlModeState) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        StorageCard(
            storageInfo,
            isLowSpace,
            onFormatClick,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags,
        )
    }
}
