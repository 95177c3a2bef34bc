/*
 * Builds a waypoint-route settings panel in Compose. WayPointLine collects the take-off height,
 * transit speed, mission height, terrain-follow flag, finish action and unit setting from
 * WayPointViewModel as lifecycle-aware state, and sends user edits back through the view model's
 * update methods. Stored values pass through the units helpers with the current unit before they
 * are shown, and edited values pass back through them before each update. EditableRangeSlider
 * pairs a Slider with a tappable value box that opens a typed-input dialog checked against the
 * same range. MissionDoneAction offers a dropdown of finish actions chosen by vehicle type.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import biz.selrevio.pilot.bu.flight.airroute.component.InputDialog
import biz.selrevio.pilot.bu.flight.airroute.component.StepAdjuster
import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.WayPointViewModel
import com.reebot.unigcs.R
import units.displayDistanceRange
import units.displaySpeedRange
import units.displaySpeedRangeText
import units.distanceUnitLabel
import units.fromDisplayDistance
import units.fromDisplaySpeed
import units.roundDecimal
import units.toDisplayDistance
import units.toDisplaySpeed
import vehicle.VehicleType

/**
 * Slider with a numeric readout that doubles as a button for typing an exact value. Both drag and
 * dialog input go through onValueChange. Typed input is accepted only inside valueRange.
 */
