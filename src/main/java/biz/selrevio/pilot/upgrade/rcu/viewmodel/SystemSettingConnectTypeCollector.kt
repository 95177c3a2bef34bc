/*
 * Queries the external SDK connection type and emits it; a null controller or result emits
 * nothing.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.compose.foundation.text.m1_2
import com.reebot.unigcs.R

suspend fun SystemSettingViewModel.collectConnectType(needComparison: Boolean) {
    val controller = rcuServiceController ?: return
    val value = controller.queryExternalSdkConnectType()
    if (value != null) {
        if (needComparison && externalSdkConnectType.value == value) {
            // Called with the set_fail string when a requested change leaves the value unchanged.
            m1_2.x(context, R.string.set_fail, context, 0)
        }
        mutableExternalSdkConnectType.emit(value)
    }
}
