/*
 * Hides the fence-download dialog by clearing its flag; it does nothing else.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState

/**
 * <p>MissionControl 中下载电子围栏弹窗的关闭逻辑</p>
 *
 */
internal class MissionControlCloseFenceDialog(
    private val showDownloadFenceDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDownloadFenceDialog.value = false
    }
}
