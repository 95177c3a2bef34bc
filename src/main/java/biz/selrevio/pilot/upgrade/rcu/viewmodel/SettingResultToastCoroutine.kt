/*
 * Waits up to 5 s for DeviceInfoQueryAction to confirm a setting, then shows a success or failure
 * toast.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.widget.Toast
import com.reebot.unigcs.R
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun DeviceInfoViewModel.settingResultToast() {
    withTimeoutOrNull(5 * 1000L, DeviceInfoQueryAction(this)).let {
        // A timeout yields null, which counts as failure just like false.
        if (it == true) {
            Toast.makeText(context, context.getString(R.string.setting_success), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, context.getString(R.string.setting_fail), Toast.LENGTH_SHORT).show()
        }
    }
}
