/*
 * Composable lambda that wraps the progress card body in a Material3 Card. It keeps both states
 * and passes them through, so the card always reads their current values.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import biz.selrevio.protocol.bu.rcu.TransFileProgress

internal class UpgradeScaffoldContent(
    private val groundTransProgress: State<TransFileProgress>,
    private val upgradeMode: State<Boolean?>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Card(content = UpgradeProgressCardContent(groundTransProgress, upgradeMode))
    }
}
