/*
 * A no-argument callback that puts the shared login mode state back to UsernamePasswordLogin
 * whenever called.
 */
package biz.selrevio.pilot.app.login

import androidx.compose.runtime.MutableState

// 切换到用户名密码登录
class ShowUsernamePasswordLogin(
    private val loginType: MutableState<LoginMode>
) : () -> Unit {
    override fun invoke() {
        loginType.value = LoginMode.UsernamePasswordLogin
    }
}
