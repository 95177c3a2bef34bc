/*
 * Composable pass-through that hands GimbalDirectionsPanel a list of ThermalColorData entries and
 * the callback invoked with one of them.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.Composable
import widgets.GimbalDirectionsPanel

@Composable
private fun GimbalDirectionsContent(
    gimbalDirections: List<ThermalColorData>,
    onThermalColor : (ThermalColorData) -> Unit
) {
    GimbalDirectionsPanel(gimbalDirections, onThermalColor)
}
