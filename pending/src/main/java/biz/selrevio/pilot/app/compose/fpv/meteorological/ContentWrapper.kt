/*
 * Adapts the (Composer, Int) composable lambda shape to a call of OptionMenu, forwarding both
 * callbacks and the captured changed flags with bit 1 set through updateChangedFlags.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ContentWrapper(
    private val onDisplayContent: () -> Unit,
    private val onExport: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        change: Int
    ) = OptionMenu(onDisplayContent, onExport, composer, updateChangedFlags(changed or 1))
}
