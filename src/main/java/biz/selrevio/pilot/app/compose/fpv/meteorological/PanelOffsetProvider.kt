/*
 * Reads the shared panel offset state each time it is called and truncates both coordinates toward
 * zero into an IntOffset without density scaling, so 12.9 becomes 12 and -3.7 becomes -3.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class PanelOffsetProvider(
    private val panelOffset: MutableState<Offset>
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset =
        panelOffset.value.let { offset ->
            IntOffset(
                x = offset.x.toInt(),
                y = offset.y.toInt()
            )
        }
}
