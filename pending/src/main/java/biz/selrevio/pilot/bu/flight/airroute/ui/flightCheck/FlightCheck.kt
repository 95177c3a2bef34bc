/*
 * Suspend cleanup that needs both view models, clears the mission before removing terrain files,
 * and reports the outcome through two caller-owned MutableState dialog flags the UI observes.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TerrainViewModel

import com.reebot.unigcs.R

// Clears the mission and all terrain files, then asks for a restart or reports the failure.
private suspend fun exitAndRemoveTerrain(
    viewModel: AirRouteViewModel?,
    terrainViewModel: TerrainViewModel?,
    showRemoveTerrainFileDialog: MutableState<Boolean>,
    showRestartDialog: MutableState<Boolean>,
    context : Context
){
    // If either view model is null it returns at once, leaving both dialog flags unchanged.
    viewModel?:return
    terrainViewModel?:return
    val isClearOk = viewModel.exitAndClearMission()
    // Terrain removal runs even when the mission clear failed, because both results are taken
    // before they are checked.
    val isDeleteTerrainOk = terrainViewModel.removeAllTerrainFile()
    if(isClearOk && isDeleteTerrainOk){
        // The removal dialog closes on both branches; only success opens the restart dialog.
        showRemoveTerrainFileDialog.value = false
        showRestartDialog.value = true
    }else{
        showRemoveTerrainFileDialog.value = false
        m1_2.x(context, R.string.clear_fail, context, 0)
    }
}
