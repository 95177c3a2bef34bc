/*
 * Asks the view model to exit and clear the mission, then shows the outcome in a toast. It then
 * downloads the mission again and clears the waypoint and polygon drawings from the given lists
 * and state. Last, it calls the optional callback.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.fragment.app.u_2
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import com.reebot.unigcs.R
import java.util.LinkedList
import logging.AppLogger
import map.Polyline2
import shape.Polygon

internal suspend fun runExitAndClearMission(
    model: AirRouteViewModel,
    context: Context,
    onMissionCleared: (() -> Unit)?,
    wayPointNodeLinkedList: LinkedList<WayPointNode>,
    polygonNodeLinkedList: LinkedList<WayPointNode>,
    polylineList: List<Polyline2>,
    polygon: MutableState<Polygon?>,
    convexHullBorder: MutableState<Polyline2?>,
    polyline: MutableState<Polyline2?>,
) {
    // The result only picks the toast text. Every later step runs whether or not the exit
    // succeeded.
    val exitSuccess = model.exitAndClearMission()
    // A duration of 0 is Toast.LENGTH_SHORT.
    Toast.makeText(
        context,
        if (exitSuccess) R.string.exit_clear_mission_success else R.string.exit_clear_mission_fail,
        0
    ).show()
    // Progress is written only to the log.
    model.downloadMission { progress ->
        u_2.r("download mission progress: ", progress, AppLogger, "AirRouteMapView", 4)
    }
    clearWaypointNodes(wayPointNodeLinkedList)
    clearPolygon(polygonNodeLinkedList, polylineList, polygon, convexHullBorder, polyline)
    onMissionCleared?.invoke()
}
