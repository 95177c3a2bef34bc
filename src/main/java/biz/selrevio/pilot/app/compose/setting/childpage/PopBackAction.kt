/*
 * Navigates back by popping the NavController's top destination; the Boolean result is discarded.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

class PopBackAction(
    private val navController: androidx.navigation.NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
