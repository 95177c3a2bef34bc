/*
 * Dismiss action that sets the shared showPreFlightCalibrationDialog flag to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * 含义：HidePreFlightCalibrationAction 类型，关闭飞行前校准对话框。
 */
internal class HidePreFlightCalibrationAction(
    private val showPreFlightCalibrationDialog: MutableState<Boolean>
) : () -> Unit {
    /**
     * 隐藏飞行前校准对话框。
     */
    override fun invoke() {
        showPreFlightCalibrationDialog.value = false
    }
}
