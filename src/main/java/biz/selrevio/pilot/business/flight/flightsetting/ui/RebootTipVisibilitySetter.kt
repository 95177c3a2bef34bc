/*
 * Raises the shared reboot-tip flag on a true result; a false result leaves the flag as it was
 * instead of clearing it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/** 回调结果为 true 时显示重启提示弹窗。 */
class RebootTipVisibilitySetter(private val showRebootTipDialog: MutableState<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(needReboot: Boolean) {
        if (needReboot) showRebootTipDialog.value = true
    }
}
