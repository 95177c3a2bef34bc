/*
 * Handles the result of the directory picker by closing its dialog and, if the pick is a
 * directory, saving it as the image path in the view model.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ImageTransmitViewModel
import com.reebot.unigcs.R
import java.io.File
import kotlinx.coroutines.launch

class DirectorySelectedHandler(
    private val viewModel: ImageTransmitViewModel,
    private val context: Context,
    private val showDirectorySelectDialog: MutableState<Boolean>
) : (File) -> Unit {
    
    override fun invoke(imagePath: File) {
        // The dialog is hidden before the check, so it closes even when the pick is rejected and a
        // toast is shown.
        this.showDirectorySelectDialog.value = false
        
        // isDirectory is false both for plain files and for paths that do not exist, so both cases
        // lead to the toast.
        if (imagePath.isDirectory) {
            viewModel.viewModelScope.launch {
                viewModel.imagePathSaver(imagePath)
            }
        } else {
            Toast.makeText(
                this.context,
                R.string.flight_sure_select_directory,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
