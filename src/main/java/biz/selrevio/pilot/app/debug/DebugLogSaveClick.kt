/*
 * Click handler that marks the log-save entry as selected and navigates to its route; the Boolean
 * argument is ignored.
 */
package biz.selrevio.pilot.app.debug

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

class DebugLogSaveClick2(
    private val selectedItem: MutableState<String>,
    private val navController: NavController
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        selectedItem.value = "debug_log_save"
        // Pops back to the start destination while saving state, reuses a copy already on top and
        // restores saved state, so repeated taps do not stack copies.
        navController.navigate("debug_log_save") {
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }
}
