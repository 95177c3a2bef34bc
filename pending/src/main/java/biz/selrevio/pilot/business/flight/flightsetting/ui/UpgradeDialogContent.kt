/*
 * Wraps the upgrade progress body in a small Card. It keeps no state of its own. It passes the
 * upgrade text, the upgrade info and progress holders, the close-button visibility holder and the
 * dismiss callback to UpgradeProgressCardContent. Because the holders are passed as they are, any
 * change to them reaches the card body directly.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.ui.common.component.ComponentDefaults
import biz.selrevio.pilot.ui.common.component.ComponentSize

/**
 * Composable content of the upgrade-progress dialog.
 */
class UpgradeDialogContent(
    private val upgradeText: String,
    private val upgradeInfo: State<UpgradeInfo?>,
    private val progress: MutableState<Float>,
    private val showClose: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val dirty: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Card(
            modifier = ComponentDefaults.sizeModifier(size = ComponentSize.SMALL),
            shape = ComponentDefaults.getContentColor(),
            content = UpgradeProgressCardContent(upgradeText, upgradeInfo, progress, showClose, onDismiss, dirty),
        )
    }
}
