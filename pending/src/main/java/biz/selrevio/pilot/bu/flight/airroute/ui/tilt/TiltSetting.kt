/*
 * Renders the scrollable settings panel for a tilt route. Each mission value is read from a
 * TiltViewModel state flow and every edit goes back through a matching update call, so the view
 * model owns the data. The composable itself keeps only flags for which menu or dialog is open.
 * Values usually pass through MathUtil with the current speedUnit on the way in and again on the
 * way out. Which rows appear depends on mavType, the flavor and feature checks, followTerrain and
 * heightMode. The dialogs for a custom camera, the terrain warning, yaw behavior and terrain file
 * choice are declared after the main Row, outside the scrolled Column, and requestYawBehavior is
 * triggered once on entry.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import biz.selrevio.core.flycontrol.controller.microservices.parameter.YawBehavior
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import biz.selrevio.pilot.bu.flight.airroute.component.SingleBtnDialog
import biz.selrevio.pilot.bu.flight.airroute.component.StepAdjuster
import biz.selrevio.pilot.bu.flight.airroute.model.CameraLensType
import biz.selrevio.pilot.bu.flight.airroute.model.CaptureModeData
import biz.selrevio.pilot.bu.flight.airroute.model.HeightMode
import biz.selrevio.pilot.bu.flight.airroute.model.TakePhotoMode
import biz.selrevio.pilot.bu.flight.airroute.ui.survey.CameraSelect
import biz.selrevio.pilot.bu.flight.airroute.ui.survey.CustomCamera
import biz.selrevio.pilot.bu.flight.airroute.ui.waypoint.EditableRangeSlider
import biz.selrevio.pilot.bu.flight.airroute.ui.waypoint.HeightModeData
import biz.selrevio.pilot.bu.flight.airroute.ui.waypoint.LatLonAdjust
import biz.selrevio.pilot.bu.flight.airroute.ui.waypoint.MissionDoneAction
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel
import com.reebot.unigcs.R
import dialog.DeviceSelectDialog
import feature.isEnabled
import flavor.isUavLite
import java.io.File
import kotlinx.coroutines.launch
import app.log.Log2
import org.slf4j.helpers.DropdownLayout
import scrollbar.VerticalScrollbar
import app.util.MathUtil
import vehicle.VehicleType

/**
 * The opt-in is needed for ExposedDropdownMenuBox and its menuAnchor modifier. mavType defaults to
 * a quadrotor and hides or shows vehicle-specific rows. onWayPointPositionChanged receives a
 * survey point index, not the raw marker index, together with the new position.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TiltSetting(
    modifier: Modifier,
    viewModel: TiltViewModel,
    mavType: VehicleType = VehicleType.QUADROTOR,
    onWayPointPositionChanged: (Int, LatLng) -> Unit,
) {
    // Each collectAsState call subscribes to a view model flow and recomposes this panel when that
    // flow emits. The widgets below therefore show whatever the view model last published, not
    // what the user last typed.
    val missionName by viewModel.missionNameState.collectAsState()
    val surveyCamera by viewModel.surveyCamera.collectAsState()
    val gimbalPitchAngle by viewModel.gimbalPitchAngle.collectAsState()
    val globalHeight by viewModel.globalHeight.collectAsState()
    val surfaceRelativeTakeOffHeight by viewModel.surfaceRelativeTakeOffHeight.collectAsState()
    val relativeSurfaceHeight by viewModel.routeRelativeSurfaceHeight.collectAsState()
    val routeSpeed by viewModel.routeSpeed.collectAsState()
    val tiltRouteSpeed by viewModel.tiltRouteSpeed.collectAsState()
    val takeOffSpeed by viewModel.takeOffSpeed.collectAsState()
    val routeAngle by viewModel.routeAngle.collectAsState()
    val takeOffSecurityHeight by viewModel.takeOffSecurityHeightState.collectAsState()
    val overLap by viewModel.overLap.collectAsState()
    val sideLap by viewModel.sideLap.collectAsState()
    val tiltSideLap by viewModel.tiltSideLap.collectAsState()
    val tiltOverLap by viewModel.tiltOverLap.collectAsState()
    val extensionMargin by viewModel.extensionMargin.collectAsState()
    val gsd by viewModel.gsd.collectAsState()
    val followTerrain by viewModel.followTerrain.collectAsState()
    val tiltGsd by viewModel.tiltGsd.collectAsState()
    val finishAction by viewModel.finishActionState.collectAsState()
    val cameraList by viewModel.cameraList.collectAsState()
    val takePhotoMode by viewModel.takePhotoMode.collectAsState()
    val headingLock by viewModel.headingLock.collectAsState()
    val yawBehavior by viewModel.yawBehavior.collectAsState()
    val localDemPaths by viewModel.localDemPaths.collectAsState()
    val speedUnit by viewModel.speedUnitFlow.collectAsState()
    // The same scroll state drives both the settings Column and the VerticalScrollbar beside it,
    // which keeps the two in step.
    val scrollState = rememberScrollState()
    // These flags are held with remember, not rememberSaveable. They reset when the panel leaves
    // composition and are not kept across configuration changes.
    var showTerrainWarnDialog by remember { mutableStateOf(false) }
    var displayCameraSelect by remember { mutableStateOf(false) }
    var showCustomCamera by remember { mutableStateOf(false) }
    // This one is kept as a MutableState object rather than a delegated property, so it is read
    // and written through .value further down.
    var displayAdvanceSetting = remember { mutableStateOf(false) }
    var showYawBehaviorDialog by remember { mutableStateOf(false) }
    // This flag opens the terrain file picker near the end of the function. Like
    // displayAdvanceSetting, it is accessed through .value.
    val showMultipleFileSelectDialog = remember { mutableStateOf(false) }
    // The list is rebuilt on every recomposition so the labels follow the current locale. ALT is
    // at index 0 and ASL at index 1. The height branches further down pick their adjusters by
    // these positions, so reordering the list would swap which adjusters appear.
    val heightModes = listOf(
        HeightModeData(HeightMode.ALT, stringResource(id = R.string.height_mode_relative)),
        HeightModeData(HeightMode.ASL, stringResource(id = R.string.height_mode_absolute)),
    )
    // Capture modes are later matched against takePhotoMode by enum ordinal, so the view model's
    // value must be an ordinal of TakePhotoMode for a label to show.
    val captureModes = listOf(
        CaptureModeData(
            TakePhotoMode.EQUIDISTANT_INTERVAL,
            stringResource(id = R.string.corridor_equidistant_interval)
        ),
        CaptureModeData(
            TakePhotoMode.EQUAL_TIME_INTERVAL,
            stringResource(id = R.string.corridor_regular_intervals)
        ),
    )
    // expanded controls only the height mode menu. The capture mode menu has its own flag inside
    // the advanced section.
    var expanded by remember { mutableStateOf(false) }
    // heightMode is compared with HeightMode ordinals rather than enum values, so it is an integer
    // code.
    val heightMode by viewModel.heightMode.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Keyed on Unit, this effect runs once when the panel enters composition, not on later
    // recompositions. Its result feeds yawBehavior, which the heading lock switch reads.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.requestYawBehavior()
    })
    Row(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The caller's modifier is applied to this Column and not to the outer Row. weight(1f)
        // lets the column take the remaining width so the scrollbar keeps its own space.
        Column(
            modifier = modifier
                .weight(1f)
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.tilt_route),
                style = MaterialTheme.typography.titleMedium
            )
            Divider()
            // The field shows missionName from the flow, and each keystroke goes to
            // setMissionName. If the view model does not emit the new name, the field will not
            // reflect the typing.
            TextField(
                value = missionName,
                onValueChange = {
                    viewModel.setMissionName(it)
                },
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(text = "Mission name")
                },
            )
            Divider()
            // The Box gives the camera dropdown an anchor on this row, so the menu opens next to
            // it.
            Box(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clickable {
                            displayCameraSelect = true
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.survey_select_camera)
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The label is built from the parameter at usedParameterIndex, which must
                        // be a valid index into parameters. For example, a non-empty lensName with
                        // the WideAngle ordinal gives the camera name, a space and the wide label.
                        // An empty lensName or another lens type gives the name followed by a
                        // space. A null camera gives an empty label.
                        val cameraText = surveyCamera?.let {
                            val parameter = it.cameraInfo.parameters[it.usedParameterIndex]
                            val lensName = if (parameter.lensName.isNotEmpty()) {
                                when (parameter.lensType) {
                                    CameraLensType.WideAngle.ordinal -> {
                                        stringResource(R.string.wide)
                                    }

                                    CameraLensType.Thermal.ordinal -> {
                                        stringResource(R.string.thermal)
                                    }

                                    else -> {
                                        ""
                                    }
                                }
                            } else {
                                ""
                            }
                            "${it.cameraInfo.name} $lensName"
                        }?: ""
                        Text(text = cameraText, style = MaterialTheme.typography.bodyMedium)
                        Icon(
                            painter = painterResource(id = R.drawable.ic_airroute_right_arrow),
                            contentDescription = "more",
                        )
                    }
                }
                // Selecting or deleting a camera calls the view model and then closes this
                // dropdown, so the list never stays open over a changed selection.
                DropdownLayout(
                    expanded = displayCameraSelect,
                    onDismissRequest = { displayCameraSelect = false },
                    anchor = AnchorPosition.LEFT_TOP,
                    offset = DpOffset(5.dp, 0.dp),
                ) {
                    CameraSelect(
                        modifier = Modifier.width(100.dp),
                        list = cameraList,
                        onCameraSelected = {
                            viewModel.selectCamera(it)
                            displayCameraSelect = false
                        }
                    ) {
                        // This trailing lambda handles deletion.
                        viewModel.deleteCamera(it)
                        displayCameraSelect = false
                    }
                    // The add row opens the CustomCamera dialog and closes the dropdown in the
                    // same click, so the dialog is not drawn over an open menu.
                    Row(
                        modifier = Modifier
                            .width(100.dp)
                            .height(48.dp)
                            .clickable {
                                showCustomCamera = true
                                displayCameraSelect = false
                            },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_add),
                            contentDescription = "add"
                        )
                    }
                }
            }
            Divider()
            // The pitch is shown in whole degrees and limited to -85..-40. Text editing is off.
            // The callback truncates toward zero, so a slider value of -62.7 is sent as -62.
            EditableRangeSlider(
                valueLabel = stringResource(R.string.gimbal_pitch_angle),
                value = gimbalPitchAngle.toInt().toFloat(),
                valueRange = -85f..-40f,
                editable = false,
                contentDescription = stringResource(id = R.string.gimbal_pitch_angle),
                onValueChange = {
                    viewModel.updateGimbalPitchAngle(it.toInt())
                }
            )
            Divider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The GSD value is printed as it comes from the flow with "cm/pixel" appended. No
                // rounding is applied, so its look depends on the flow's type.
                Text(text = "GSD")
                Text(text = "${gsd}cm/pixel")
            }
            Divider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = stringResource(id = R.string.tilt_gsd))
                Text(text = "${tiltGsd}cm/pixel")
            }
            // Terrain following is offered on any build that is not the lite flavor. On the lite
            // flavor it appears only when isEnabled returns true.
            if (!isUavLite() || isEnabled()) {
                Divider()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = stringResource(id = R.string.height_mode_terrain))
                    // followTerrain is nullable, and null is shown as off.
                    Switch(
                        checked = followTerrain?:false,
                        onCheckedChange = {
                            scope.launch {
                                if (it) {
                                    showTerrainWarnDialog = true
                                }
                                viewModel.updateFollowTerrain(context, it)
                            }
                        },
                        modifier = Modifier
                            .scale(1f)
                            .size(35.dp)
                    )
                }
                // The terrain file row exists only while terrain following is on. Clicking it
                // opens the multi-file picker at the end of the function.
                if (followTerrain == true) {
                    Divider()
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .clickable {
                                showMultipleFileSelectDialog.value = true
                            },
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = stringResource(id = R.string.select_terrain_file))
                        Row {
                            // The file count appears only when at least one DEM path is stored.
                            // With none, only the arrow is shown.
                            if (localDemPaths.isNotEmpty()) {
                                Text(text = stringResource(R.string.file_count, localDemPaths.size))
                            }
                            Spacer(modifier = Modifier.width(4.dp))
                            Icon(
                                painter = painterResource(id = R.drawable.ic_airroute_right_arrow),
                                contentDescription = null,
                            )
                        }
                    }
                }
            }
            // The height mode selector is hidden for ground rovers and while terrain following is
            // on. In the terrain case the single terrain height adjuster below takes its place.
            if (mavType != VehicleType.GROUND_ROVER && followTerrain != true) {
                Divider()
                ExposedDropdownMenuBox(
                    expanded = expanded,
                    onExpandedChange = {
                        expanded = it
                    },
                ) {
                    // If heightMode matches neither entry, the field shows an empty string rather
                    // than failing.
                    val value = heightModes.find {
                        heightMode == it.mode.ordinal
                    }?.name ?: ""
                    TextField(
                        value = value,
                        onValueChange = {},
                        modifier = Modifier
                            .menuAnchor()
                            .fillMaxWidth(1f),
                        readOnly = true,
                        label = {
                            Text(text = "Height mode")
                        },
                        trailingIcon = {
                            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                        },
                        singleLine = true,
                        colors = ExposedDropdownMenuDefaults.textFieldColors(),
                    )
                    // Choosing an item sends the HeightMode to the view model and closes the menu.
                    // The field updates only after the heightMode flow emits.
                    DropdownLayout(
                        expanded = expanded,
                        onDismissRequest = {
                            expanded = false
                        },
                    ) {
                        heightModes.forEach {
                            DropdownMenuItem(
                                text = {
                                    Text(it.name)
                                },
                                onClick = {
                                    viewModel.updateHeightMode(it.mode)
                                    expanded = false
                                }
                            )
                        }
                    }
                }
            }
            // Height adjusters appear only with a selected camera and terrain following off. If
            // heightMode matches neither ordinal, no adjuster is drawn.
            if (surveyCamera != null && followTerrain != true) {
                when (heightMode) {
                    heightModes[0].mode.ordinal -> {
                        Divider()
                        // In relative mode the mission height is limited to 12..1500 before
                        // conversion. The value goes to the view model through MathUtil.fromStep
                        // with the current speedUnit.
                        StepAdjuster(
                            label = stringResource(id = R.string.survey_mission_height),
                            originValue = MathUtil.toStep(globalHeight.toFloat(), speedUnit),
                            valueRange = MathUtil.range(12, 1500, speedUnit),
                            unitText = MathUtil.unitText(speedUnit),
                            onValueChange = {
                                viewModel.updateGlobalHeight(MathUtil.fromStep(it, speedUnit))
                            },
                            warnStr = stringResource(R.string.route_height_warn),
                        )
                        Divider()
                        // The takeoff point's height relative to the surface may be negative, down
                        // to -200. This allows a takeoff point below the surveyed surface.
                        StepAdjuster(
                            stringResource(R.string.surface_takeOff_height),
                            originValue = MathUtil.toStep(surfaceRelativeTakeOffHeight.toFloat(), speedUnit),
                            valueRange = MathUtil.range(-200, 1500, speedUnit),
                            unitText = MathUtil.unitText(speedUnit),
                            onValueChange = {
                                viewModel.updateSurfaceRelativeTakeOffHeight(
                                    MathUtil.fromStep(
                                        it, speedUnit
                                    )
                                )
                            },
                        )
                    }

                    heightModes[1].mode.ordinal -> {
                        Divider()
                        // In absolute mode the same globalHeight is edited, but over
                        // -10000..10000. A value set in one mode carries into the other and may
                        // fall outside the new range.
                        StepAdjuster(
                            label = stringResource(id = R.string.survey_mission_height),
                            originValue = MathUtil.toStep(globalHeight.toFloat(), speedUnit),
                            valueRange = MathUtil.range(-10000, 10000, speedUnit),
                            unitText = MathUtil.unitText(speedUnit),
                            onValueChange = {
                                viewModel.updateGlobalHeight(MathUtil.fromStep(it, speedUnit))
                            },
                            warnStr = stringResource(R.string.route_height_warn),
                        )
                        Divider()
                        // This adjuster appears only in absolute mode. It edits the route's height
                        // above the surface over 12..1500.
                        StepAdjuster(
                            label = stringResource(id = R.string.route_surface_height),
                            originValue = MathUtil.toStep(relativeSurfaceHeight.toFloat(), speedUnit),
                            valueRange = MathUtil.range(12, 1500, speedUnit),
                            unitText = MathUtil.unitText(speedUnit),
                            onValueChange = {
                                viewModel.updateRouteRelativeSurfaceHeight(MathUtil.fromStep(it, speedUnit))
                            },
                        )
                    }
                }
            }
            Divider()
            // With terrain following on, this adjuster also writes globalHeight, limited to
            // 20..1500. Mission height and terrain height share one stored value.
            if (followTerrain == true) {
                StepAdjuster(
                    label = stringResource(id = R.string.terrain_height),
                    originValue = MathUtil.toStep(globalHeight.toFloat(), speedUnit),
                    valueRange = MathUtil.range(20, 1500, speedUnit),
                    unitText = MathUtil.unitText(speedUnit),
                    onValueChange = {
                        viewModel.updateGlobalHeight(MathUtil.fromStep(it, speedUnit))
                    },
                )
            }
            Divider()
            // The speed is shown through fromSpeed in the user's unit. Input is rounded with
            // MathUtil.round and converted back with toSpeed before reaching the view model. The
            // slider range and the hint share the same bounds from 1 to routeSpeedMax.
            EditableRangeSlider(
                valueLabel = stringResource(R.string.route_speed, speedUnit.unit),
                value = MathUtil.fromSpeed(routeSpeed.toFloat(), speedUnit),
                valueRange = MathUtil.speedRange(1F, viewModel.routeSpeedMax, speedUnit),
                editable = true,
                contentDescription = stringResource(id = R.string.way_point_speed, speedUnit.unit),
                onValueChange = {
                    viewModel.updateRouteSpeed(MathUtil.toSpeed(MathUtil.round(it), speedUnit).toFloat())
                },
                hint = MathUtil.speedText(1F, viewModel.routeSpeedMax, speedUnit)
            )
            Divider()
            // The tilt route speed uses the same bounds, hint and conversion as the main route
            // speed, but it is stored through its own update call.
            EditableRangeSlider(
                valueLabel = stringResource(R.string.tilt_route_speed, speedUnit.unit),
                value = MathUtil.fromSpeed(tiltRouteSpeed.toFloat(), speedUnit),
                valueRange = MathUtil.speedRange(1F, viewModel.routeSpeedMax, speedUnit),
                editable = true,
                contentDescription = stringResource(id = R.string.way_point_tilt_speed, speedUnit.unit),
                onValueChange = {
                    viewModel.updateTiltRouteSpeed(MathUtil.toSpeed(MathUtil.round(it), speedUnit).toFloat())
                },
                hint = MathUtil.speedText(1F, viewModel.routeSpeedMax, speedUnit)
            )
            Divider()
            // The angle is limited to 0..359 and cannot be typed. toInt truncates, so 123.9 is
            // sent as 123.
            EditableRangeSlider(
                valueLabel = stringResource(R.string.main_route_angle),
                value = routeAngle.toFloat(),
                valueRange = 0f..359f,
                editable = false,
                contentDescription = stringResource(id = R.string.main_route_angle),
                onValueChange = {
                    viewModel.updateRouteAngle(it.toInt())
                }
            )
            Divider()
            // The safe takeoff altitude is limited to 2..1500 and converted with the same step
            // helpers as the height adjusters.
            StepAdjuster(
                stringResource(R.string.safe_take_off_altitude),
                originValue = MathUtil.toStep(takeOffSecurityHeight.toFloat(), speedUnit),
                valueRange = MathUtil.range(2, 1500, speedUnit),
                unitText = MathUtil.unitText(speedUnit),
                onValueChange = {
                    viewModel.updateTakeoffSecurityHeight(
                        MathUtil.fromStep(
                            it, speedUnit
                        )
                    )
                },
            )
            // Heading lock is hidden for fixed wing vehicles.
            if (mavType != VehicleType.FIXED_WING) {
                Divider()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = stringResource(id = R.string.corridor_heading_lock))
                    Switch(
                        checked = headingLock?: false,
                        onCheckedChange = {
                            if (it && yawBehavior != YawBehavior.NEVER_CHANGE_YAW) {
                                showYawBehaviorDialog = true
                            }
                            viewModel.updateHeadingLock(it)
                        },
                        modifier = Modifier
                            .scale(1f)
                            .size(35.dp)
                    )
                }
            }
            Divider()
            // MissionDoneAction receives mavType so the finish actions it offers can differ per
            // vehicle. Changes go straight to updateFinishAction.
            MissionDoneAction(
                finishAction,
                mavType = mavType,
                onFinishActionChanged = {
                    viewModel.updateFinishAction(it)
                }
            )
            Divider()
            Box(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clickable {
                            displayAdvanceSetting.value = true
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = stringResource(id = R.string.survey_mission_advance))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_airroute_right_arrow),
                        contentDescription = "more",
                    )
                }
                // The advanced settings open in a 300dp dropdown anchored to the left center of
                // this row. Dismissing it only resets the flag.
                DropdownLayout(
                    expanded = displayAdvanceSetting.value,
                    onDismissRequest = { displayAdvanceSetting.value = false },
                    anchor = AnchorPosition.LEFT_CENTER,
                    offset = DpOffset(5.dp, 0.dp),
                ) {
                    Column(
                        modifier = Modifier.width(300.dp)
                    ) {
                        // Overlap values are fractions, the sliders show percent
                        EditableRangeSlider(
                            valueLabel = stringResource(id = R.string.overlap),
                            value = (overLap.toFloat() * 100).toInt().toFloat(),
                            valueRange = 10f..90f,
                            onValueChange = {
                                viewModel.updateOverLap(it / 100)
                            }
                        )
                        // Overlap and side lap use the same conversion. toInt truncates the
                        // percent, so a stored 0.555 shows as 55. Dividing by 100 turns a slider
                        // value of 75 back into 0.75.
                        Divider()
                        EditableRangeSlider(
                            valueLabel = stringResource(id = R.string.side_lap),
                            value = (sideLap.toFloat() * 100).toInt().toFloat(),
                            valueRange = 10f..90f,
                            onValueChange = {
                                viewModel.updateSideLap(it / 100)
                            }
                        )
                        Divider()
                        EditableRangeSlider(
                            valueLabel = stringResource(id = R.string.tilt_over_lap),
                            value = (tiltOverLap.toFloat() * 100).toInt().toFloat(),
                            valueRange = 10f..90f,
                            onValueChange = {
                                viewModel.updateTiltOverLap(it / 100)
                            }
                        )
                        Divider()
                        EditableRangeSlider(
                            valueLabel = stringResource(id = R.string.tilt_side_lap),
                            value = (tiltSideLap.toFloat() * 100).toInt().toFloat(),
                            valueRange = 10f..90f,
                            onValueChange = {
                                viewModel.updateTiltSideLap(it / 100)
                            }
                        )
                        Divider()
                        // The margin is limited from 0 to the step value of 1000. The callback
                        // truncates the slider value to an integer before MathUtil.fromStep
                        // converts it back.
                        EditableRangeSlider(
                            valueLabel = stringResource(
                                id = R.string.survey_margin,
                                MathUtil.unitText(speedUnit)
                            ),
                            value = MathUtil.toStep(extensionMargin.toFloat(), speedUnit).toFloat(),
                            valueRange = 0f..MathUtil.toStep(1000f, speedUnit).toFloat(),
                            onValueChange = {
                                viewModel.updateExtensionMargin(MathUtil.fromStep(it.toInt(), speedUnit))
                            }
                        )
                        // The capture mode menu flag is remembered inside the advanced dropdown's
                        // content, separate from the height mode flag.
                        var captureModeExpanded by remember { mutableStateOf(false) }
                        Divider()
                        ExposedDropdownMenuBox(
                            expanded = captureModeExpanded,
                            onExpandedChange = {
                                captureModeExpanded = it
                            },
                        ) {
                            // The field is read-only and shows an empty label when takePhotoMode
                            // matches no listed ordinal.
                            TextField(
                                value = captureModes.find {
                                    takePhotoMode == it.mode.ordinal
                                }?.name ?: "",
                                onValueChange = {},
                                modifier = Modifier
                                    .menuAnchor()
                                    .fillMaxWidth(),
                                readOnly = true,
                                trailingIcon = {
                                    ExposedDropdownMenuDefaults.TrailingIcon(expanded = captureModeExpanded)
                                },
                            )
                            DropdownLayout(
                                expanded = captureModeExpanded,
                                onDismissRequest = {
                                    captureModeExpanded = false
                                },
                            ) {
                                // Choosing a capture mode sends the enum to the view model and
                                // closes only this inner menu. The advanced dropdown stays open.
                                captureModes.forEach {
                                    DropdownMenuItem(
                                        text = {
                                            Text(it.name)
                                        },
                                        onClick = {
                                            viewModel.updateTakePhotoMode(it.mode)
                                            captureModeExpanded = false
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
            Divider()
            // selectedMarkerIndex is nullable. Without a selection, surveyPoint falls back to
            // latitude 0.0 and longitude 0.0 and edits are dropped. With first equal to 5, integer
            // division gives survey index 2.
            val selectedMarkerIndex by viewModel.selectedMarkerIndex.collectAsState()
            // Survey points sit at every second marker
            val surveyIndex = selectedMarkerIndex?.let { it.first / 2 }
            val surveyPoint = surveyIndex?.let { viewModel.getSurveyPoint(it) } ?: LatLng(0.0, 0.0)
            LatLonAdjust(surveyPoint.latitude, surveyPoint.longitude) { latitude, longitude ->
                surveyIndex?.let {
                    // The log tag passed here is SurveyViewSetting.
                    Log2.d("adjust SurveyPoint index: $it", "SurveyViewSetting")
                    // Only the callback receives the edited position. The displayed coordinates
                    // change once the view model's survey point changes.
                    onWayPointPositionChanged(it, LatLng(latitude, longitude))
                }
            }
        }
        // The scrollbar sits outside the weighted Column, so it does not scroll away with the
        // content.
        VerticalScrollbar(
            scrollState,
            Modifier
                .fillMaxHeight()
                .align(Alignment.CenterVertically)
                .padding(horizontal = 4.dp, vertical = 4.dp)
        )
    }
    // Confirming adds the camera through the view model and closes the dialog. The trailing lambda
    // closes it without adding anything.
    if (showCustomCamera) {
        CustomCamera(onConfirm = {
            viewModel.addCamera(it)
            showCustomCamera = false
        }) {
            showCustomCamera = false
        }
    }
    // This dialog is raised only when terrain following is switched on. Dismissing it just clears
    // the flag and does not undo the switch.
    if (showTerrainWarnDialog) {
        SingleBtnDialog(
            title = stringResource(R.string.height_mode_terrain),
            desc = stringResource(R.string.terrain_warn),
            onDismiss = {
                showTerrainWarnDialog = false
            })
    }
    // Dismissing this dialog leaves the heading lock in the state already sent to the view model.
    if (showYawBehaviorDialog) {
        SingleBtnDialog(
            title = stringResource(id = R.string.corridor_heading_lock),
            desc = stringResource(id = R.string.flight_set_yaw_behavior),
            onDismiss = {
                showYawBehaviorDialog = false
            })
    }
    if (showMultipleFileSelectDialog.value) {
        // Stored paths are wrapped as a File set so the picker starts with the current selection.
        // Duplicate paths collapse into one entry.
        val selectedItems = localDemPaths.map { File(it) }.toSet()
        DeviceSelectDialog(
            stringResource(id = R.string.select_terrain_file),
            selectedItems = selectedItems,
            onDismiss = {
                showMultipleFileSelectDialog.value = false
            },
            onSelect = { files ->
                viewModel.updateLocalDemPaths(files.mapTo(ArrayList()) { it.absolutePath })
                showMultipleFileSelectDialog.value = false
            },
        )
    }
}
