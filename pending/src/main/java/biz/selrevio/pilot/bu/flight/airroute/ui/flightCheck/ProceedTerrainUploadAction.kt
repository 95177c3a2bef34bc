/*
 * Starts a route upload when invoked as a no-argument function, first deciding how to handle
 * terrain files. Inside one coroutine it reads the route's localDEMPaths. If that list is empty,
 * it clears terrainViewModel's path list and uploads. Otherwise exitTerrainFile decides between
 * raising the remove-terrain dialog flag and uploading with the route's paths. Every upload call
 * is given the same shared Compose states from the constructor.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TerrainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProceedTerrainUploadAction(
    private val scope: CoroutineScope,
    private val mission: Mission2,
    private val terrainViewModel: TerrainViewModel,
    private val showRemoveTerrainFileDialog: MutableState<Boolean>,
    private val viewModel: AirRouteViewModel,
    private val progress: MutableFloatState,
    private val uploadMissionStage: MutableState<RouteUploadStage>,
    private val selectedMissionUpload: MutableState<Boolean>,
    private val flightCheckVisible: MutableState<Boolean>,
    private val context: Context
) : () -> Unit {

    override operator fun invoke() {
        scope.launch {
            // 如果航线信息里没有本地地形文件就直接触发上传；如果有就调用比对；
            if (mission.route.coordinateSysParam.localDEMPaths.isEmpty()) {
                // The empty-path branch passes an empty list instead of skipping the update, so
                // the terrain path list is set on every upload path.
                terrainViewModel.updateLocalFilePathList(listOf());
                uploadMission(viewModel, mission, progress, uploadMissionStage, selectedMissionUpload, flightCheckVisible, context)
            } else {
                if (terrainViewModel.exitTerrainFile()) {//检查地形文件是否都是已经存在的
                    // No upload starts on this branch. Only the dialog flag changes, and nothing
                    // here resets it.
                    showRemoveTerrainFileDialog.value = true//是，所有文件都存在就提示是否继续上传
                } else{//否则更新本地地形文件列表并上传航线
                    // The paths come from the mission being uploaded, so the list set here matches
                    // the same route that is passed to uploadMission on the next line.
                    terrainViewModel.updateLocalFilePathList(mission.route.coordinateSysParam.localDEMPaths)
                    uploadMission(viewModel, mission, progress, uploadMissionStage, selectedMissionUpload, flightCheckVisible, context)
                }
            }
        }
    }
}
