package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.navigation.d1_2

class OpenControlChannelPageAction(
    private val navController: d1_2
) : () -> Unit {
    
    override fun invoke() {
        // This uses the same route string as NavigateToControlChannelAction; keep both in step.
        androidx.navigation.e0_2.n(this.navController, "page_inter_connection_control_channel", null, 6)
    }
}
