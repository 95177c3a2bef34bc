package biz.selrevio.pilot.app.login

import androidx.compose.runtime.MutableState

/**
 * 切换到手机邮箱登录，并同步写入 toLoginPageState
 */
class SwitchToPhoneEmailLoginAction(
    private val loginType: MutableState<LoginType2>,
    private val toLoginPageState: MutableState<LoginType2>
) : () -> Unit {
    /**
     * Both states get the same value. Keep them paired here, since the other switch actions write
     * only loginType.
     */
    override fun invoke() {
        loginType.value = LoginType2.PhoneEmailLogin
        toLoginPageState.value = LoginType2.PhoneEmailLogin
    }
}
