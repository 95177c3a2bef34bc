/*
 * A no-argument callback that sets the shared login mode state to UsernamePasswordLogin on every
 * call.
 */
package biz.selrevio.pilot.app.login

import androidx.compose.runtime.MutableState

// 切换到用户名密码登录
class ResetToUsernamePasswordLogin(
    private val loginType: MutableState<LoginMode>
) : () -> Unit {
    override fun invoke() {
        loginType.value = LoginMode.UsernamePasswordLogin
    }
}
