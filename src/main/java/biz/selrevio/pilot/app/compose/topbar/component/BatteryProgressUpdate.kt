/*
 * Copies battery percentages into three float states as fractions between 0 and 1, for progress
 * indicators to read.
 */
package biz.selrevio.pilot.app.compose.topbar.component

import androidx.compose.runtime.MutableFloatState

import biz.selrevio.core.flycontrol.controller.microservices.battery.SmartDroneBatteryInfo

internal suspend fun BatteryProgressUpdate(
    data: SmartDroneBatteryInfo,
    currentP: MutableFloatState,
    recommendP: MutableFloatState,
    forceP: MutableFloatState
) {
    // A negative reading leaves its state unchanged. Otherwise 45 becomes 0.45 and 130 is clamped
    // to 1.0.
    if (data.currentBattery >= 0) {
        currentP.floatValue = (data.currentBattery / 100f).coerceIn(0f, 1f)
    }
    if (data.recommendRtlPercent >= 0) {
        recommendP.floatValue = (data.recommendRtlPercent / 100f).coerceIn(0f, 1f)
    }
    if (data.forceRtlPercent >= 0) {
        forceP.floatValue = (data.forceRtlPercent / 100f).coerceIn(0f, 1f)
    }
}
