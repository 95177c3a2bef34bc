package biz.selrevio.pilot.business.camera.ui.file

/**
 * 导航到上一级（当前为根路由时不处理）
 */
class NavigateUpUnlessRoot(val navController: androidx.navigation.d1_2) :
    callbacks.NoArgAction<Unit> {
    override fun invoke() {
        val current = navController.g()
        // A null current entry also passes this test, so p() still runs.
        if (current?.h != "Root")
            navController.p()
    }
}
