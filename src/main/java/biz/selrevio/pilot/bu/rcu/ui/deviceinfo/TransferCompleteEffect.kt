/*
 * When the transfer status is COMPLETE, shows a short success toast and then runs the dismiss
 * callback; any other status returns without doing anything.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.TransFileStatus
import com.reebot.unigcs.R

suspend fun TransferCompleteEffect(context: Context, onDismiss: () -> Unit, rcuTransProgress: State<TransFileProgress>){
    // Reads the state value once, at call time, so a later change needs another call to have any
    // effect.
    if (rcuTransProgress.value.code == TransFileStatus.COMPLETE){
        // 显示升级成功消息
        Toast.makeText(context, context.getString(R.string.rcu_upgrade_firmware_success), Toast.LENGTH_SHORT).show()
        // 关闭对话框
        onDismiss()
    }
}
