/*
 * Opens the Uri for reading and, when that succeeds, replaces any job in viewModel.importJob with
 * a new ConfigImportJob that is run on Dispatchers.IO in the view model's scope. A
 * FileNotFoundException or SecurityException while opening becomes a null stream, so such a
 * failure ends the call with no job change, just as a null Uri does.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ConfigImportJob
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.FileNotFoundException

internal class ImportSettingsCallback(
    private val context: Context,
    private val viewModel: SystemSettingViewModel
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null) {
            val stream = try {
                context.contentResolver.openInputStream(uri)
            } catch (e: FileNotFoundException) {
                null
            } catch (e: SecurityException) {
                null
            }
            if (stream != null) {
                val model = viewModel
                // The previous job is cancelled before its slot is overwritten, so a second import
                // or an export started mid-run stops the first one; passing null gives no
                // cancellation cause.
                val previousJob = model.importJob
                if (previousJob != null) {
                    previousJob.cancel(null)
                }

                val scope = model.viewModelScope
                val defaultDispatcher = Dispatchers.Default
                // The stream is handed to the job, which reads it on Dispatchers.IO.
                model.importJob = scope.launch(Dispatchers.IO) { ConfigImportJob(model, stream).run() }
            }
        }
    }
}
