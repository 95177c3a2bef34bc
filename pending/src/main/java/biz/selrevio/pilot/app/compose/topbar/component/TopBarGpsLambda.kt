/*
 * Forwards gpsType, rawGps and gps2Raw, all fixed at construction, to
 * ComposeTextUtils.GpsStatusBar together with the stored changed value. The changedFlags given at
 * invocation are not read.
 */
package biz.selrevio.pilot.app.compose.topbar.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import flightsetting.ui.ComposeTextUtils
import kotlin.jvm.internal.Lambda
import messages.GpsMode
import telemetry.Gps2RawMessage
import telemetry.GpsRawMessage

class TopBarGpsLambda(private val gpsType: GpsMode, private val rawGps: GpsRawMessage?, private val gps2Raw: Gps2RawMessage?, private val changed: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The or 1 forces the lowest bit on before y_2.r: 4 becomes 5, and 5 stays 5.
        ComposeTextUtils.GpsStatusBar(
            gpsType = gpsType,
            rawGps = rawGps,
            gps2Raw = gps2Raw,
            composer = composer,
            changed = y_2.r(changed or 1)
        )
    }
}
