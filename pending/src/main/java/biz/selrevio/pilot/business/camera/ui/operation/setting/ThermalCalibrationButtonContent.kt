package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

/**
 * Holds no state, so this one instance serves every place the label is used.
 */
internal object ThermalCalibrationButtonContent : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    override fun invoke(o: Any?, o2: Any?, o3: Any?): Any {
        invoke(o as o3_2, o2 as p, (o3 as Number).toInt())
        return Unit
    }

    /**
     * The button argument is never read. Only composer and i are used.
     */
    fun invoke(button: o3_2, composer: p, i: Int) {
        // Nothing changed: let the composer skip this group
        if ((i and 0x51) == 16) {
            // Assumes the composer is a w_2. Any other p implementation throws here.
            val currentComposer = composer as w_2
            if (currentComposer.H()) {
                currentComposer.V()
                return
            }
        }
        // The label comes from R.string.thermal_calibration_parameter. Apart from text and style,
        // the call has the same shape as ResetDefaultButtonContent.
        el.b(
            f_2.v0(R.string.thermal_calibration_parameter, composer),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            z_2.L(composer).n,
            composer,
            0,
            0,
            65534
        )
    }
}
