/*
 * Sends a reset to the controller, then collects its debug info stream for calibration and routes
 * each packet by its index into joystick, stick and dial states. Each packet launches its own
 * coroutine in viewModelScope to do the emitting, so those emissions belong to viewModelScope
 * rather than to the collecting coroutine. Collection lasts as long as the stream keeps
 * delivering.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.graphics.PointF
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun CalibrationViewModel.calibrationCollectCoroutine() {
    // Without a service controller there is nothing to reset or listen to, so the function returns
    // at once.
    val controller = rcuServiceController ?: return
    controller.service?.requestReset()
    // Stops here quietly if debugInfoList is null, after the reset has already been sent.
    controller.debugInfoList?.collect {
        // Compares the ordinal of the packet index with the parser's CH_VALUE constants; any other
        // ordinal is ignored.
        when (it.index.ordinal) {
            // Channels 01 and 02 form the left joystick's reference point, scaled by
            // toPercentagePointF with the X centre bounds and maxYCenterValue.
            RCControllerParser.CH_VALUE_1 -> viewModelScope.launch {
                mutableLeftJoystickState.emit(
                    mutableLeftJoystickState.value.copy(
                        referenceValue = PointF(
                            it.chValue[RCControllerParser.RC_CHANNEL_01],
                            it.chValue[RCControllerParser.RC_CHANNEL_02]
                        ).toPercentagePointF(
                            minXCenterValue,
                            maxXCenterValue,
                            maxYCenterValue
                        )
                    )
                )
            }

            // Same as the left joystick, but for the right one, built from channels 03 and 04.
            RCControllerParser.CH_VALUE_2 -> {
                viewModelScope.launch {
                    mutableRightJoystickState.emit(
                        mutableRightJoystickState.value.copy(
                            referenceValue = PointF(
                                it.chValue[RCControllerParser.RC_CHANNEL_03],
                                it.chValue[RCControllerParser.RC_CHANNEL_04]
                            ).toPercentagePointF(
                                minXCenterValue,
                                maxXCenterValue,
                                maxYCenterValue
                            )
                        )
                    )
                }
            }

            // Channel 01 maps to yaw, 02 and 04 to the vertical sticks and 03 to horizontal; the
            // vertical sticks also pass extremes.top to toPercentage, and each percentage is
            // truncated by toInt.
            RCControllerParser.CH_VALUE_3 -> viewModelScope.launch {
                yawStickValueState.emit(
                    it.chValue[RCControllerParser.RC_CHANNEL_01].toPercentage(
                        minXCenterValue,
                        maxXCenterValue
                    ).toInt()
                )
                leftVerticalStickValueState.emit(
                    it.chValue[RCControllerParser.RC_CHANNEL_02].toPercentage(
                        minYCenterValue,
                        maxYCenterValue,
                        extremes.top
                    ).toInt()
                )
                rightVerticalStickValueState.emit(
                    it.chValue[RCControllerParser.RC_CHANNEL_04].toPercentage(
                        minYCenterValue,
                        maxYCenterValue,
                        extremes.top
                    ).toInt()
                )
                horizontalStickValueState.emit(
                    it.chValue[RCControllerParser.RC_CHANNEL_03].toPercentage(
                        minXCenterValue,
                        maxXCenterValue
                    ).toInt()
                )
                // Dials on channels 06 and 07 scale across the full extremes range from bottom to
                // top instead of the centre bounds.
                leftDialValueState.emit(
                    it.chValue[RCControllerParser.RC_CHANNEL_06].toPercentage(
                        extremes.bottom,
                        extremes.top
                    ).toInt()
                )
                rightDialValueState.emit(
                    it.chValue[RCControllerParser.RC_CHANNEL_07].toPercentage(
                        extremes.bottom,
                        extremes.top
                    ).toInt()
                )
            }
        }
    }
}
