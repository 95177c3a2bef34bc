/*
 * Converts each mission point with toMapLatLng and passes the whole list to
 * flightCheckViewModel.getAltitudeByLatLng. The trailing lambda calls m1_2.x with the
 * flight_message_bad_no_terrain_data string.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck

import android.content.Context
import androidx.compose.foundation.text.m1_2
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.util.toMapLatLng
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FlightCheckViewModel
import com.reebot.unigcs.R

internal suspend fun checkMissionAltitude(mission: Mission2, flightCheckViewModel: FlightCheckViewModel, context: Context) {
    val points = mission.points.map { it.toMapLatLng() }
    flightCheckViewModel.getAltitudeByLatLng(points) {
        m1_2.x(context, R.string.flight_message_bad_no_terrain_data, context, 0)
    }
}
