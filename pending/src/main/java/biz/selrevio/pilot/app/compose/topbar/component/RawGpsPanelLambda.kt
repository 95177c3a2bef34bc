/*
 * Forwards the rawGps fixed at construction to ComposeTextUtils.RawGpsPanel, using the stored
 * changed value rather than the changedFlags given at invocation.
 */
package biz.selrevio.pilot.app.compose.topbar.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import flightsetting.ui.ComposeTextUtils
import kotlin.jvm.internal.Lambda
import telemetry.GpsRawMessage

class RawGpsPanelLambda(private val rawGps: GpsRawMessage?, private val changed: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // changed or 1 sets the lowest bit before y_2.r, so a stored 0 becomes 1 and 6 becomes 7.
        ComposeTextUtils.RawGpsPanel(
            rawGps = rawGps,
            composer = composer,
            changed = y_2.r(changed or 1)
        )
    }
}
