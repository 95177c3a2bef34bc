/*
 * Callback that navigates the held NavHostController to the "page_data_transmit" route on every
 * call.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain

import androidx.navigation.NavHostController

class NavToDataTransmit(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("page_data_transmit")
    }
}
