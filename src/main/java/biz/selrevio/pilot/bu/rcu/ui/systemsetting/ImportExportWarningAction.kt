/*
 * Returns a click handler that shows a short toast with the import/export warning only while
 * receiverConnected is false. When the receiver is connected, the handler does nothing.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import com.reebot.unigcs.R

/**
 * 导入导出配置警告点击
 */
fun ImportExportWarningAction(
    context: Context,
    receiverConnected: State<Boolean>
): () -> Unit = {
    if (!receiverConnected.value) {
        Toast.makeText(
            context, context.getString(R.string.rcu_import_export_warning), Toast.LENGTH_SHORT
        ).show()
    }
}
