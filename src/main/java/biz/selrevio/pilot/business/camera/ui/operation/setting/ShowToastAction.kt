/*
 * Shows each given string as a new short Toast on the captured context.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import android.content.Context
import android.widget.Toast

class ShowToastAction(private val context: Context) : (String) -> Unit {
    override fun invoke(it: String) {
        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
    }
}
