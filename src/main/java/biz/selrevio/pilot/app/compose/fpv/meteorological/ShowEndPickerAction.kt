/*
 * Opens the end-time picker by setting showEndTimeState in the shared ExportDateState to true.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological


class ShowEndPickerAction(
    private val rangeState: ExportDateState
) : () -> Unit {
    override fun invoke() {
        rangeState.showEndTimeState.value = true
    }
}
