/*
 * Shows a long toast for the result of sending a command.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import android.widget.Toast
import com.reebot.unigcs.R

/**
 * Callback for command sending result
 */
class CommandResultToast(private val context: Context) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // True selects the in-progress string and false selects the failure string.
        Toast.makeText(context, if (success) context.getString(R.string.flight_command_in_progress) else context.getString(R.string.flight_control_command_fail), Toast.LENGTH_LONG).show()
    }
}
