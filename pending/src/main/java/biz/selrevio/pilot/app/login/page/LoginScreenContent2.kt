/*
 * Adapts a composer call into a call of AppSettingScreens.LoginPage, passing through the four
 * callbacks, the view model and the stored default value.
 */
package biz.selrevio.pilot.app.login.page

import biz.selrevio.pilot.app.login.viewmodel.UserViewModel

class LoginScreenContent2(
    private val retrievePasswordClick: () -> Unit,
    private val toUpClick: () -> Unit,
    private val toRegisterClick: (String?) -> Unit,
    private val onLoginSuccess: () -> Unit,
    private val userViewModel: UserViewModel,
    private val changed: Int,
    private val default: Int
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, changedValue: Int) {
        // Bit 1 is always set on the stored value before y_2.r; for example, changed 4 becomes 5.
        // The incoming changedValue is not used.
        val combinedChanged = changed or 1
        val r = androidx.compose.runtime.y_2.r(combinedChanged)
        screens.AppSettingScreens.LoginPage(
            retrievePasswordClick,
            toUpClick,
            toRegisterClick,
            onLoginSuccess,
            userViewModel,
            composer,
            r,
            default
        )
    }
}
