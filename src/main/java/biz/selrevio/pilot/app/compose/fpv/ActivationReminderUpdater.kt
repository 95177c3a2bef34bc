/*
 * Works out whether an activation reminder is needed and writes the answer into
 * needActivationReminder.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.bu.common.intent.http.model.RealNameStatus
import biz.selrevio.pilot.bu.common.intent.http.model.RealNameStatusInfo

internal fun updateActivationReminder(
    realNameInfo: State<RealNameStatusInfo?>,
    hasReminderActivation: MutableState<Boolean>,
    activation: State<Boolean?>,
    needActivationReminder: MutableState<Boolean>
) {
    // This is true only when realNameInfo has arrived and hasReminderActivation is still false.
    val hasActivatedSuccess = realNameInfo.value != null && !hasReminderActivation.value
    if (!hasActivatedSuccess) {
        needActivationReminder.value = false
    } else {
        val activationValue = activation.value
        // An explicit false activation gives true. A null or true activation falls back to the
        // status check, so NORMAL gives false. The !! relies on the null check above.
        needActivationReminder.value = if (activationValue != null && !activationValue) true else realNameInfo.value!!.status != RealNameStatus.NORMAL
    }
}
