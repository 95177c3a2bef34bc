/*
 * Back-press action that logs, sets drawerState false and then passes true to setAppBackEnable.
 * lifecycleOwner is used only in the log text.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.log.Log2

internal class ExitAppBackHandlerAction(
    private val lifecycleOwner: LifecycleOwner,
    private val drawerState: MutableState<Boolean>,
    private val setAppBackEnable: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        Log2.debug("BackHandler: exitAppDirectlyState: $lifecycleOwner,", "FpvScreen")
        drawerState.value = false; setAppBackEnable.invoke(true)
    }
}
