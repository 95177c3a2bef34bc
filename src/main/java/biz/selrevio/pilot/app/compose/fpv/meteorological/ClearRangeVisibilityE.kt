/*
 * Sets the start-time visibility flag of the given range state to false.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

class ClearRangeVisibilityE(
    private val rangeState: ExportDateState,
) : () -> Unit {
    override fun invoke(
    ) {
        rangeState.showStartTimeState.value = false
    }
}
