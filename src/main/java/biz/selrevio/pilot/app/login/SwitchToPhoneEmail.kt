/*
 * A no-argument callback that sets the shared login mode state to PhoneEmailLogin whenever it is
 * invoked.
 */
package biz.selrevio.pilot.app.login

import androidx.compose.runtime.MutableState

// 切换到手机邮箱登录页面
class SwitchToPhoneEmail(
    private val loginType: MutableState<LoginMode>
) : () -> Unit {
    override fun invoke() {
        loginType.value = LoginMode.PhoneEmailLogin
    }
}
