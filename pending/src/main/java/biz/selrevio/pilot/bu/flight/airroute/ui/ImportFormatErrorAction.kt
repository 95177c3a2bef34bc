/*
 * Error callback for a waypoint file that fails to parse. It reports a failed import with a format
 * error, tagged with the file's own extension, and then shows a short toast.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import android.content.Context
import android.widget.Toast
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import com.reebot.unigcs.R
import java.io.File

internal class ImportFormatErrorAction(
    private val viewModel: AirRouteViewModel,
    private val file: File,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.reportMissionFileTransfer(
            operation = "IMPORT",
            fileType = file.extension,
            flightId = null,
            isSynchronized = false,
            errorCause = "FORMAT_ERROR",
        )
        Toast.makeText(context, context.getString(R.string.route_file_format_error), Toast.LENGTH_SHORT).show()
    }
}
