/*
 * Sets the end-picker flag to true. DateRangeEndSelectedHandler resets it after a pick.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

class OpenEndPickerAction(
    private val rangeState: ExportDateState,
) : () -> Unit {
    override operator fun invoke() {
        rangeState.showEndDateState.value = true
    }
}
