/*
 * Wraps one z_2.p call as a composable body. The call gets a DatePickerConfirmAction built from
 * the stored picker state, date, model and callback, along with confirmEnabled and
 * MeteorologicalComposables2.composableLambda1.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.material3.w8_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import java.util.Calendar

class DatePickerBodyContent(
    private val confirmEnabled: Boolean,
    private val state: w8_2,
    private val selectedDate: Calendar,
    private val model: ExportDatePickerModel,
    private val onDateSet: (Calendar) -> Unit
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // When the changed bits under 0xB equal 2 and H() on the composer reports true, V() is
        // called and z_2.p is not reached for this invocation.
        if ((changed and 0xB) == 2) {
            val composerImpl = composer as w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        // A new confirm action is created on every call, and it reads the picker state only when
        // it is itself invoked.
        z_2.p(
            DatePickerConfirmAction(state, selectedDate, model, onDateSet),
            null,
            confirmEnabled,
            null,
            null,
            null,
            null,
            null,
            null,
            MeteorologicalComposables2.composableLambda1,
            composer,
            805306368,
            506
        )
    }
}
