/*
 * Shows a short toast with the not_support_double_4k string; RecordSettingRequest hands it to
 * ScreenStatusUpdater as a callback.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import android.content.Context
import android.widget.Toast
import com.reebot.unigcs.R

class NotSupportDoubleToast(private val context: Context) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, context.getText(R.string.not_support_double_4k), Toast.LENGTH_SHORT).show()
    }
}
