/*
 * Dismisses the flying dialog by setting the visibility state it was given to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * 隐藏飞行弹窗
 */
class HideFlyingDialogAction(private val showFlyingDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showFlyingDialog.value = false
    }
}
