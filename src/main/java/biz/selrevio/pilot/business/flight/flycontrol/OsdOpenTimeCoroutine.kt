/*
 * Records the dialog open time once; a nonzero value is kept, so repeated launches keep the first
 * timestamp.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.runtime.MutableState

/** 协程：打开时间尚未记录时写入当前时间戳。 */
internal suspend fun OsdOpenTimeCoroutine(osdDialogOpenTime: MutableState<Long>) {
    if (osdDialogOpenTime.value == 0L) {
        osdDialogOpenTime.value = System.currentTimeMillis()
    }
}
