package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import androidx.lifecycle.f0_2
import app.log.Log2

internal class ExitAppBackHandlerAction(
    private val lifecycleOwner: f0_2,
    private val drawerState: MutableState<Boolean>,
    private val setAppBackEnable: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        Log2.log("BackHandler: exitAppDirectlyState: $lifecycleOwner,", "FpvScreen")
        // Closes the drawer, then gives back handling to the app through setAppBackEnable(true).
        drawerState.value = false; setAppBackEnable.invoke(true)
    }
}
