package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.MutableState

/**
 * 隐藏通道数值对话框按钮
 */
fun HideChannelDialogAction(showChannelValueInputDialog: MutableState<Boolean>): () -> Unit = {
    showChannelValueInputDialog.value = false
}
