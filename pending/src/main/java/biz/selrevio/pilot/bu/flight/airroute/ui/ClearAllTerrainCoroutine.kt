/*
 * Suspending block, usable as a coroutine body, that clears the current mission and then all
 * terrain files. On success it closes the remove-terrain dialog and opens a restart dialog. On any
 * failure it closes the dialog and shows a short toast.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TerrainViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope

internal class ClearAllTerrainCoroutine(
    private val viewModel: AirRouteViewModel,
    private val terrainViewModel: TerrainViewModel,
    private val showRemoveTerrainFileDialog: MutableState<Boolean>,
    private val showRestartDialog: MutableState<Boolean>,
    private val context: Context,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val removeMission = viewModel.exitAndClearMission()
        // Terrain removal runs even if mission clearing returned false. The two results are only
        // combined afterwards.
        val removeTerrain = terrainViewModel.removeAllTerrainFile()
        if (removeMission && removeTerrain) {
            showRemoveTerrainFileDialog.value = false
            showRestartDialog.value = true
        } else {
            // The dialog is closed on both branches, so it never stays open after an attempt.
            showRemoveTerrainFileDialog.value = false
            Toast.makeText(context, context.getString(R.string.clear_fail), Toast.LENGTH_SHORT).show()
        }
    }
}
