package biz.selrevio.pilot.bu.rcu.ui.rcumain

import androidx.navigation.d1_2

class NavToChannelData(
    private val navController: d1_2
) : Function0<Unit> {
    override fun invoke() {
        // Each call passes the fixed route "page_channel_data" with a null third argument; the
        // string must match the target's route exactly.
        androidx.navigation.e0_2.n(navController, "page_channel_data", null, 6)
    }
}
