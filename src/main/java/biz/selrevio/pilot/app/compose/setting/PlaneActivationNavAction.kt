/*
 * Navigates to page_plane_activation, the route AppSettingNavGraph binds to PlaneActivationScreen.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.navigation.NavHostController

class PlaneActivationNavAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("page_plane_activation")
    }
}