@Composable
fun EditableRangeSlider(
    name: String,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float> = 1f..30f,
    enable: Boolean = true,
    inputTitle: String = name,
    showValueAsFloat: Boolean = false,
    // Defaults to "start ~ end" of the range, shown as integers unless floats are requested
    inputMessage: String = "${
        if (showValueAsFloat) valueRange.start else valueRange.start.toInt()
    } ~ ${
        if (showValueAsFloat) valueRange.endInclusive else valueRange.endInclusive.toInt()
    }",
    onValueChange: (Float) -> Unit,
) {
    // Only controls whether the InputDialog is composed; it is cleared on dismiss or on a valid
    // confirm.
    var showDialog by remember { mutableStateOf(false) }
    // Local copy so the thumb and readout move at once while dragging; remember seeds it only on
    // first composition, which is why the effect below re-syncs it.
    var valueState by remember { mutableFloatStateOf(value) }
    val valueRangeState = valueRange
    val context = LocalContext.current

    // Keep the local slider value in sync with external changes
    LaunchedEffect(value) {
        valueState = value
    }

    Column {
        Text(text = name)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Every drag step updates the local value and calls onValueChange, so callers get
            // continuous updates rather than one on release.
            Slider(
                value = valueState,
                onValueChange = { valueState = it; onValueChange(valueState) },
                valueRange = valueRangeState,
                enabled = enable,
                modifier = Modifier
                    .weight(0.8f)
                    .padding(horizontal = 4.dp),
            )
            Text(
                text = if (showValueAsFloat) {
                    // Float mode shows the roundDecimal result of the current value.
                    valueState.roundDecimal().toString()
                } else {
                    // Integer mode truncates, so 7.9 is shown as 7.
                    valueState.toInt().toString()
                },
                modifier = Modifier
                    .weight(0.18f)
                    .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.extraSmall)
                    .clickable {
                        // Tapping the bordered readout is the only way to open the input dialog.
                        showDialog = true
                    },
                textAlign = TextAlign.Center,
            )
        }
    }

    if (showDialog) {
        InputDialog(
            title = inputTitle,
            message = inputMessage,
            onDismiss = { showDialog = false },
            onConfirm = {
                if (valueRangeState.contains(it.toFloat())) {
                    // Accepted only when the parsed number lies inside the inclusive range: with
                    // the default 1..30, "30" is taken and "31" is not.
                    showDialog = false
                    valueState = it.toFloat()
                    onValueChange(valueState)
                } else {
                    // Out-of-range input leaves the dialog open and shows the bounds in the same
                    // integer or float form as the default message, e.g. 1 and 30 for the default
                    // range.
                    Toast.makeText(
                        context,
                        context
                            .getString(
                                R.string.input_value_in_range,
                                if (showValueAsFloat) {
                                    valueRangeState.start
                                } else {
                                    valueRangeState.start.toInt()
                                },
                                if (showValueAsFloat) {
                                    valueRangeState.endInclusive
                                } else {
                                    valueRangeState.endInclusive.toInt()
                                },
                            ),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            },
        )
    }
}

/**
 * Read-only dropdown for the action taken after the mission ends. The options depend on vehicle
 * type, and the callback fires only when a different action is picked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MissionDoneAction(
    finishAction: MissionFinishAction,
    mavType: VehicleType,
    onFinishActionChanged: (MissionFinishAction) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    // Multirotors and helicopters get return-to-home, land and loiter. Ground rovers get
    // return-to-home only. Fixed wing and every other type get return-to-home and loiter.
    val actions: List<MissionFinishActionItem> = when (mavType) {
        VehicleType.QUADROTOR,
        VehicleType.HELICOPTER,
        VehicleType.TRICOPTER,
        VehicleType.HEXAROTOR,
        VehicleType.OCTOROTOR -> {
            listOf(
                MissionFinishActionItem(
                    stringResource(R.string.mission_finish_action_rth),
                    MissionFinishAction.RETURN_TO_HOME,
                ),
                MissionFinishActionItem(
                    stringResource(R.string.mission_finish_action_land),
                    MissionFinishAction.LAND,
                ),
                MissionFinishActionItem(
                    stringResource(R.string.mission_finish_action_loiter),
                    MissionFinishAction.LOITER,
                ),
            )
        }

        VehicleType.GROUND_ROVER -> {
            listOf(
                MissionFinishActionItem(
                    stringResource(R.string.mission_finish_action_rth),
                    MissionFinishAction.RETURN_TO_HOME,
                ),
            )
        }

        VehicleType.FIXED_WING -> {
            listOf(
                MissionFinishActionItem(
                    stringResource(R.string.mission_finish_action_rth),
                    MissionFinishAction.RETURN_TO_HOME,
                ),
                MissionFinishActionItem(
                    stringResource(R.string.mission_finish_action_loiter),
                    MissionFinishAction.LOITER,
                ),
            )
        }

        else -> {
            listOf(
                MissionFinishActionItem(
                    stringResource(R.string.mission_finish_action_rth),
                    MissionFinishAction.RETURN_TO_HOME,
                ),
                MissionFinishActionItem(
                    stringResource(R.string.mission_finish_action_loiter),
                    MissionFinishAction.LOITER,
                ),
            )
        }
    }

    // The field text is looked up through the Context, while the menu labels use stringResource;
    // both read the same string resources.
    val context = LocalContext.current

    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = {
            expanded.value = it
        },
    ) {
        // The label follows the current finishAction for all three enum values, even one not
        // offered for this vehicle, such as LAND on a fixed wing.
        TextField(
            value = when (finishAction) {
                MissionFinishAction.RETURN_TO_HOME -> context.getString(R.string.mission_finish_action_rth)
                MissionFinishAction.LAND -> context.getString(R.string.mission_finish_action_land)
                MissionFinishAction.LOITER -> context.getString(R.string.mission_finish_action_loiter)
            },
            onValueChange = {},
            readOnly = true,
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth(),
            label = { Text(text = stringResource(R.string.mission_finish_action)) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
            singleLine = true,
            colors = ExposedDropdownMenuDefaults.textFieldColors(),
        )
        // Menu items come from the type-specific list above, so the field's text and the
        // selectable options can differ.
        DropdownLayout(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
            },
        ) {
            actions.forEach {
                DropdownMenuItem(
                    text = {
                        Text(text = it.name, style = MaterialTheme.typography.bodyLarge)
                    },
                    onClick = {
                        if (it.value != finishAction) {
                            // Picking the action already in effect skips the callback, so the view
                            // model sees no redundant update; the menu closes in both cases.
                            onFinishActionChanged(it.value)
                        }
                        expanded.value = false
                    },
                    contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                )
            }
        }
    }
}

/**
 * Route settings screen. Height controls are hidden for ground rovers, while speed and finish
 * action are shown for every vehicle type.
 */
@Composable
fun WayPointLine(viewModel: WayPointViewModel, mavType: VehicleType) {
    // Each view-model flow is collected with the lifecycle, so collection pauses while the screen
    // is below the started state.
    val globalTransitionalSpeed =
        viewModel.globalTransitionalSpeed.collectAsStateWithLifecycle()
    val takeOffSecurityHeightState by
    viewModel.takeOffSecurityHeightState.collectAsStateWithLifecycle()
    val globalHeight = viewModel.globalHeight.collectAsStateWithLifecycle()
    val finishActionState = viewModel.finishActionState.collectAsStateWithLifecycle()
    val followTerrain = viewModel.followTerrain.collectAsStateWithLifecycle()
    // This one unit setting drives both the speed and the distance conversions below.
    val speedUnit = viewModel.speedUnitFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.route_setting), style = MaterialTheme.typography.titleMedium)
        // Ground rovers skip the take-off safety altitude.
        if (mavType != VehicleType.GROUND_ROVER) {
            Divider()
            // The 0..1500 bounds are passed through displayDistanceRange with the current unit;
            // edits are converted back with fromDisplayDistance before reaching the view model.
            StepAdjuster(
                stringResource(R.string.safe_take_off_altitude),
                takeOffSecurityHeightState.toDisplayDistance(speedUnit.value),
                displayDistanceRange(0, 1500, speedUnit.value),
                unit = distanceUnitLabel(speedUnit.value),
                onValueChange = { viewModel.updateTakeOffSecurityHeight(it.fromDisplayDistance(speedUnit.value)) },
            )
        }

        Divider()

        // Speed range runs from 0 to routeSpeedMax, converted for display, and the dialog message
        // comes from displaySpeedRangeText rather than the slider's default "start ~ end" text.
        EditableRangeSlider(
            name = stringResource(R.string.way_point_speed, speedUnit.value.unit),
            value = globalTransitionalSpeed.value.toDisplaySpeed(speedUnit.value),
            valueRange = displaySpeedRange(0f, viewModel.routeSpeedMax, speedUnit.value),
            inputTitle =
            stringResource(R.string.way_point_speed, speedUnit.value.unit),
            showValueAsFloat = true,
            inputMessage = displaySpeedRangeText(0f, viewModel.routeSpeedMax, speedUnit.value),
            onValueChange = {
                viewModel.updateGlobalTransitionalSpeed(
                    it.roundDecimal().fromDisplaySpeed(speedUnit.value).toFloat(),
                )
            },
        )
        // Mission height is likewise hidden for ground rovers.
        if (mavType != VehicleType.GROUND_ROVER) {
            Divider()
            // With terrain following on, the height adjuster uses the terrain-height label, a
            // lower bound of 20 instead of 0, and no warning. Both branches write to the same
            // global height.
            if (followTerrain.value) {
                StepAdjuster(
                    stringResource(R.string.terrain_height),
                    globalHeight.value.toDisplayDistance(speedUnit.value),
                    displayDistanceRange(20, 1500, speedUnit.value),
                    unit = distanceUnitLabel(speedUnit.value),
                    onValueChange = { viewModel.updateGlobalHeight(it.fromDisplayDistance(speedUnit.value)) },
                )
            } else {
                // Absolute-height mode allows down to 0 and passes the route height warning text
                // to StepAdjuster.
                StepAdjuster(
                    stringResource(R.string.survey_mission_height),
                    globalHeight.value.toDisplayDistance(speedUnit.value),
                    displayDistanceRange(0, 1500, speedUnit.value),
                    unit = distanceUnitLabel(speedUnit.value),
                    onValueChange = { viewModel.updateGlobalHeight(it.fromDisplayDistance(speedUnit.value)) },
                    warn = stringResource(R.string.route_height_warn),
                )
            }
        }

        Divider()

        // The finish action comes from the view model's state, so the dropdown's label changes
        // only after updateFinishAction is reflected back through finishActionState.
        MissionDoneAction(
            finishAction = finishActionState.value, mavType = mavType,
            onFinishActionChanged = {
                viewModel.updateFinishAction(it)
            },
        )
    }
}
