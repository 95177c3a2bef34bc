/*
 * Stores the arguments of an ExportCalendarUtils.SingleCalendarPanel call and replays them when
 * invoked as a (Composer?, Int) -> Unit, so the calendar panel can be handed around as a
 * composable body.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import java.util.Calendar

class DatePickerDialogContent(
    private val show: Boolean,
    private val selectedDate: Calendar,
    private val minDate: Calendar,
    private val availableExportDays: Set<String>,
    private val onDateSet: (Calendar) -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, flags: Int) {
        // The incoming flags are not used. The panel receives the stored changed value with its
        // low bit set, after it passes through y_2.r.
        ExportCalendarUtils.SingleCalendarPanel(
            show = show,
            selectedDate = selectedDate,
            minDate = minDate,
            availableExportDays = availableExportDays,
            onDateSet = onDateSet,
            onDismiss = onDismiss,
            composer = composer,
            changed = y_2.r(changed or 0x1)
        )
    }
}
