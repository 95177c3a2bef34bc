package biz.selrevio.pilot.app.compose

import android.content.Context
import androidx.compose.foundation.text.m1_2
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
    // A failed token check only shows the error message; the function carries on rather than
    // returning early.
    val verifyResult = userViewModel.verifyToken()
    if (!verifyResult) {
        m1_2.x(context, R.string.intent_error, context, 1)
    }
    if ("uav" != "uav" && !isUavLite()) {
        LoginState.setLoginState(!userViewModel.refreshLoginState())
    }
}
