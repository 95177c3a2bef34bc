/*
 * Same pattern as RcuDebugPageComposable but targets RcuDebugScreen: the view model and flags are
 * captured at construction and passed through, low bit set, on every invocation.
 */
package biz.selrevio.pilot.app.debug.page

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel
import biz.selrevio.pilot.app.ui.screens.RcuDebugScreen

class RcuDebugScreenContent(
    private val rcuDebugViewModel: RcuDebugViewModel,
    private val changed: Int
): (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, force: Int) {
        RcuDebugScreen(rcuDebugViewModel, composer, updateChangedFlags(changed or 0x1))
    }
}
