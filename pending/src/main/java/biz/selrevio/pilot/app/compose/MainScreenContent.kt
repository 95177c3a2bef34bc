/*
 * A composable content lambda that renders MainScreen with the captured view models. It ignores
 * the changedFlags it receives and instead passes the captured changed value with bit 0 set
 * through y_2.r, with defaultMask passed unchanged.
 */
package biz.selrevio.pilot.app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import biz.selrevio.pilot.app.viewmodels.AppViewModel
import screens.MainScreen

class MainScreenContent(
    private val appViewModel: AppViewModel,
    private val userViewModel: UserViewModel,
    private val changed: Int,
    private val defaultMask: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        MainScreen(appViewModel, userViewModel, composer, y_2.r(changed or 1), defaultMask)
    }

}
