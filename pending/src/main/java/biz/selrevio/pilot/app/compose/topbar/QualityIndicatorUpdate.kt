/*
 * Composable that passes strength, quality and showTransfer unchanged to ShowSignalStrength and
 * adds no layout of its own.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.Composable
import app.ui.screens.ShowSignalStrength

@Composable
fun QualityIndicatorUpdate(
    strength: Int,
    quality: Int,
    showTransfer: Boolean
) {
    ShowSignalStrength(strength, quality, showTransfer)
}
