/*
 * Holds the modifier and callbacks of one GimbalControlPanel call and repeats that call each time
 * it is invoked with a Composer.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import widgets.GimbalControlPanel

class GimbalControl(
    private val modifier: Modifier,
    private val onGimbalMove: (Float, Float) -> Unit,
    private val onStepMove: (Int) -> Unit,
    private val onCenterClick: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Default passes as is; changed gets its low bit set before updateChangedFlags.
        GimbalControlPanel(
            modifier, onGimbalMove, onStepMove, onCenterClick, composer,
            updateChangedFlags(changed or 1), default
        )
    }
}
