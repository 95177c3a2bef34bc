/*
 * Navigates to the control-channel page using the same route string as
 * OpenControlChannelPageAction.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.navigation.NavHostController

class NavigateToControlChannelAction(
    private val navController: NavHostController
) : () -> Unit {
    
    override fun invoke() {
        this.navController.navigate("page_inter_connection_control_channel")
    }
}
