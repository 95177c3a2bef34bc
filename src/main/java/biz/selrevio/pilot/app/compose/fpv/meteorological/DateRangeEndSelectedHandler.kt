/*
 * Stores the picked calendar as the end date, then clears the flag that shows the end-date picker.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import java.util.Calendar

class DateRangeEndSelectedHandler(
    private val dateState: ExportDateState,
) : (Calendar) -> Unit {
    override operator fun invoke(date: Calendar) {
        dateState.endDateState.value = date
        dateState.showEndDateState.value = false
    }
}
