/*
 * Runs once at startup. It shows a toast with intent_error when isNetworkConnected returns false,
 * then, under the same string test and isUavLite check as loginRefreshLoop, sets the login flag to
 * the negation of checkLoggedIn.
 */
package biz.selrevio.pilot.app.compose

import android.content.Context
import app.ui.screens.isUavLite
import biz.selrevio.pilot.app.login.LoginState
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import com.reebot.unigcs.R

/**
 * Verifies the stored login and shows an error message when that fails.
 */
internal suspend fun loginStartupCheck(
    userViewModel: UserViewModel,
    context: Context
) {
    val verifyResult = userViewModel.isNetworkConnected()
    if (!verifyResult) {
        // The literal 1 is the duration argument, equal to Toast.LENGTH_LONG.
        android.widget.Toast.makeText(context, R.string.intent_error, 1).show()
    }
    // Unlike the refresh loop, this ignores the connection state and the flag's current value.
    if ("uav" != "uav" && !isUavLite()) {
        LoginState.setLoginState(!userViewModel.checkLoggedIn())
    }
}
