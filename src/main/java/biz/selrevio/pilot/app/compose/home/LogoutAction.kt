/*
 * A singleton action that sets the shared login state to false.
 */
package biz.selrevio.pilot.app.compose.home

import biz.selrevio.pilot.app.login.LoginState

object LogoutAction : () -> Unit {

    override fun invoke() {
       LoginState.setLoginState(false)
    }
}
