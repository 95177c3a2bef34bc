/*
 * Mirrors one upgrade state into UI state each time it is invoked. Programming copies its
 * progress, and finishing or failing shows the close button.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.core.flycontrol.upgrade.Programming
import biz.selrevio.core.flycontrol.upgrade.UpgradeError
import biz.selrevio.core.flycontrol.upgrade.UpgradeState.Done as UpgradeFinished
import biz.selrevio.core.flycontrol.upgrade.UpgradeState

class UpgradeProgressCoroutine(
    private val upgradeInfo: State<UpgradeState>,
    private val progress: MutableState<Int>,
    private val showClose: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // The state is read once, so both checks below test the same value.
        val info = upgradeInfo.value
        if (info is Programming) {
            progress.value = info.progress
        }
        // showClose is only ever set to true here. Progress keeps its last value after the upgrade
        // ends, and other states change nothing.
        if (info is UpgradeFinished || info is UpgradeError) {
            showClose.value = true
        }
    }
}
