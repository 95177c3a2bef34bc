package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.runtime.Composable
import biz.selrevio.pilot.bu.flight.flycontrol.model.FontSize

/**
 * Composable lambda object that passes every captured argument unchanged to FontSizeItem.
 */
class FontSizeItemLambda(
    private val fontSize: FontSize,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val scale: Float,
    private val enabled: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FontSizeItem(
            fontSize = fontSize,
            selected = selected,
            onClick = onClick,
            scale = scale,
            enabled = enabled
        )
    }
}
