/*
 * Stateless singleton callback that marks the user as logged out through LoginManager.
 */
package biz.selrevio.pilot.app.compose.setting

import biz.selrevio.pilot.app.login.LoginManager

object LoginStateReset: () -> Unit {
    override fun invoke() {
        LoginManager.setLoginState(
            state = false,
        )
    }
}
