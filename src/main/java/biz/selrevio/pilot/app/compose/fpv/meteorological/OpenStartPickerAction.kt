/*
 * Sets the start-picker flag to true. DateRangeStartSelectedHandler resets it after a pick.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

class OpenStartPickerAction(
    private val rangeState: ExportDateState,
) : () -> Unit {
    override operator fun invoke() {
        rangeState.showStartDateState.value = true
    }
}
