/*
 * A click handler that writes two Compose state flags, hiding the missing-parameter tip dialog and
 * showing the compare-parameter dialog.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import kotlin.jvm.internal.Lambda

/**
 * context becomes the flag that is cleared and urlValue the flag that is set, so swapping the
 * arguments reverses the effect.
 */
class OnCompareParamClick(context: androidx.compose.runtime.MutableState<Boolean>, urlValue: androidx.compose.runtime.MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    private val showMissParamTipDialog: androidx.compose.runtime.MutableState<Boolean>
    private val showCompareParamDialog: androidx.compose.runtime.MutableState<Boolean>

    override fun invoke() {
        showMissParamTipDialog.value = false
        showCompareParamDialog.value = true
    }

    init {
        showMissParamTipDialog = context
        showCompareParamDialog = urlValue
    }
}
