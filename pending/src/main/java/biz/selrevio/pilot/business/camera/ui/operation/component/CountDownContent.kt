/*
 * Composable pass-through that forwards the interval in seconds and the expiry callback unchanged
 * to CountDownPanel.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.Composable
import widgets.CountDownPanel

@Composable
private fun CountDownContent(
    intervalSeconds: Int,
    countDownCallback: () -> Unit,
) {
    CountDownPanel(intervalSeconds, countDownCallback )
}
