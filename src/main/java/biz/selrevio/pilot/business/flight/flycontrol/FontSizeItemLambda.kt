/*
 * Wraps a FontSizeItem call in a parameterless composable lambda. All arguments are fixed when the
 * lambda is built, so a changed selection needs a new lambda.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.runtime.Composable
import biz.selrevio.pilot.bu.flight.flycontrol.model.FontSize

fun FontSizeItemLambda(
    fontSize: FontSize,
    selected: Boolean,
    onClick: () -> Unit,
    scale: Float,
    enabled: Boolean,
): @Composable () -> Unit = {
        FontSizeItem(
            fontSize = fontSize,
            selected = selected,
            onClick = onClick,
            scale = scale,
            enabled = enabled
        )
}
