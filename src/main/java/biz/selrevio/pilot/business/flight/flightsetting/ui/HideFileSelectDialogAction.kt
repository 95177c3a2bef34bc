/*
 * Closes the file selection dialog by setting its shared visibility state to false, which triggers
 * recomposition.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * 隐藏文件选择弹窗
 */
class HideFileSelectDialogAction(private val showFileSelectDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showFileSelectDialog.value = false
    }
}
