/*
 * Adapts a no-argument center-click callback to the tap signature and discards the tap offset.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.ui.geometry.Offset

class CenterClickHandler(
    private val onCenterClick: () -> Unit
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) = onCenterClick.invoke()
}
