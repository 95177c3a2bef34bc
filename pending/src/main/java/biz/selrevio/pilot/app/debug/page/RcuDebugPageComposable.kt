/*
 * Binds an RcuDebugViewModel to RcuDebugScreen2 so the screen can be handed around as a (Composer,
 * Int) lambda; invoking it renders the screen with the stored flags, low bit set, through
 * updateChangedFlags.
 */
package biz.selrevio.pilot.app.debug.page

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel
import biz.selrevio.pilot.app.ui.screens.RcuDebugScreen2

class RcuDebugPageComposable(
    private val rcuDebugViewModel: RcuDebugViewModel,
    private val changed: Int
): (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, force: Int) {
        RcuDebugScreen2(
            rcuDebugViewModel,
            composer,
            updateChangedFlags(changed or 0x1)
        )
    }
}
