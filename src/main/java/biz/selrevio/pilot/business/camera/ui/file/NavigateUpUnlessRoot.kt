package biz.selrevio.pilot.business.camera.ui.file

/**
 * 导航到上一级（当前为根路由时不处理）
 */
class NavigateUpUnlessRoot(val navController: androidx.navigation.NavController) :
    () -> Unit {
    override fun invoke() {
        val current = navController.currentDestination
        // A null current destination also passes this test, so navigateUp() still runs.
        if (current?.route != "Root")
            navController.navigateUp()
    }
}
