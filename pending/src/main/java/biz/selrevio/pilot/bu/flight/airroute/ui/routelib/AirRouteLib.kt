/*
 * Shows a foldable side panel of saved flight missions that can be searched, switched between a
 * local list and a cloud list, multi-selected for upload or download, deleted after confirmation
 * and exported to a waypoints file. AirRouteLib owns the panel state and hands MutableState
 * objects down, so MissionSourceSelector and every MissionItem read and change the same
 * selection-mode, source and loading flags. Local missions come from the view model's mission
 * flow, while cloud missions are copied into a state list only when the cloud button starts a
 * fetch. Item actions reach the caller as callbacks, except deletion, which first records a
 * pending mission that opens a confirm dialog.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import android.annotation.SuppressLint
import android.icu.text.SimpleDateFormat
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import biz.selrevio.pilot.bu.flight.airroute.component.ConfirmDialog
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.saveToWaypoints
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteLibViewModel
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.DroneGlobalPosition
import com.reebot.unigcs.R
import config.isUavLite
import kotlinx.coroutines.launch
import mavlink.AutopilotType
import mavlink.VehicleType
import org.slf4j.helpers.g_2
import app.logfile.SpeedUnit
import util.formatDistance
import widget.IconTextButton
import java.util.Date
import java.util.Locale

private const val TAG = "FpvScreen"

/**
 * Hosts the whole panel: a toggle icon, then an animated column with the search field and mission
 * list, with MissionSourceSelector drawn over the same area. Selecting and editing go straight to
 * the caller's callbacks. Deleting goes through the confirm dialog at the end of this function.
 */
