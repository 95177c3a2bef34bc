/*
 * Builds the click handler for the backup buttons. Index 0 opens a save-file picker with a
 * suggested name of the form rcu_config_yyyyMMdd_HHmmss.json, using the local time and the default
 * locale. Any other index opens a picker for files to import.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 备份文件按钮
 */
fun BackupFileAction(
    saveFile: ManagedActivityResultLauncher<String, Uri?>,
    importFile: ManagedActivityResultLauncher<Array<String>, Uri?>,
): (Int) -> Unit = {
    if (it == 0) {
        // 获取当前日期时间戳并格式化
        val timeStamp = SimpleDateFormat(
            "yyyyMMdd_HHmmss", Locale.getDefault()
        ).format(Date())
        // 构建包含时间戳的文件名
        val fileName = "rcu_config_${timeStamp}.json"
        // 调用文件选择器并传入推荐的文件名
        saveFile.launch(fileName)
    } else {
        // Every non-zero index, including negative ones, takes this import branch. Listing
        // application/octet-stream as well as JSON lets the picker show files that carry only that
        // generic type.
        importFile.launch(
            arrayOf(
                "application/json",
                "application/octet-stream",
            )
        )
    }
}
