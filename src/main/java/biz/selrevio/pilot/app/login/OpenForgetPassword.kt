/*
 * A no-argument callback that sets the shared login mode state to ForgetPassword, replacing
 * whatever mode it held.
 */
package biz.selrevio.pilot.app.login

import androidx.compose.runtime.MutableState

// 切换到忘记密码页面
class OpenForgetPassword(
    private val loginType: MutableState<LoginMode>
) : () -> Unit {
    override fun invoke() {
        loginType.value = LoginMode.ForgetPassword
    }
}
