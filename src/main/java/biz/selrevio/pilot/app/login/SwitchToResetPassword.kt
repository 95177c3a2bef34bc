/*
 * A no-argument callback that sets the shared login mode state to ResetPassword whenever it is
 * invoked.
 */
package biz.selrevio.pilot.app.login

import androidx.compose.runtime.MutableState

// 切换到重置密码页面
class SwitchToResetPassword(
    private val loginType: MutableState<LoginMode>
) : () -> Unit {
    override fun invoke() {
        loginType.value = LoginMode.ResetPassword
    }
}
