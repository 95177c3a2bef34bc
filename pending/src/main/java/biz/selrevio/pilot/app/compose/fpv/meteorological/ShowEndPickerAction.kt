package biz.selrevio.pilot.app.compose.fpv.meteorological

import g9.NoArgAction

class ShowEndPickerAction(
    private val rangeState: ExportDateState
) : NoArgAction {
    /**
     * Raises only the end-time flag; nothing in this action lowers it.
     */
    override fun invoke() {
        rangeState.showEndTimeState.setValue(true)
    }
}
