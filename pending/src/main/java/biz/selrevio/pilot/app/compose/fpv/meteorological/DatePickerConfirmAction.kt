/*
 * Converts the picker's current selection into a Calendar that
 * ExportCalendarUtils.toAvailableCalendar accepts, and hands that Calendar to onDateSet.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.material3.w8_2
import androidx.compose.material3.z8_2
import java.util.Calendar

class DatePickerConfirmAction(
    private val state: w8_2,
    private val selectedDate: Calendar,
    private val model: ExportDatePickerModel,
    private val onDateSet: (Calendar) -> Unit
) : () -> Unit {
    override fun invoke() {
        // When c() yields null there is no selection, and the action ends without calling
        // onDateSet.
        val selectedMillis = (state as z8_2).c() ?: return
        // The model's available days, minimum date, today and zone bound the result, and
        // selectedDate serves as the fallback. A null result also leaves onDateSet uncalled.
        val safeSelection =
            ExportCalendarUtils.toAvailableCalendar(
                selectedMillis = selectedMillis,
                fallback = selectedDate,
                availableExportDays = model.availableExportDays,
                minLocalDate = model.minLocalDate,
                todayLocal = model.todayLocal,
                zone = model.zone
            ) ?: return
        onDateSet.invoke(safeSelection)
    }
}
