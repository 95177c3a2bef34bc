/*
 * Handles a pick from the directory chooser, which is closed on every pick. A directory is kept in
 * the view model's cacheFile and opens the file name dialog. Any other file only shows a short
 * toast asking for a folder.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import com.reebot.unigcs.R
import java.io.File

class DirectorySelectAction(
    private val viewModel: FlightControlSettingViewModel,
    private val context: Context,
    private val showDirectorySelectDialog: MutableState<Boolean>,
    private val showInputFileNameDialog: MutableState<Boolean>,
) : (File) -> Unit {
    override fun invoke(file: File) {
        showDirectorySelectDialog.value = false
        if (file.isDirectory) {
            viewModel.cacheFile = file
            showInputFileNameDialog.value = true
        } else {
            // 请选择文件夹
            Toast.makeText(context, R.string.flight_sure_select_directory, Toast.LENGTH_SHORT).show()
        }
    }
}
