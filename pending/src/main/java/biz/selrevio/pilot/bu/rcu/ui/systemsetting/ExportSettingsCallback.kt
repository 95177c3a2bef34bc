package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ConfigExportCoroutine
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import scheduling.IoScheduler

internal class ExportSettingsCallback(
    private val context: Context,
    private val viewModel: SystemSettingViewModel
) : (Uri?) -> Unit {
    /**
     * A null uri, or an output stream that cannot be opened, does nothing.
     */
    override fun invoke(uri: Uri?) {
        if (uri != null) {
            val stream = context.contentResolver.openOutputStream(uri)
            if (stream != null) {
                val model = viewModel
                // Export shares the importJob slot with import, so starting an export cancels a
                // running import or export.
                val previousJob = model.importJob
                if (previousJob != null) {
                    previousJob.b(null)
                }

                val scope = model.viewModelScope
                val defaultDispatcher = kotlinx.coroutines.r0_2.a
                val block = ConfigExportCoroutine(model, stream, null)
                // The stream goes to the export coroutine on IoScheduler.
                model.importJob = kotlinx.coroutines.i0_2.B(scope, IoScheduler.INSTANCE, null, block, 2)
            }
        }
    }
}
