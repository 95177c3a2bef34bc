/*
 * No-argument callback that opens a drawer. Because open() suspends, it is launched in the given
 * scope rather than called directly.
 */
package biz.selrevio.pilot.app.debug

import androidx.compose.material3.DrawerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenDrawerAction(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) : Function0<Unit> {
    override fun invoke() {
        scope.launch { OpenDrawerSuspend(drawerState) }
    }

}
