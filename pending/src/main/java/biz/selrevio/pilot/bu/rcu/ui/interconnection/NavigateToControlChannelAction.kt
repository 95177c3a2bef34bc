package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.navigation.d1_2

class NavigateToControlChannelAction(
    private val navController: d1_2
) : () -> Unit {
    
    override fun invoke() {
        // Navigation goes by route string, so it must match the registered route.
        androidx.navigation.e0_2.n(this.navController, "page_inter_connection_control_channel", null, 6)
    }
}
