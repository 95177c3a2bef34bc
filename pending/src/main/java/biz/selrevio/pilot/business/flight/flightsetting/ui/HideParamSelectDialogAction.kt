package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * Sets showFlightParamSelectDialog to false, hiding the dialog.
 */
class HideParamSelectDialogAction(
    private val showFlightParamSelectDialog: androidx.compose.runtime.x1<Boolean>
) : kotlin.jvm.internal.l_2<Unit>(0), g9.a_2<Unit> {

    /**
     * Calling this while the dialog is already hidden writes the same value again.
     */
    override fun invoke() {
        showFlightParamSelectDialog.value = false
    }
}
