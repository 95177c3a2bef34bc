/*
 * Click handler that launches a firmware update check when the network is available, and otherwise
 * passes the rcu_intent_error string resource to m1_2.x.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import android.content.Context
import androidx.compose.foundation.text.m1_2
import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareUpdateChecker
import com.reebot.unigcs.R
import kotlinx.coroutines.launch
import settings.AppSettingScreens

class DeviceUpgradeClickAction(
    private val context: Context,
    private val viewModel: DeviceInfoViewModel
) : () -> Unit {
    override fun invoke() {
        if (AppSettingScreens.isNetworkAvailable(context)) {
            // launch returns at once, and the FirmwareUpdateChecker block runs later as a
            // coroutine in the scope returned by getViewModelScope.
            getViewModelScope(viewModel).launch(block = FirmwareUpdateChecker(viewModel, true))
        } else {
            m1_2.x(context, R.string.rcu_intent_error, context, 0)
        }
    }
}
