/*
 * Closes the stroke-info dialog by writing false to the MutableState it was given; if the flag is
 * already false, it stays false.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.runtime.MutableState

class StrokeInfoDialogDismisser(private val showStrokeInfoDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // 点击关闭对话框
        showStrokeInfoDialog.value = false
    }
}
