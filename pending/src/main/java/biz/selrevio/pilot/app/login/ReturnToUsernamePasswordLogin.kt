package biz.selrevio.pilot.app.login

import androidx.compose.runtime.MutableState

// 切换到用户名密码登录
class ReturnToUsernamePasswordLogin(
    private val loginType: MutableState<LoginType2>
) : () -> Unit {
    override fun invoke() {
        loginType.value = LoginType2.UsernamePasswordLogin
    }
}
