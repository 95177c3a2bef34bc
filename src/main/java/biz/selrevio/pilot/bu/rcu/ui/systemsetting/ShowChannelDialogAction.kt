package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.MutableState

/**
 * 显示通道数值对话框按钮
 */
fun ShowChannelDialogAction(showChannelValueInputDialog: MutableState<Boolean>): () -> Unit = {
    showChannelValueInputDialog.value = true
}
