/*
 * Recomposition lambda that calls RadarView again with all the radar, attitude and sensor
 * arguments it captured. It ignores the marker it receives.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.s_2
import biz.selrevio.pilot.airspace.database.DistanceSample

/**
 * 重组时重新调用 RadarView。
 */
internal class RadarViewWrapper(
    private val modifier: s_2,
    private val homeDegree: Float,
    private val headDegree: Int,
    private val roll: Float,
    private val pitch: Float,
    private val contentColor: Long,
    private val radarSensors: List<DistanceSample>?,
    private val brakeDistance: Float,
    private val warningDistance: Float,
    private val gridCircleCount: Int,
    private val isObstacleDistanceMode: Boolean,
    private val isRadarOnline: Boolean,
    private val changed: Int,
    private val changed1: Int,
    private val changedDefault: Int,
    ) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, marker: Int) {
        // Only the first changed word gets bit 0 set; changed1 goes through y_2.r without it, and
        // changedDefault is passed as is.
        RadarView(modifier, homeDegree, headDegree, roll, pitch, contentColor, radarSensors, brakeDistance, warningDistance, gridCircleCount, isObstacleDistanceMode, isRadarOnline, composer, y_2.r(changed or 1), y_2.r(changed1), changedDefault)
    }
}
