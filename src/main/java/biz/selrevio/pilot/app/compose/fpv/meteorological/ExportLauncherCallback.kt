/*
 * Handles the Uri picked for an export. When the uri and both dates are present, it opens an
 * output stream through the content resolver. It then hands onExport the start and end times in
 * epoch milliseconds together with that stream.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import android.content.Context
import android.net.Uri

import java.io.OutputStream
import java.util.Calendar

import kotlin.jvm.internal.Lambda

class ExportLauncherCallback(
    private val startDate: Calendar?,
    private val endDate: Calendar?,
    private val context: Context,
    private val onExport: Function3<Long, Long, OutputStream, Unit>
) : Lambda<Unit>(1), Function1<Uri?, Unit> {
    override fun invoke(uri: Uri?) {
        // A null uri or a missing start or end date ends the call before any stream is opened.
        if (uri == null) {
            return
        }
        val start = startDate ?: return
        val end = endDate ?: return
        val stream: OutputStream? = context.contentResolver.openOutputStream(uri)
        // If openOutputStream returns null, onExport is skipped and nothing is reported. This
        // method never closes the stream it passes on.
        if (stream != null) {
            onExport.invoke(start.getTimeInMillis(), end.getTimeInMillis(), stream)
        }
    }
}
