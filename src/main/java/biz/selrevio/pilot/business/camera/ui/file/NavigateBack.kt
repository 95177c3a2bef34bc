/*
 * Pops the top entry off the navigation back stack when invoked.
 */
package biz.selrevio.pilot.business.camera.ui.file

/**
 * 导航回退
 */
class NavigateBack(val navController: androidx.navigation.NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
