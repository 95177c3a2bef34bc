/*
 * Handles a click on the remote control item by storing remote_control in selectedItem, then
 * navigating to that route with NavigateRemoteControl options; the Boolean argument is unused.
 */
package biz.selrevio.pilot.app.debug

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class RemoteControlClick(
    private val selectedItem: MutableState<String>,
    private val navController: NavHostController
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(selected: Boolean) {
        selectedItem.value = "remote_control"
        navController.navigate("remote_control", NavigateRemoteControl(navController))
    }
}
