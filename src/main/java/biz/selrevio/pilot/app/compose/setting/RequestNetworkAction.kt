/*
 * Starts an upgrade check in response to a user action, but only when AppSettingScreens reports a
 * network connection. Otherwise it passes R.string.intent_error to m1_2.x and launches nothing.
 */
package biz.selrevio.pilot.app.compose.setting

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.app.viewmodels.CheckUpgradeContinuation
import com.reebot.unigcs.R
import kotlinx.coroutines.launch
import screens.AppSettingScreens

class RequestNetworkAction(
    private val context: Context,
    private val viewmodel: AppSettingViewModel,
): () -> Unit {
    override fun invoke() {
        if (!AppSettingScreens.isNetworkConnected(this.context)) {
            m1_2.x(this.context, R.string.intent_error, this.context, 0)
            return
        }
        // The check runs in viewModelScope with checkByUser set to true, and invoke returns
        // without waiting for it.
        this.viewmodel.viewModelScope.launch(
            block = { CheckUpgradeContinuation(
                viewModel = this@RequestNetworkAction.viewmodel,
                checkByUser = true,
            ).invoke() }
        )
    }
}
