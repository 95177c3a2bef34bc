/*
 * Routes an imported route file by its extension. Txt and waypoints files are parsed straight into
 * a mission. Kml files are handed back to the UI so a route type can be chosen first. Any other
 * extension is reported as an unsupported import. Parse results come back through the two callback
 * objects passed in: one applies the mission to the edit state and the map, and the other reports
 * a format error.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import mapapi.MapController
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.map.utils.WayPointsKmlImportUtils
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class ImportFileCoroutine(
    private val viewModel: AirRouteViewModel,
    private val file: File,
    private val mapView: MapController,
    private val selectedMission: MutableState<Mission2?>,
    private val airRouteType: MutableState<AirRouteMenuType>,
    private val isInEditMode: MutableState<Boolean>,
    private val context: Context,
    private val showSelectRouteType: MutableState<Boolean>,
    private val importFile: MutableState<File?>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The waypoint speed from the view model is passed to the parser as a Float.
        val wpSpeed = viewModel.getWpSpeed().toFloat()
        val ext = file.extension
        // The comparison is case-sensitive, so ROUTE.TXT falls through to the unsupported branch.
        if (ext == "txt" || ext == "waypoints") {
            WayPointsKmlImportUtils.getMissionByWayPoints(
                file,
                wpSpeed,
                MissionImportedCallback(
                    mapView,
                    selectedMission,
                    airRouteType,
                    isInEditMode
                ),
                ImportFormatErrorAction(viewModel, file, context)
            )
        } else if (ext == "kml") {
            // Nothing is parsed here for kml. The flag opens the route-type choice, and the file
            // is stored for whatever handles that choice.
            showSelectRouteType.value = true
            importFile.value = file
        } else {
            // Unlike the format-error path, no toast is shown here; the failure is only reported.
            viewModel.reportMissionFileTransfer(
                operation = "IMPORT",
                fileType = ext,
                flightId = null,
                isSynchronized = false,
                errorCause = "UNSUPPORTED_FORMAT",
            )
        }
    }
}
