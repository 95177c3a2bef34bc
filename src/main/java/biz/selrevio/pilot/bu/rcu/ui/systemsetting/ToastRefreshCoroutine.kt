/*
 * Shows message as a short toast and then calls resetImportState, so the toast is queued before
 * the import state is cleared.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import android.content.Context
import android.widget.Toast
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel

/**
 * 提示消息并重置导入状态
 */
suspend fun toastRefreshCoroutine(
    context: Context,
    message: String,
    viewModel: SystemSettingViewModel,
) {
    Toast.makeText(
        context, message, Toast.LENGTH_SHORT
    ).show()
    viewModel.resetImportState()
}
