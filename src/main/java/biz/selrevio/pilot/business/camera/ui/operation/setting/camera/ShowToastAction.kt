/*
 * Shows any given text as a short toast in the given context.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import android.content.Context
import android.widget.Toast

class ShowToastAction(private val context: Context): (String) -> Unit {
    override fun invoke(resolutionText: String) {
        // The text is shown as given, whatever the parameter name suggests.
        Toast.makeText(context, resolutionText, Toast.LENGTH_SHORT).show()
    }
}
