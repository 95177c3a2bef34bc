/*
 * Shows and edits a waypoint mission's settings: its name, whether it follows terrain, which
 * terrain files to use and the height mode. Values are read from WayPointViewModel flows with
 * collectAsState, and each edit goes back through the view model's setters, so the screen redraws
 * from the updated flows instead of holding copies. Local remembered flags only control the
 * dropdown and two dialogs. For non-rover vehicles, the terrain switch and the height-mode
 * dropdown exclude each other: while terrain following is on, the file picker replaces the
 * height-mode choice.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.screens.isUavLite
import app.util.MathUtil
import biz.selrevio.pilot.bu.flight.airroute.component.DropdownLayout
import biz.selrevio.pilot.bu.flight.airroute.component.MultipleFileSelectDialog
import biz.selrevio.pilot.bu.flight.airroute.component.SingleBtnDialog
import biz.selrevio.pilot.bu.flight.airroute.model.HeightMode
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TerrainViewModel
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.WayPointViewModel
import com.reebot.unigcs.R
import d6.VehicleType
import kotlinx.coroutines.launch
import java.io.File

/**
 * Declares the screen's composable entry point. The vehicle type and the build checks decide which
 * settings rows are shown.
 */
@Composable
fun WayPointHome(
    viewModel: WayPointViewModel,
    mavType: VehicleType,
    showRemoveTerrainFileDialog: MutableState<Boolean>,
    terrainViewModel: TerrainViewModel
) {
    val missionName by viewModel.missionNameState.collectAsState()
    // The list is rebuilt on each recomposition, and its order is ALT then ASL. Entries are
    // matched against heightMode by enum ordinal, not by list position.
    val options = listOf(
        HeightModeData(HeightMode.ALT, stringResource(R.string.height_mode_relative)),
        HeightModeData(HeightMode.ASL, stringResource(R.string.height_mode_absolute))
    )
    val followTerrain by viewModel.followTerrain.collectAsState()
    // Holds a HeightMode ordinal as an Int, as the lookup at the dropdown shows. For example,
    // HeightMode.ASL.ordinal selects the "absolute" entry.
    val heightMode by viewModel.heightMode.collectAsState()
    val terrainPaths by viewModel.localDemPaths.collectAsState()
    val coroutineScope = rememberCoroutineScope()

    // The warning flag uses a delegated var, but the file-dialog flag is kept as a MutableState
    // object, so it is read and written through .value below.
    var showTerrainWarnDialog by remember { mutableStateOf(false) }
    val showMultipleFileSelectDialog = remember { mutableStateOf(false) }
    var expanded by remember { mutableStateOf(false) }
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(id = R.string.way_point_fly), style = MaterialTheme.typography.titleMedium)

        HorizontalDivider()

        TextField(
            value = missionName,
            onValueChange = { viewModel.setMissionName(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(R.string.mission_name)) }
        )

        // Terrain settings appear for non-rover vehicles unless the build is lite without
        // MathUtil.enabled. For example, isUavLite() true with MathUtil.enabled false hides this
        // whole block.
        if (mavType != VehicleType.GROUND_ROVER && (!isUavLite() || MathUtil.enabled)) {
            HorizontalDivider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(text = stringResource(R.string.height_mode_terrain))
                Switch(
                    checked = followTerrain,
                    onCheckedChange = { checked ->
                        coroutineScope.launch {

                            // Turning terrain following off needs no check and shows no warning.
                            if (!checked) {
                                viewModel.updateFollowTerrain(checked)
                                return@launch
                            }

                            // When MathUtil.enabled is set, the token check is skipped. Either
                            // way, the warning dialog is raised before the flag is stored.
                            if (MathUtil.enabled) {
                                showTerrainWarnDialog = true
                                viewModel.updateFollowTerrain(checked)
                            } else {
                                // Terrain following requires a valid login token
                                val flag = viewModel.verifyTokenValid()
                                // When the token is invalid the view model is not updated, so the
                                // switch, which mirrors followTerrain, stays off and only the
                                // toast appears.
                                if (!flag) {
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.login_and_use),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return@launch
                                }
                                showTerrainWarnDialog = true
                                viewModel.updateFollowTerrain(checked)
                            }
                        }
                    },
                    modifier = Modifier
                        .scale(1f)
                        .size(35.dp)
                )
            }

            // The file picker row exists only while terrain following is on, and tapping anywhere
            // on the row opens the selection dialog.
            if (followTerrain) {
                HorizontalDivider()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clickable {
                            showMultipleFileSelectDialog.value = true
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = stringResource(R.string.select_terrain_file))
                    Row {
                        // The count label is omitted when no files are selected, leaving only the
                        // arrow icon.
                        if (terrainPaths.isNotEmpty()) {
                            Text(text = stringResource(R.string.file_count, terrainPaths.size))
                        }
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.ic_airroute_right_arrow),
                            contentDescription = null
                        )
                    }
                }
            }
        }

        // While terrain following is on, the height mode cannot be changed here. It is hidden, but
        // the stored value is left untouched.
        if (mavType != VehicleType.GROUND_ROVER && !followTerrain) {
            HorizontalDivider()
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = it }
            ) {
                val findItem = options.find {
                    it.mode.ordinal == heightMode
                }
                // If heightMode matches no option's ordinal, the field shows an empty label
                // instead of failing.
                val name = findItem?.name ?: ""
                TextField(
                    value = name,
                    onValueChange = {},
                    readOnly = true,
                    modifier = Modifier
                        .menuAnchor()
                        .fillMaxWidth(),
                    label = { Text(text = stringResource(R.string.height_mode)) },
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                    },
                    singleLine = true,
                    colors = ExposedDropdownMenuDefaults.textFieldColors()
                )

                // The dropdown's visibility is driven by the same expanded flag as the anchor
                // field. Dismissing it resets the flag so the trailing icon flips back.
                DropdownLayout(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                ) {
                    // Selecting an item stores the enum's ordinal, matching how the field above
                    // looks up the current name, and then collapses the menu.
                    options.forEach { selectionOption ->
                        DropdownMenuItem(
                            text = {
                                Text(
                                    text = selectionOption.name,
                                    style = MaterialTheme.typography.bodyLarge
                                )
                            },
                            onClick = {
                                viewModel.updateHeightMode(selectionOption.mode.ordinal)
                                expanded = false
                            },
                            contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                        )
                    }
                }
            }
        }
    }

    // The dialogs are placed after the Column, so they are composed on top of the settings. The
    // single button only clears the flag.
    if (showTerrainWarnDialog) {
        SingleBtnDialog(
            null,
            stringResource(R.string.height_mode_terrain),
            stringResource(R.string.terrain_warn)
        ) { showTerrainWarnDialog = false }
    }

    if (showMultipleFileSelectDialog.value) {
        // The stored paths are turned into a set of File objects to preselect the current choices.
        // Duplicate paths collapse into one entry.
        val files = terrainPaths.map { File(it) }.toSet()
        // The confirmed selection is saved as absolute paths through the view model, replacing the
        // previous list, and then the dialog closes. Dismissing without confirming leaves the
        // paths unchanged.
        MultipleFileSelectDialog(
            title = stringResource(R.string.select_terrain_file),
            selectedFiles = files,
            onDismiss = { showMultipleFileSelectDialog.value = false }) { selected ->
            viewModel.updateLocalDemPaths(selected.map { it.absolutePath })
            showMultipleFileSelectDialog.value = false
        }
    }

}
