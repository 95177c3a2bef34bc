/*
 * Sets the start-date visibility flag of the given range state to false.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

class ClearRangeVisibilityC(
    private val rangeState: ExportDateState,
) : () -> Unit {
    override fun invoke(
    ) {
        rangeState.showStartDateState.value = false
    }
}
