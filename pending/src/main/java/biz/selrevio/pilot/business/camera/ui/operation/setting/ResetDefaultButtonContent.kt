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
 * Holds no state. One instance serves every use.
 */
internal object ResetDefaultButtonContent : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        invoke(o as o3_2, o1 as p, (o2 as Number).toInt())
        return Unit
    }

    fun invoke(button: o3_2, composer: p, i: Int) {
        // Nothing changed: let the composer skip this group
        if ((i and 0x51) == 16) {
            val currentComposer = composer as w_2
            if (currentComposer.H()) {
                currentComposer.V()
                return
            }
        }
        // Same call shape as ThermalCalibrationButtonContent, except the style is taken from .o
        // rather than .n.
        el.b(
            f_2.v0(R.string.camera_reset_default, composer),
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
            z_2.L(composer).o,
            composer,
            0,
            0,
            65534
        )
    }
}
