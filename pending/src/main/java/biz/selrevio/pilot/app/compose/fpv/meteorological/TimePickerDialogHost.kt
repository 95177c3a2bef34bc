/*
 * Wraps the time-picker content in an eh.a call. The modifier applies PANEL_MIN_WIDTH through
 * q3_2.u and PANEL_MAX_WIDTH through q3_2.j. The color comes from z_2.G(composer).p and the shape
 * from o.f_2.a(20). The four constructor values pass unchanged into TimePickerDialogContent,
 * wrapped by k_2.s under a fixed key.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.eh
import androidx.compose.material3.jn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier

class TimePickerDialogHost(
    private val state: jn,
    private val onDismiss: () -> Unit,
    private val dirty: Int,
    private val onTimeSet: (Int, Int) -> Unit,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB) == 2 && (composer as w_2).H()) {
            composer.V()
        } else {
            val shape = o.f_2.a(20)
            val containerColor = androidx.compose.material3.z_2.G(composer).p
            eh.a(
                q3_2.j(q3_2.u(Modifier, ExportCalendarUtils.PANEL_MIN_WIDTH), 0.0f, ExportCalendarUtils.PANEL_MAX_WIDTH, 1),
                shape,
                containerColor,
                0L,
                6f,
                0.0f,
                null,
                kotlin.jvm.internal.k_2.s(composer, 256_200_710, TimePickerDialogContent(state, onDismiss, dirty, onTimeSet)),
                composer,
                12_607_494,
                104,
            )
        }
    }
}
