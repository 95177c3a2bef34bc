/*
 * Handles the save result by closing the in-progress dialog and then showing a short success or
 * failure toast.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R

/**
 * Callback for save params result (showDoingDialog = false and show Toast)
 */
class SaveResultToast(private val context: Context, private val showDoingDialog: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // The dialog is hidden before either branch, so it closes whether saving succeeded or
        // failed.
        showDoingDialog.value = false
        if (result) {
            Toast.makeText(context, R.string.flight_save_success, Toast.LENGTH_SHORT).show()
        } else {
            // Any false result, whatever its cause, shows the same failure message.
            Toast.makeText(context, R.string.flight_save_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
