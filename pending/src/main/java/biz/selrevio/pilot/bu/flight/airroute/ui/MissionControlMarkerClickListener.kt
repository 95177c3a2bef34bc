/*
 * Decides whether a tapped map marker may open its info window. A marker qualifies only when it
 * has a tag and a mission state has arrived whose status differs from NO_MISSION. A qualifying
 * marker is shown and stored in showInfoMarker.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.log.Log2
import map.Marker2
import map.MarkerClickListener
import x5.eg
import x5.zg

class MissionControlMarkerClickListener(
    private val missionCurrentState: State<eg?>,
    private val showInfoMarker: MutableState<Marker2?>
) : MarkerClickListener {
    override fun onMarkerClick(marker: Marker2): Boolean {
        Log2.d("onMarkerClick, tag: ${marker.tag}", "AirRouteMapView")
        // 已收到任务状态且状态不是 NO_MISSION 时才能编辑航点
        val enableEditPoint = missionCurrentState.value != null
                && missionCurrentState.value?.c?.value != zg.NO_MISSION.value

        val tag = marker.tag
        // 是否支持编辑航点
        if (tag != null && enableEditPoint) {
            marker.showInfoWindow()
            // Records which marker's info window was just opened, for other readers of this state.
            showInfoMarker.value = marker
        }

        // Returns true for every click, whether or not the info window was shown.
        return true
    }
}
