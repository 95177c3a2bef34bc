/*
 * Pops the top destination off the NavController back stack, and the Boolean that popBackStack
 * returns is ignored.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.navigation.NavController

internal class NavigateBackAction3(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
