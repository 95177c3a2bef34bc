/*
 * Captures the voltage text and its low and critically low flags, then passes them unchanged to
 * voltageText when invoked.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.Composable

internal class VoltageTextWrapper(
    private val voltText: String,
    private val isLowVoltage: Boolean,
    private val isCriticalLowVoltage: Boolean
) {
    @Composable
    operator fun invoke() {
        voltageText(voltText, isLowVoltage, isCriticalLowVoltage)
    }
}
