/*
 * Decides what tapping the account entry does, based on the current user.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.app.login.LoginState
import biz.selrevio.pilot.bu.common.intent.http.model.UserInfo

class AccountClickAction(
    private val userInfo: State<UserInfo?>,
    private val expanded: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        // No user, or a user with an empty name, counts as logged out and sets the login state;
        // any other user opens the account menu.
        if ((userInfo.value == null || userInfo.value?.userName == "")) {
            // 执行未登录操作
            LoginState.setLoginState(true)
        } else {
            // 执行已登录操作
            expanded.value = true
        }
    }
}
