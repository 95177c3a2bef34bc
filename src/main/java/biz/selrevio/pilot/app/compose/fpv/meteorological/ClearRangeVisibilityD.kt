/*
 * Sets the end-date visibility flag of the given range state to false.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

class ClearRangeVisibilityD(
    private val rangeState: ExportDateState,
) : () -> Unit {
    override fun invoke(
    ) {
        rangeState.showEndDateState.value = false
    }
}
