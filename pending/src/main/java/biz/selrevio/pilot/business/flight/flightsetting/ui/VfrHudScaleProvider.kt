package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.State
import telemetry.VfrHudState

/**
 * Scale provider for VFR HUD (dialValue * 6 - 240, 0 when no data)
 */
class VfrHudScaleProvider(private val vfrHudState: State<VfrHudState?>) : () -> Float {
    override fun invoke(): Float {
        // Example: dialValue 40 gives 0; missing state gives -240.
        return (vfrHudState.value?.dialValue ?: 0.0f) * 6 - 240
    }
}
