/*
 * Applies a picked hour and minute to the export start date through
 * ExportCalendarUtils.withTimeOfDay, then closes the start-time picker; a null start date is
 * written back as null.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import g9.TwoArgCallback

class DatePickedHandler(
    private val exportDateState: ExportDateState
) : TwoArgCallback<Int, Int, Unit> {
    override fun invoke(hour: Int, minute: Int) {
        val startDate = exportDateState.startDate
        val updatedStartDate = startDate?.let {
            ExportCalendarUtils.withTimeOfDay(it, hour, minute)
        }
        exportDateState.startDateState.setValue(updatedStartDate)
        exportDateState.showStartTimeState.setValue(false)
    }
}
