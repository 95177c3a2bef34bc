/*
 * Stores a picked start date, drops an end date that now precedes it, and hides the start picker.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import java.util.Calendar

class DateRangeStartSelectedHandler(
    private val dateState: ExportDateState,
) : (Calendar) -> Unit {
    override operator fun invoke(date: Calendar) {
        dateState.startDateState.value = date
        val end = dateState.endDate
        // For example, end at 1000 ms and start at 2000 ms clears the end. Equal times, or a null
        // end, leave it unchanged.
        if (end != null && end.getTimeInMillis() < date.getTimeInMillis()) {
            dateState.endDateState.value = null
        }
        dateState.showStartDateState.value = false
    }
}
