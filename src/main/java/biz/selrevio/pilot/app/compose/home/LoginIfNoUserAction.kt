/*
 * A click action that asks for login only when no user is present: a null user value sets the
 * login state to true.
 */
package biz.selrevio.pilot.app.compose.home

import androidx.compose.runtime.State

import biz.selrevio.pilot.app.login.LoginState
import biz.selrevio.pilot.bu.common.intent.http.model.UserInfo

class LoginIfNoUserAction (private val userInfoState: State<*>) : () -> Unit {

    override fun invoke() {
        // A non-null value that is not a UserInfo makes this cast throw.
        val currentUserInfo = userInfoState.value as UserInfo?
        if (currentUserInfo == null) {
           LoginState.setLoginState(true)
        }

    }
}
