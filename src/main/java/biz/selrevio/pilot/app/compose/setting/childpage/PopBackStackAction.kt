/*
 * Pops the navigation back stack; the Boolean result of popBackStack is ignored.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import kotlin.jvm.internal.Lambda

/**
 * 导航返回的回调
 */
class PopBackStackAction(
    private val navController: androidx.navigation.NavController
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
