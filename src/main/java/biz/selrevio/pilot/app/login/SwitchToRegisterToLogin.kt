/*
 * A no-argument callback that sets the shared login mode state to RegisterToLogin whenever it is
 * invoked.
 */
package biz.selrevio.pilot.app.login

import androidx.compose.runtime.MutableState

// 切换到注册后登录页面
class SwitchToRegisterToLogin(
    private val loginType: MutableState<LoginMode>
) : () -> Unit {
    override fun invoke() {
        loginType.value = LoginMode.RegisterToLogin
    }
}
