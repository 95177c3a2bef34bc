/*
 * Closes the channel-type dialog by writing false to the MutableState it was given; if the flag is
 * already false, it stays false.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.runtime.MutableState

class ChannelTypeDialogDismisser(private val showChannelTypeDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // 点击关闭对话框
        showChannelTypeDialog.value = false
    }
}
