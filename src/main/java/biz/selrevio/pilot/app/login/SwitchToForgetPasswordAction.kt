/*
 * A no-argument callback that sets the shared login mode state to ForgetPassword, overwriting the
 * current mode.
 */
package biz.selrevio.pilot.app.login

import androidx.compose.runtime.MutableState

// 切换到忘记密码页面
class SwitchToForgetPasswordAction(
    private val loginType: MutableState<LoginMode>
) : () -> Unit {
    override fun invoke() {
        loginType.value = LoginMode.ForgetPassword
    }
}
