/*
 * Provides a no-argument callback that clears the showEndTimeState flag in a shared export date
 * state.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

class HideFlagAction(
    private val exportDateState: ExportDateState,
) : () -> Unit {
    override fun invoke() {
        exportDateState.showEndTimeState.value = false
    }
}
