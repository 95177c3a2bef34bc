/*
 * Shows a long toast with either the thermal calibration success text or the failure text.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.widget.Toast
import com.reebot.unigcs.R
import kotlin.jvm.internal.Ref

internal class ThermalCaliResultNotifier(
    private val result: Ref.ObjectRef<Boolean?>,
    private val viewModel: CameraViewModel
) {
    suspend operator fun invoke() {
        val c = this.viewModel.context;
        // Only true counts as success, and false or null both show the failure text. The value is
        // read from the shared reference when invoke runs.
        val i = if (result.element == true) R.string.camera_thermal_temp_cali_success else R.string.camera_thermal_temp_cali_fail
        Toast.makeText(c, c.getString(i), Toast.LENGTH_LONG).show()
    }
}
