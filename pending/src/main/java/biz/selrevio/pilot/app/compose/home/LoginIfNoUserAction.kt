package biz.selrevio.pilot.app.compose.home

import androidx.compose.runtime.v4_2

import biz.selrevio.pilot.app.login.LoginState
import biz.selrevio.pilot.bu.common.intent.http.model.UserInfo

class LoginIfNoUserAction (private val userInfoState: v4_2<*>) : () -> Unit {

    override fun invoke() {
        // A non-null value that is not a UserInfo throws ClassCastException here, and only null
        // triggers the login request.
        val currentUserInfo = userInfoState.getValue() as UserInfo?
        if (currentUserInfo == null) {
           LoginState.setLoginState(true)
        }

    }
}
