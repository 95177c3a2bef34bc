/*
 * Opens the start-time picker by setting showStartTimeState to true; DatePickedHandler sets it
 * back to false.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological


class ShowStartPickerAction(
    private val rangeState: ExportDateState
) : () -> Unit {
    override fun invoke() {
        rangeState.showStartTimeState.value = true
    }
}
