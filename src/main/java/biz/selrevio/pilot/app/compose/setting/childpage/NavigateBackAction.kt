/*
 * Click handler that pops the top entry off the navigation back stack. The Boolean result of
 * popBackStack is not used.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.navigation.NavController

internal class NavigateBackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
