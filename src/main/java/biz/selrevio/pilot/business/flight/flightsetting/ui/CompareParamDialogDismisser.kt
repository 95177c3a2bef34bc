/*
 * Hides the compare-parameter dialog by writing false to its shared visibility state; repeated
 * calls leave it false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class CompareParamDialogDismisser(
    private val showCompareParamDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showCompareParamDialog.value = false
    }
}
