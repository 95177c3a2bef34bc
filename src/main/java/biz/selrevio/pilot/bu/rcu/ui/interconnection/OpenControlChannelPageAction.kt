/*
 * Navigates to the inter-connection control-channel route, the same route that
 * NavigateToControlChannelAction uses.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.navigation.NavHostController

class OpenControlChannelPageAction(
    private val navController: NavHostController
) : () -> Unit {
    
    override fun invoke() {
        // Each call pushes a new destination, so repeated taps can stack several copies of the
        // page.
        this.navController.navigate("page_inter_connection_control_channel")
    }
}
