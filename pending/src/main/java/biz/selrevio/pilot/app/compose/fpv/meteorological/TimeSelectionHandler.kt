/*
 * Applies a chosen hour and minute to the export end date, keeping it null when none is set, then
 * hides the end-time picker.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

class TimeSelectionHandler(
    private val exportDateState: ExportDateState
) : (Int, Int) -> Unit {
    override fun invoke(
        hour: Int,
        minute: Int
    ) {
        exportDateState.endDateState.value =
            exportDateState.getEndDate()?.let { withTimeOfDay(it, hour, minute) }
        exportDateState.showEndTimeState.value = false
    }
}
