/*
 * Compose screen for building or editing a waypoint mission held in WayPointViewModel. On entry it
 * loads the given mission, or creates a new one, and keeps a deep copy as a snapshot. It then
 * shows a save and abandon bar, a panel of route figures, and a collapsible side panel that
 * switches between the home, line and point submenus. The snapshot is compared with
 * viewModel.currentMission when the user goes back, to decide whether to ask about saving. A
 * successful save from the bar refreshes the snapshot, so later back presses compare against the
 * saved state.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import android.widget.Toast

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import biz.selrevio.pilot.bu.flight.airroute.component.ConfirmDialog
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.MissionWayPoint
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TerrainViewModel
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.WayPointViewModel

import com.reebot.unigcs.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import log.Logger

import org.osmdroid.util.GeoPoint

import flightsetting.ui.ComposeTextUtils

import vehicle.AutopilotType
import vehicle.VehicleType

import widget.IconTextButton

@Composable
fun WayPointSetting(
    modifier: Modifier,
    mission: Mission2? = null,
    mavType: VehicleType = VehicleType.QUADROTOR,
    autopilot: AutopilotType,
    showRemoveTerrainFileDialog: MutableState<Boolean>,
    terrainViewModel: TerrainViewModel,
    viewModel: WayPointViewModel = hiltViewModel(),
    onWayPointPositionChanged: (index: Int, coordinate: GeoPoint) -> Unit,
    onEditWayPoint: (mwp: MissionWayPoint?) -> Unit,//点击航点进入编写航点参数
    onMissionSaved: (mission: Mission2) -> Unit,//保存航线
    onMissionCancel: (() -> Unit)? = null,//取消返回
    createFinishCallback: () -> Unit,
    onUpdateWayPointAction: (index: Int) -> Unit,
) {
    // Which submenu the side panel shows. It starts on HOME and changes through the three menu
    // buttons, the selected-item effect below and the empty-mission fallback.
    var mwpMenu by remember { mutableStateOf(WayPointMenu.HOME) }
    val wayPointCount by viewModel.missionItemCountState.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val speedUnit by viewModel.speedUnitFlow.collectAsState()
    var isCollapse by remember { mutableStateOf(false) }
    // Width in pixels by which the fold icon shifts once the panel is collapsed. It stays 0 until
    // the panel is first measured, so collapsing before then moves the icon by nothing.
    var foldWidth by remember { mutableIntStateOf(0) }
    // Shifts the fold icon along with the panel while it slides out
    val foldOffset by animateIntOffsetAsState(targetValue = if (isCollapse) IntOffset(foldWidth, 0) else IntOffset.Zero)
    var isDataChange by remember { mutableStateOf(false) }
    // Deep copy of the mission as last loaded or saved. It stays null until the first
    // LaunchedEffect has run, and the back handler treats null as "nothing to save".
    var cachedMission by remember { mutableStateOf<Mission2?>(null) }
    // Controls the save-or-discard ConfirmDialog, which only the back handler opens.
    var showExitCreate by remember { mutableStateOf(false) }
    val totalDistance by viewModel.getDistance().collectAsState()
    val expectedTime by viewModel.getExpectTime().collectAsState()
    val waypointCount by viewModel.missionItemCountState.collectAsState()
    val photoCount by viewModel.getPhotoCount().collectAsState()
    val selectedMissionItem by viewModel.selectedMissionItemState.collectAsState()

    // Selecting a mission item from anywhere jumps the panel to the point submenu. When the
    // selection goes back to null, the current menu is kept.
    LaunchedEffect(selectedMissionItem) {
        if (selectedMissionItem != null && mwpMenu != WayPointMenu.POINT) {
            mwpMenu = WayPointMenu.POINT
        }
    }

    // Runs once when the screen enters composition. The snapshot must be taken after loadMission
    // or createMission, or it would copy whatever mission the view model held before.
    // createFinishCallback is only called on the create path.
    LaunchedEffect(Unit) {
        Logger.d("mission: $mission", "WayPointSetting")
        if (mission != null) {
            viewModel.loadMission(mission)
        } else {
            viewModel.createMission()
            createFinishCallback()
        }
        cachedMission = viewModel.currentMission?.deepCopy()
    }

    LaunchedEffect(Unit) {
        while (true) {
            delay(1000)
            isDataChange = cachedMission != viewModel.currentMission
        }
    }

    // Resets the terrain view model's local file path list to empty each time this screen is
    // entered.
    LaunchedEffect(Unit) {
        terrainViewModel.updateLocalFilePathList(emptyList())
    }

    // Outer layout: a fixed 184dp toolbar on the left, and the rest of the width split between the
    // figures panel and the side panel.
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceBetween) {
        Row(
            modifier = Modifier
                .width(184.dp)
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val title = stringResource(
                id = R.string.way_point_fly
            )

            Text(
                text = title,
                modifier = Modifier.weight(1f, fill = false),
                textAlign = TextAlign.Center
            )
            // saveMission suspends and reports success as a Boolean. Only on success is the
            // snapshot replaced and onMissionSaved called with the current mission. The toast then
            // shows either the success or the failure string.
            IconTextButton(onClick = {
                scope.launch {
                    val bool = viewModel.saveMission()
                    if (bool){
                        cachedMission = viewModel.currentMission?.deepCopy()
                        viewModel.currentMission?.let(onMissionSaved)
                    }
                    Toast.makeText(context, context.getString(if (bool) R.string.air_route_save_success else R.string.air_route_save_fail),Toast.LENGTH_SHORT).show()
                }
            }, text = stringResource(id = R.string.txt_route_create_save)) {
                Icon(imageVector = Icons.Default.Check, contentDescription = null)
            }
            // Abandon discards through cancelMission and leaves through onMissionCancel straight
            // away, without the unsaved-changes check that the back handler makes.
            IconTextButton(onClick = {
                viewModel.cancelMission()
                onMissionCancel?.invoke()
            }, text = stringResource(id = R.string.txt_route_create_abandon)) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.9f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            //展示航线里程，航线航点数，飞行预计时间，照片数量
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.22f)
                    .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.6f), MaterialTheme.shapes.extraSmall)
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Bottom
            ) {
                // formatDistance is given the speed unit so that the route length follows the unit
                // chosen in the view model.
                Text(
                    text = "${stringResource(id = R.string.route_length)}: ${ComposeTextUtils.formatDistance(totalDistance,speedUnit)}",
                    style = MaterialTheme.typography.labelMedium
                )
                // Splits the expected time into minutes and seconds. For an integer count of 135
                // seconds, 135 / 60 = 2 and 135 % 60 = 15, which shows as "2m15s".
                Text(
                    text = "${stringResource(id = R.string.expect_time)}: ${expectedTime / 60}m${expectedTime % 60}s",
                    style = MaterialTheme.typography.labelMedium
                )
                Text(
                    text = "${stringResource(id = R.string.photo_count)}: $photoCount",
                    style = MaterialTheme.typography.labelMedium
                )
                Text(
                    text = "${stringResource(id = R.string.waypoint_count)}: $waypointCount",
                    style = MaterialTheme.typography.labelMedium
                )

            }
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
            ) {
                // Toggles the side panel. The drawable swaps between indent-left and indent-right,
                // and foldOffset moves the icon so it follows the sliding panel.
                Icon(
                    painter = painterResource(id = if (isCollapse) R.drawable.ic_indent_left else R.drawable.ic_indent_right),
                    contentDescription = "",
                    modifier = Modifier
                        .offset { foldOffset }
                        .clickable {
                            isCollapse = !isCollapse
                        }
                        .background(MaterialTheme.colorScheme.surfaceContainerLowest, MaterialTheme.shapes.extraSmall)
                        .padding(4.dp),
                )
                // The panel slides by half its own width while fading. It enters from an alpha of
                // 0.3 rather than fully transparent.
                AnimatedVisibility(
                    visible = !isCollapse,
                    enter = slideInHorizontally { it / 2 } + fadeIn(initialAlpha = 0.3f),
                    exit = slideOutHorizontally { it / 2 } + fadeOut()
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxHeight()
                            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                            // Consumes clicks on the panel
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {}
                            .onSizeChanged {
                                // The icon offset is the panel width less 12dp in pixels, leaving
                                // 12dp of overlap. For example, at density 2 a 400px-wide panel
                                // gives 400 − 24 = 376px.
                                foldWidth = it.width - with(density) { 12.dp.roundToPx() }
                                Logger.d("foldWidth: ${it.width}", "WayPointSetting")
                            }
                    ) {
                        Column {
                            // Each menu button tints its icon with the primary colour only while
                            // its menu is the active one.
                            IconButton(onClick = { mwpMenu = WayPointMenu.HOME }) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_waypoint_home),
                                    contentDescription = null,
                                    tint = if (mwpMenu == WayPointMenu.HOME) MaterialTheme.colorScheme.primary else LocalContentColor.current
                                )
                            }
                            IconButton(onClick = { mwpMenu = WayPointMenu.LINE }) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_waypoint_line),
                                    contentDescription = null,
                                    tint = if (mwpMenu == WayPointMenu.LINE) MaterialTheme.colorScheme.primary else LocalContentColor.current
                                )
                            }
                            // The point submenu cannot be chosen until the mission has at least
                            // one waypoint.
                            IconButton(onClick = { mwpMenu = WayPointMenu.POINT }, enabled = wayPointCount > 0) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_waypoint),
                                    contentDescription = null,
                                    tint = if (mwpMenu == WayPointMenu.POINT) MaterialTheme.colorScheme.primary else LocalContentColor.current
                                )
                            }
                        }
                        // Hosts the active submenu. Every submenu receives the same view model, so
                        // edits made in any of them change the same currentMission.
                        Box {
                            // Without waypoints the point menu falls back to the home menu
                            if (wayPointCount == 0 && mwpMenu == WayPointMenu.POINT) {
                                mwpMenu = WayPointMenu.HOME
                                WayPointHome(viewModel, mavType, showRemoveTerrainFileDialog, terrainViewModel)
                            } else {
                                when (mwpMenu) {
                                    WayPointMenu.HOME -> WayPointHome(viewModel, mavType, showRemoveTerrainFileDialog, terrainViewModel)
                                    WayPointMenu.LINE -> WayPointLine(viewModel, mavType)
                                    // Only the point submenu receives the autopilot type and the
                                    // three waypoint callbacks from the caller.
                                    WayPointMenu.POINT -> WayPoint(
                                        viewModel,
                                        mavType,
                                        autopilot,
                                        onWayPointPositionChanged,
                                        onEditWayPoint,
                                        onUpdateWayPointAction
                                    )
                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // The dialog's confirm action closes the dialog and saves, calling onMissionSaved only on
    // success. A toast reports the result either way. The cancel action discards the mission
    // through cancelMission and leaves through onMissionCancel.
    if (showExitCreate) {
        ConfirmDialog(
            title = stringResource(R.string.whether_save),
            onConfirm = {
                showExitCreate = false
                scope.launch {
                    val bool = viewModel.saveMission()
                    if (bool){
                        viewModel.currentMission?.let(onMissionSaved)
                    }
                    Toast.makeText(context, context.getString(if (bool) R.string.air_route_save_success else R.string.air_route_save_fail),Toast.LENGTH_SHORT).show()
                }
            },
            onCancel = {
                showExitCreate = false
                viewModel.cancelMission()
                onMissionCancel?.invoke()
            }
        )
    }
    // Back is always intercepted here. The prompt appears only when a snapshot exists and is not
    // equal (by Mission2's equals) to the current mission. Otherwise the mission is discarded and
    // the screen exits directly, including when the snapshot has not been taken yet.
    BackHandler(enabled = true) {
        if (cachedMission != null && cachedMission != viewModel.currentMission) {
            showExitCreate = true
        } else {
            viewModel.cancelMission()
            onMissionCancel?.invoke()
        }
    }
}

/**
 * Renders only the toolbar row, with buttons that do nothing, on a wide landscape device spec in
 * the zh-rCN locale. This lets the title's weight and the button fit be checked without a view
 * model.
 */
@Preview(device = "spec:width=1920dp,height=960dp,dpi=320,isRound=false,chinSize=0dp,orientation=landscape", locale = "zh-rCN")
@Composable
fun SavePreview() {
    Row(
        modifier = Modifier
            .width(184.dp)
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val title = stringResource(
            id = R.string.way_point_fly
        )

        Text(
            text = title,
            modifier = Modifier.weight(1f, fill = false)
        )
        IconTextButton(onClick = {
        }, text = stringResource(id = R.string.txt_route_create_save)) {
            Icon(imageVector = Icons.Default.Check, contentDescription = null)
        }
        IconTextButton(onClick = {
        }, text = stringResource(id = R.string.txt_route_create_abandon)) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}
