package biz.selrevio.pilot.app.login

import androidx.compose.runtime.MutableState

// 切换到注册后登录页面
class SwitchToRegisterToLogin(
    private val loginType: MutableState<LoginType2>
) : () -> Unit {
    override fun invoke() {
        loginType.value = LoginType2.RegisterToLogin
    }
}
