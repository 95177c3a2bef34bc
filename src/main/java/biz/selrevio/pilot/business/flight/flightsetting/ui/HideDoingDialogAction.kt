/*
 * Closes the in-progress dialog by setting the shared state to false. It does nothing else.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * 隐藏 正在处理 对话框
 */
class HideDoingDialogAction(private val showDoingDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDoingDialog.value = false
    }
}