@SuppressLint("MutableCollectionMutableState")
@Composable
fun AirRouteLib(
    modifier: Modifier = Modifier,
    onMissionSelected: (Mission2?) -> Unit = {},
    onEditMission: (Mission2?) -> Unit = {},
    onMissionDelete : (Mission2) -> Unit ={},

    // region ViewModels
    viewModel: AirRouteLibViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
    airRouteViewModel: AirRouteViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
    // endregion
) {
    // Kept as a State rather than delegated, so the filter below reads missionList.value and
    // reruns on every recomposition.
    val missionList = viewModel.missionFlow.collectAsState()
    val droneGlobalPosition by airRouteViewModel.droneGlobalPosition.collectAsState()
    val speedUnit by viewModel.speedUnitFlow.collectAsState()
    var text by remember { mutableStateOf("") }
    // Case-insensitive substring match on the mission name. The result is used only for the local
    // source; the cloud list is always shown unfiltered.
    val filterMission = missionList.value.filter {
        it.name.contains(text, ignoreCase = true)
    }

    // True while the panel is hidden. It drives the toggle icon's drawable, its offset and the
    // AnimatedVisibility below.
    val fold = remember {
        mutableStateOf(false)
    }

    // Last measured pixel width of the panel column, written by onSizeChanged. It keeps its value
    // while the panel is hidden, so the fold animation still knows how far to move the icon.
    val foldWidth = remember {
        mutableIntStateOf(0)
    }

    // While folded, the toggle icon slides by the measured width of the panel
    val foldOffSet by animateIntOffsetAsState(
        if (fold.value) IntOffset(foldWidth.intValue, 0) else IntOffset.Zero
    )

    // A non-null value means the confirm dialog is showing for that mission. Clearing it, on
    // confirm or dismiss, closes the dialog.
    var missionToBeDelete by remember { mutableStateOf<Mission2?>(null) }

    // Chooses which list the LazyColumn shows and whether delete goes to the view model's local
    // delete or to deleteByMissionIds.
    val isLocalMission = remember {
        mutableStateOf(true)
    }

    // Shared selection-mode flag. A long press on any MissionItem turns it on. Cancel, a finished
    // upload or a finished download turns it off. Every item and the source selector switch layout
    // on it.
    val showCheckbox = remember {
        mutableStateOf(false)
    }

    // Missions ticked in selection mode. Each item's checked state is decided by membership in
    // this list, and upload and download both work on it.
    val selectedMissionList = remember {
        mutableStateListOf<Mission2>()
    }
    // Filled only by the fetchCloudMissions callback. It is cleared before the new results are
    // added, so repeated cloud clicks replace the list rather than append to it.
    val cloudMissionList = remember {
        mutableStateListOf<Mission2>()
    }

    // False while an upload is running. The selector then shows a spinner instead of the upload
    // and download buttons.
    val enableLoad = remember {
        mutableStateOf(true)
    }

    // Starts true, so the first switch to cloud shows a spinner until the fetch callback sets it
    // false. It is not reset when returning to local, because the local view never reads it.
    val showSelectProgressIndicator = remember {
        mutableStateOf(true)
    }

    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    Row(modifier) {
        // Toggles fold. foldOffSet moves the icon right by the panel's measured width while
        // folded. For example, a 600 px panel shifts the icon by IntOffset(600, 0).
        Icon(
            painter = painterResource(
                id = if (fold.value) R.drawable.ic_indent_left else R.drawable.ic_indent_right
            ),
            contentDescription = "",
            modifier = Modifier
                .offset { foldOffSet }
                .clickable { fold.value = !fold.value }
                .background(MaterialTheme.colorScheme.surfaceDim, MaterialTheme.shapes.extraSmall)
                .padding(4.dp)
        )

        // Slides the panel out to the left by its own width while fading, and slides it back in
        // starting at 30% alpha.
        AnimatedVisibility(visible = !fold.value,
            enter = slideInHorizontally { width -> -width } + fadeIn(initialAlpha = 0.3f),
            exit = slideOutHorizontally { width -> -width } + fadeOut()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                    .padding(horizontal = 8.dp, vertical = 16.dp)
                    .onSizeChanged { foldWidth.intValue = it.width },
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Search field
                TextField(
                    value = text,
                    onValueChange = {
                        text = it
                    },
                    leadingIcon = {
                        Icon(Icons.Default.Search, "search")
                    }
                )
                // The bottom padding leaves room under the list, where MissionSourceSelector pins
                // its buttons to the bottom of the same area.
                LazyColumn(
                    modifier = Modifier.padding(bottom = 30.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    val missions = if (isLocalMission.value) filterMission else cloudMissionList
                    // In cloud mode a pending fetch replaces the whole list with one spinner item.
                    // Local mode always renders the filtered missions.
                    if (!isLocalMission.value && showSelectProgressIndicator.value) {
                        item {
                            CircularProgressIndicator(Modifier.size(32.dp))
                        }
                    } else {
                        // Only the local source shows the update button on each item. Tapping
                        // delete only records the mission; nothing is removed until the dialog
                        // confirms.
                        items(missions) { mission ->
                            MissionItem(
                                mission = mission,
                                speedUnit = speedUnit,
                                droneGlobalPosition = droneGlobalPosition,
                                checked = selectedMissionList.contains(mission),
                                showUpdateButton = isLocalMission.value,
                                onClick = {
                                    onMissionSelected(mission)
                                },
                                onEdit = {
                                    onEditMission(mission)
                                },
                                onDelete = {
                                    missionToBeDelete = mission
                                },
                                onFavoriteChanged = { },
                                showCheckbox = showCheckbox,
                                onCheckedChange = { checked ->
                                    if (checked) {
                                        // Adding an already-ticked mission again is possible only
                                        // if the checkbox reports true twice. Removal drops one
                                        // matching entry.
                                        selectedMissionList.add(mission)
                                    } else {
                                        selectedMissionList.remove(mission)
                                    }
                                },
                                airRouteViewModel = airRouteViewModel
                            )
                        }
                    }
                }
            }
            // Drawn after the Column inside AnimatedVisibility, so it fills the same space on top
            // of the list and hides together with it when the panel folds.
            MissionSourceSelector(
                enableLoad = enableLoad,
                showCheckbox = showCheckbox,
                isLocalMission = isLocalMission,
                onSelectCloudClick = {
                    showSelectProgressIndicator.value = true
                    viewModel.fetchCloudMissions(context) { missions ->
                        cloudMissionList.clear()
                        // The spinner is cleared only in this callback, so if the fetch never
                        // calls back, the cloud view keeps showing the spinner.
                        cloudMissionList.addAll(missions)
                        showSelectProgressIndicator.value = false
                    }
                },
                onExitClick = {
                    selectedMissionList.clear()
                },
                onUploadToCloud = {
                    enableLoad.value = false
                    viewModel.uploadMissions(selectedMissionList.toList(), context) {
                        enableLoad.value = true
                        showCheckbox.value = false
                        selectedMissionList.clear()
                    }
                },
                onDownloadToLocal = {
                    scope.launch {
                        // Runs in the composition's coroutine scope. Selection mode is left and
                        // the selection cleared only after downloadMissions returns; if it throws,
                        // both stay as they were.
                        viewModel.downloadMissions(selectedMissionList.toList(), context)
                        showCheckbox.value = false
                        selectedMissionList.clear()
                    }
                }
            )
        }
    }

    // The dialog is part of the composition only while a mission is pending deletion.
    if (missionToBeDelete != null) {
        val deleteText = stringResource(R.string.air_route_lib_delete_mission)
        ConfirmDialog(
            title = null,
            text = deleteText,
            onConfirm = {
                if (isLocalMission.value) {
                    // For local missions the caller's callback runs before the view model deletes
                    // the mission. After that the pending mission is cleared, which closes the
                    // dialog at once.
                    onMissionDelete.invoke(missionToBeDelete!!)
                    viewModel.deleteMission(missionToBeDelete!!)
                    missionToBeDelete = null
                } else {
                    // Cloud deletion needs the mission id. Without one, confirm returns early and
                    // missionToBeDelete keeps its value.
                    if (missionToBeDelete!!.id == null) {
                        return@ConfirmDialog
                    }
                    // The first lambda runs on success and the second on failure; both close the
                    // dialog.
                    viewModel.deleteByMissionIds(listOf(missionToBeDelete!!.id!!), {
                        // The removal must come before the field is nulled. In the other order,
                        // remove(null) would leave the deleted mission in the cloud list.
                        cloudMissionList.remove(missionToBeDelete)
                        missionToBeDelete = null
                    }, {
                        missionToBeDelete = null
                    })
                }
            },
            onDismiss = { missionToBeDelete = null }
        )
    }
}

