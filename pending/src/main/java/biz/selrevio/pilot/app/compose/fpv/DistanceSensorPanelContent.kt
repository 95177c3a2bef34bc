/*
 * Composable that passes the distance sensor and speed unit straight to DistanceIndicator and adds
 * no layout of its own.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composable
import sensors.DistanceSensor
import app.logfile.SpeedUnit

/** Recomposes the distance indicator. */
@Composable
private fun DistanceSensorPanelContent(
    distanceSensor: DistanceSensor,
    speedUnit: SpeedUnit,
) {
    DistanceIndicator(distanceSensor, speedUnit)
}
