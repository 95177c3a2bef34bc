/*
 * A callback that writes PhoneEmailLogin into both the current login mode state and
 * toLoginPageState.
 */
package biz.selrevio.pilot.app.login

import androidx.compose.runtime.MutableState

/**
 * 切换到手机邮箱登录，并同步写入 toLoginPageState
 */
class SwitchToPhoneEmailLoginAction(
    private val loginType: MutableState<LoginMode>,
    private val toLoginPageState: MutableState<LoginMode>
) : () -> Unit {
    override fun invoke() {
        // Both writes are needed for the two states to match afterwards, because setting only one
        // would leave the other on its old mode.
        loginType.value = LoginMode.PhoneEmailLogin
        toLoginPageState.value = LoginMode.PhoneEmailLogin
    }
}
