/*
 * A callback that takes a nullable number, moves the login flow to UsernamePasswordImprove and
 * stores the number.
 */
package biz.selrevio.pilot.app.login

import androidx.compose.runtime.MutableState

// 切换到完善用户名密码页面，并记录传入的号码（非空时）
class OnNumberImproveCallback(
    private val loginType: MutableState<LoginMode>,
    private val number: MutableState<String>,
): (String?) -> Unit {
    override fun invoke(value: String?) {
        loginType.value = LoginMode.UsernamePasswordImprove
        // A null value leaves the stored number as it was, but the mode has already switched.
        value?.let {
            number.value = it
        }
    }
}