/**
 * Bottom button bar with two modes chosen by showCheckbox. In normal mode it offers local and
 * cloud source buttons, the active one tinted with the primary color. In selection mode it offers
 * cancel plus a single action slot. It only writes to the states it is given and reports the rest
 * through callbacks.
 */
@Composable
fun MissionSourceSelector(
    enableLoad: MutableState<Boolean>,
    showCheckbox: MutableState<Boolean>,
    isLocalMission: MutableState<Boolean>,
    onSelectCloudClick: () -> Unit,
    onExitClick: () -> Unit,
    onUploadToCloud: () -> Unit,
    onDownloadToLocal: () -> Unit
) {
    Box(Modifier.fillMaxSize()) {
        Row(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp)
        ) {
            // Normal mode. Tapping local only flips the flag. Tapping cloud flips it and also
            // starts a new fetch through onSelectCloudClick on every press.
            if (!showCheckbox.value) {
                IconTextButton(
                    modifier = Modifier.padding(end = 8.dp),
                    onClick = { isLocalMission.value = true },
                    text = stringResource(R.string.local_route)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_local),
                        contentDescription = "",
                        tint = if (isLocalMission.value) MaterialTheme.colorScheme.primary else LocalContentColor.current
                    )
                }
                // On the lite build the cloud source button is not composed, so that build can
                // only show local missions.
                if (!isUavLite) {
                    IconTextButton(
                        modifier = Modifier.padding(start = 8.dp),
                        onClick = {
                            isLocalMission.value = false
                            onSelectCloudClick()
                        },
                        text = stringResource(R.string.cloud_route)
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_cloud),
                            contentDescription = "",
                            tint = if (!isLocalMission.value) MaterialTheme.colorScheme.primary else LocalContentColor.current
                        )
                    }
                }
            } else {
                Row {
                    // Leaves selection mode first, then lets the parent clear the selected
                    // missions.
                    IconTextButton(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(60.dp),
                        onClick = {
                            showCheckbox.value = false
                            onExitClick()
                        },
                        text = stringResource(R.string.cancel_operation)
                    ) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }

                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .padding(4.dp)
                            .background(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.shapes.extraSmall)
                            .clickable { },
                        contentAlignment = Alignment.Center
                    ) {
                        // Picks the action from the current source: upload when local and not
                        // lite, download when cloud. A local list on the lite build leaves the
                        // slot empty. While enableLoad is false, the slot shows a spinner.
                        if (enableLoad.value) {
                            if (isLocalMission.value && !isUavLite) {
                                IconTextButton(
                                    onClick = onUploadToCloud,
                                    text = stringResource(R.string.upload_to_cloud)
                                ) {
                                    Icon(Icons.Default.KeyboardArrowUp, contentDescription = null)
                                }
                            } else if (!isLocalMission.value) {
                                IconTextButton(
                                    onClick = onDownloadToLocal,
                                    text = stringResource(R.string.download_to_local)
                                ) {
                                    Icon(Icons.Default.KeyboardArrowDown, contentDescription = null)
                                }
                            }
                        } else {
                            CircularProgressIndicator(Modifier.size(32.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Small icon-and-label pair used for the card's statistics row.
 */
@Composable
fun MissionCardItem (name: String, painter: Painter) {
    Row (horizontalArrangement = Arrangement.spacedBy(space = 4.dp), verticalAlignment = Alignment.CenterVertically){
        Icon(painter, contentDescription = null)
        Text(text = name, style = MaterialTheme.typography.labelMedium)
    }
}

/**
 * One mission card. It shows the name, the route distance formatted for the current speed unit,
 * and the update date when one is set. Its side column holds update, export and delete actions. In
 * selection mode that column is swapped for a checkbox. Export asks for a vehicle type, then a
 * file location, and writes the mission as a waypoints file.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MissionItem(
    mission: Mission2,
    speedUnit: SpeedUnit,
    droneGlobalPosition: DroneGlobalPosition? = null,
    checked: Boolean,
    showUpdateButton: Boolean = true,
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
    onEdit: () -> Unit = {},
    onDelete: () -> Unit,
    onFavoriteChanged: (Boolean) -> Unit,
    showCheckbox: MutableState<Boolean>,
    onCheckedChange: (Boolean) -> Unit,
    airRouteViewModel: AirRouteViewModel
)
{
    val missionFavouriteState = remember { mutableStateOf(mission.favorite) }
    val vehicleType = stringArrayResource(id = R.array.mav_type)
    // Index of the entry picked from the mav_type string array. 0 maps to VehicleType.GENERIC and
    // the "MULTIROTOR" report label; any other index maps to FIXED_WING and "VTOL_FIXED_WING". It
    // starts at 1 but is always overwritten before the file picker launches.
    val vehicleTypeWithIndex = remember { mutableIntStateOf(1) }
    val expanded = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // System create-document picker. A null uri, when the user backs out, skips writing and
    // reporting.
    val newFile = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.CreateDocument("*/*")
    ) { uri: Uri? ->
        if (uri != null) {
            try {
                // If openOutputStream returns null, nothing is written and no transfer report is
                // sent. use closes the stream even when saveToWaypoints throws.
                context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                    val originalMavCmd = if (vehicleTypeWithIndex.intValue == 0) VehicleType.GENERIC else VehicleType.FIXED_WING
                    mission.saveToWaypoints(
                        AutopilotType.ARDUPILOTMEGA,
                        originalMavCmd,
                        outputStream,
                        droneGlobalPosition
                    )
                    // The success report is sent only after saveToWaypoints returns without
                    // throwing.
                    airRouteViewModel.reportMissionFileTransfer(direction = "EXPORT",
                        fileType = "waypoints",
                        success = true,
                        triggerPoint = "POINT", missionId = mission.id,
                        droneModel = if(vehicleTypeWithIndex.intValue == 0) "MULTIROTOR" else "VTOL_FIXED_WING")
                }
            } catch (e: Exception) {
                // Any failure while opening or writing is caught here and reported with success =
                // false. The same vehicle-type mapping is used for the drone model.
                e.printStackTrace()
                airRouteViewModel.reportMissionFileTransfer(direction = "EXPORT",
                    fileType = "waypoints",
                    success = false,
                    triggerPoint = "POINT", missionId = mission.id,
                    droneModel = if(vehicleTypeWithIndex.intValue == 0) "MULTIROTOR" else "VTOL_FIXED_WING")
            }
        }
    }

    // A long press turns on selection mode for every card, since showCheckbox is shared, except on
    // the lite build, where it does nothing. A plain tap always goes to onClick.
    Card(
        Modifier
            .combinedClickable(
                onLongClick = {
                    if (!isUavLite) {
                        showCheckbox.value = true
                        onLongClick()
                    }
                },
                onClick = { onClick() }
            )
            .size(260.dp, 150.dp)
    ) {
        Row(
            Modifier
                .fillMaxSize()
                .padding(8.dp)
        ) {
            // Takes four fifths of the row width; the action column or checkbox gets the remaining
            // fifth.
            Column(
                modifier = Modifier
                    .weight(4f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceAround
            ) {
                Row (horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically){
                    Icon(painter = painterResource(id = R.drawable.ic_air_route_indicator), contentDescription = null)
                    Text(text = mission.name, style = MaterialTheme.typography.labelLarge)
                }
                Row (horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically){
                    MissionCardItem(name = formatDistance(mission.route.distance, speedUnit), painter = painterResource(id = R.drawable.ic_air_route_distance))

                    // An updateTime of 0 is treated as unset, so no date is shown. Other values
                    // are read as epoch milliseconds and formatted as year-month-day in the
                    // default locale and time zone.
                    if (mission.updateTime!=0L){
                        val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                            Date(mission.updateTime)
                        )
                        Text(text = formattedDate, style = MaterialTheme.typography.labelMedium)
                    }
                }
            }

            // Actions are hidden in selection mode so that only the checkbox can change the card.
            if (!showCheckbox.value) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // False for cloud missions, so only local missions can be opened for editing.
                    if (showUpdateButton) {
                        IconTextButton(
                            onClick = { onEdit() },
                            text = stringResource(R.string.air_route_update)
                        ) {
                            Icon(Icons.Default.Edit, contentDescription = null)
                        }
                    }
                    Box {
                        IconTextButton(
                            onClick = { expanded.value = !expanded.value },
                            text = stringResource(R.string.air_route_export)
                        ) {
                            Icon(Icons.Default.Share, contentDescription = null)
                        }
                        // Vehicle type picker; choosing one starts the export
                        g_2.w(expanded.value, { expanded.value = false }, AnchorPosition.BOTTOM_CENTER) {
                            Column {
                                // Each row uses its array position as the vehicle type index.
                                // Tapping a row records the index, closes the menu and opens the
                                // file picker with the mission name as the suggested file name.
                                vehicleType.forEachIndexed { index, item ->
                                    Text(
                                        text = item,
                                        modifier = Modifier
                                            .clickable {
                                                vehicleTypeWithIndex.intValue = index
                                                expanded.value = false
                                                newFile.launch(mission.name)
                                            }
                                            .padding(8.dp)
                                    )
                                }
                            }
                        }
                    }

                    // Only reports the request upward; AirRouteLib then asks for confirmation.
                    IconTextButton(
                        onClick = { onDelete() },
                        text = stringResource(R.string.air_route_delete)
                    ) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                }
            }

            // The ticked state comes from the parent's selected list, and each toggle is reported
            // upward for the parent to add or remove the mission.
            if (showCheckbox.value) {
                Checkbox(
                    checked = checked,
                    onCheckedChange = { onCheckedChange(it) },
                    modifier = Modifier
                        .scale(1f)
                        .size(32.dp)
                )
            }
        }
    }
}
