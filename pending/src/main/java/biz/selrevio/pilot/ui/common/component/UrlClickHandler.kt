/*
 * Turns a click offset into an ACTION_VIEW Intent. It looks up the "URL" annotations covering
 * exactly that offset on annotatedDescription. The item R3 picks from them, if any, supplies the
 * string parsed into the Intent's Uri. The Intent is started through the a field of uriHandler.
 * When the lookup yields nothing, the click does nothing.
 */
package biz.selrevio.pilot.ui.common.component

import android.content.Intent
import android.net.Uri

// Opens the "URL" annotation found at the clicked offset.
class UrlClickHandler(
    private val annotatedDescription: androidx.compose.ui.text.g_2,
    private val uriHandler: androidx.compose.ui.platform.b5_2
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        val annotationTag = kotlin.collections.y_2.R3(annotatedDescription.a(offset, offset, "URL")) as androidx.compose.ui.text.f_2?
        annotationTag?.let {
            val handler = uriHandler
            // Any exception here, such as a failed cast of the annotation item or of uriHandler,
            // or no activity able to take the Intent, is caught. Its stack trace is printed
            // instead of the exception leaving the click handler.
            try {
                val url = it.a as String
                val androidHandler = handler as androidx.compose.ui.platform.m2_2
                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                androidHandler.a.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
