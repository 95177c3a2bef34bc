/*
 * Binds a modifier, a FlyControlViewModel and two flag values into a (Composer, Int) lambda that
 * calls flyControlPanel with them.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.FlyControlViewModel

class FlyControlPanelWrapper(
    private val modifier: Modifier,
    private val flyControlViewModel: FlyControlViewModel,
    private val changed: Int,
    private val changedDefault: Int
) : (Composer, Int) -> Unit {
        override fun invoke(p1: Composer, i: Int) {
            // The i argument is ignored; changed gets bit 0 set before updateChangedFlags, so 4
            // becomes 5, while changedDefault passes through unchanged.
            flyControlPanel(
                modifier = modifier,
                flyControlViewModel = flyControlViewModel,
                composer = p1,
                changed = updateChangedFlags(changed or 1),
                changedDefault = changedDefault
            )
        }
    }
