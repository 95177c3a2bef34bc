package biz.selrevio.pilot.app.compose.fpv.meteorological

import g9.NoArgAction

class ShowStartPickerAction(
    private val rangeState: ExportDateState
) : NoArgAction {
    /**
     * Only raises the start flag; DatePickedHandler lowers it after a pick.
     */
    override fun invoke() {
        rangeState.showStartTimeState.setValue(true)
    }
}
