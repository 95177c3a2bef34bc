/*
 * Handles the choice to skip login: it clears the shared login flag, calls applySkipLogin only
 * when appViewModel reports any connection, and then reports a skip-login event.
 */
package biz.selrevio.pilot.app.compose

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.app.login.LoginState
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import biz.selrevio.pilot.app.viewmodels.AppViewModel
import biz.selrevio.pilot.bu.common.intent.http.model.UserEvent
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

internal class SkipLoginAction(
    private val appViewModel: AppViewModel,
    private val userViewModel: UserViewModel
) : () -> Unit {

    override fun invoke() {
        // The flag is cleared first and whatever the connection state, so it changes even when
        // nothing is connected.
        LoginState.setLoginState(false)
        if (appViewModel.isAnyConnected()) {
            // applySkipLogin runs in a coroutine on the user view model's scope, so the event
            // below is reported without waiting for it to finish.
            getViewModelScope(userViewModel).launch { userViewModel.applySkipLogin(true) }
        }
        val value = UserEvent.EventType.SKIP_LOGIN.value
        val params = JsonObject()
        // The payload is an empty JsonObject, so only the event type value tells which action
        // happened.
        userViewModel.eventReporter.report(params, value)
    }
}
