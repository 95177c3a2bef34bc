/*
 * Handles the result of a file-existence check for an entered file name: if the file exists it
 * shows a short toast; otherwise it sets showInputFileNameDialog to false and showDoingDialog to
 * true.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R

class FileNameSubmitHandler(
    private val context: Context,
    private val showInputFileNameDialog: MutableState<Boolean>,
    private val showDoingDialog: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(fileExists: Boolean) {
        if (fileExists) {
            Toast.makeText(context, R.string.flight_file_exists, Toast.LENGTH_SHORT).show()
            // Returning here leaves both dialog flags unchanged.
            return
        }
        showInputFileNameDialog.value = false
        showDoingDialog.value = true
    }
}
