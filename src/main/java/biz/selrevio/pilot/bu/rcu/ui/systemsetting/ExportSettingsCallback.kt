/*
 * For a non-null Uri, opens an output stream through the ContentResolver, cancels any job held in
 * viewModel.importJob, and launches ConfigExportCoroutine with that stream on Dispatchers.IO in
 * the view model's scope, storing the new job back into importJob.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ConfigExportCoroutine
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ExportSettingsCallback(
    private val context: Context,
    private val viewModel: SystemSettingViewModel
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null) {
            val stream = context.contentResolver.openOutputStream(uri)
            // A null Uri or a null stream leaves importJob and any running job untouched.
            if (stream != null) {
                val model = viewModel
                // Export shares the importJob slot with import, so starting an export cancels a
                // running import and the reverse.
                val previousJob = model.importJob
                if (previousJob != null) {
                    previousJob.cancel(null)
                }

                val scope = model.viewModelScope
                val defaultDispatcher = Dispatchers.Default
                // The stream goes to the export coroutine on Dispatchers.IO.
                model.importJob = scope.launch(Dispatchers.IO) { ConfigExportCoroutine(model, stream) }
            }
        }
    }
}
