package biz.selrevio.pilot.app.compose.setting.childpage

import kotlin.jvm.internal.Lambda

/**
 * 导航返回的回调
 */
class PopBackStackAction(
    private val navController: androidx.navigation.e0_2
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Calls o() on the captured controller every time, with no checks first.
     */
    override fun invoke() {
        navController.o()
    }
}
