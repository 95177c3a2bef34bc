/*
 * Composer lambda that re-invokes ExportCalendarUtils.TimePickerDialog with the arguments captured
 * at construction.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import java.util.Calendar

class TimePickerDialogWrapper(
    private val show: Boolean,
    private val calendar: Calendar,
    private val onTimeSet: (Int, Int) -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // this.changed is the stored field, not the shadowing parameter. Stored 6 becomes 6 or 1 =
        // 7 before y_2.r.
        ExportCalendarUtils.TimePickerDialog(show, calendar, onTimeSet, onDismiss, composer, androidx.compose.runtime.y_2.r(this.changed or 1))
    }
}
