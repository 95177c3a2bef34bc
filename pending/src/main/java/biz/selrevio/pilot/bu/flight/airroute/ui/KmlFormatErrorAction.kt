/*
 * Error callback for a kml file that cannot be read. It reports a failed import with a format
 * error and shows the kml-specific toast.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import android.content.Context
import android.widget.Toast
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import com.reebot.unigcs.R

internal class KmlFormatErrorAction(
    private val viewModel: AirRouteViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // The file type is fixed to kml because this action holds no file to read an extension
        // from.
        viewModel.reportMissionFileTransfer(
            operation = "IMPORT",
            fileType = "kml",
            flightId = null,
            isSynchronized = false,
            errorCause = "FORMAT_ERROR",
        )
        Toast.makeText(context, context.getString(R.string.kml_format_error), Toast.LENGTH_SHORT).show()
    }
}
