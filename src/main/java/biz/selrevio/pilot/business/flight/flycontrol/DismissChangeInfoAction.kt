/*
 * Closes the OSD dialog and zeroes its open time, so no stay duration is reported until
 * OsdOpenTimeCoroutine records a new one.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.runtime.MutableState

/** 关闭 OSD 变化弹窗并清除打开时间。 */
internal class DismissChangeInfoAction(
    private val showChangeInfoDialog: MutableState<Boolean>,
    private val osdDialogOpenTime: MutableState<Long>,
) : () -> Unit {
    override fun invoke() {
        showChangeInfoDialog.value = false
        osdDialogOpenTime.value = 0L
    }
}
