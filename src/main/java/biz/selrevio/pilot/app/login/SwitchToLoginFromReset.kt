/*
 * A no-argument callback that sets the shared login mode state to ResetPasswordToLogin whenever it
 * is invoked.
 */
package biz.selrevio.pilot.app.login

import androidx.compose.runtime.MutableState

// 重置密码后切换到登录页面
class SwitchToLoginFromReset(
    private val loginType: MutableState<LoginMode>
) : () -> Unit {
    override fun invoke() {
        loginType.value = LoginMode.ResetPasswordToLogin
    }
}
