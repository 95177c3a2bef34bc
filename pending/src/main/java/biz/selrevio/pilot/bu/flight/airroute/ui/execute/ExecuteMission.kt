/*
 * Runs a mission from a modal dialog that steps through one ExecuteStep state: a route summary,
 * pre-flight checks, an upload with progress, a final review, an optional flight-controller
 * parameter write, and a start button. ExecuteMission owns that step and the check and progress
 * values. It reads live vehicle data from AirRouteViewModel as Compose state, and it calls the
 * view model to upload and to start the mission. MissionContent turns the route into height and
 * speed lists for min-max text and a Vico line chart, whose series order must match its layers.
 * The smaller composables draw check rows, parameter rows, progress, axis labels and the legend.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.execute

import android.text.Layout
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import biz.selrevio.core.flycontrol.controller.microservices.parameter.FlyControlParam
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ThrottleFailSafeMode
import biz.selrevio.pilot.bu.flight.airroute.domain.BevelRoute
import biz.selrevio.pilot.bu.flight.airroute.domain.CorridorRoute
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.SurveyRoute
import biz.selrevio.pilot.bu.flight.airroute.domain.TiltRoute
import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointRoute
import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import biz.selrevio.protocol.bu.rcu.StickMode
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLabelComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottomAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberEndAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStartAxis
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.dimensionsOf
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.compose.common.rememberHorizontalLegend
import com.patrykandpatrick.vico.compose.common.rememberLegendItem
import com.patrykandpatrick.vico.compose.common.shape.rounded
import com.patrykandpatrick.vico.compose.common.vicoTheme
import com.patrykandpatrick.vico.core.cartesian.CartesianDrawContext
import com.patrykandpatrick.vico.core.cartesian.CartesianMeasureContext
import com.patrykandpatrick.vico.core.cartesian.axis.AxisPosition
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.AxisValueOverrider
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.common.HorizontalLegend
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.shape.Shape
import com.reebot.unigcs.R
import conversion.convertHeight
import conversion.convertSpeed
import conversion.heightUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logfile.SpeedUnit
import vehicle.VehicleType

/**
 * Shared by the height line, the height axis label background and the height legend icon, so all
 * three show the same colour.
 */
private val heightColor = Color(0xFFB983FF)

/**
 * Shared by the speed line, the speed axis label background and the speed legend icon; ground
 * rovers chart only this series.
 */
private val speedColor = Color(0xFF91B1FD)

/**
 * Hosts the execution wizard. onCancel fires when a back press dismisses the dialog and three
 * seconds after a failed upload. onUploaded receives the value from a successful upload, and
 * onExecuted fires once startMission succeeds. Steps only move forward, each set by a button or by
 * the upload result, and the `when` below draws only the current step.
 */
@Composable
fun ExecuteMission(
    airRouteViewModel: AirRouteViewModel,
    mission: Mission2,
    onCancel: () -> Unit,
    onExecuted: (() -> Unit)? = null,
    onUploaded: ((String) -> Unit)? = null
) {
    // Kept with remember, so it lives across recompositions; if the dialog leaves composition and
    // comes back, the wizard starts again at INITIAL.
    val executeStepState = remember {
        mutableStateOf(ExecuteStep.INITIAL)
    }

    // Scope tied to this composable, used by button clicks and by the delayed cancel after a
    // failed upload; its jobs are cancelled when the dialog leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current

    // Result text for the upload step; it stays empty until the upload finishes, and
    // UploadMissionContent shows no text while it is empty.
    var missionContent by remember {
        mutableStateOf("")
    }

    // Set by the arm sleeve checkbox, or forced to true for ground rovers; together with
    // paddleChecked and the connection state it enables the confirm button.
    var armChecked by remember {
        mutableStateOf(false)
    }

    var paddleChecked by remember {
        mutableStateOf(false)
    }

    // Fraction from 0 to 1 shown by the upload ring; the upload callback writes it.
    var uploadProgress by remember {
        mutableStateOf(0f)
    }

    // These flows are collected for the whole life of the dialog, so the check step shows live
    // values as they change.
    val batteryInfoState = airRouteViewModel.batteryState.collectAsState()
    val throttleFailSafeModeState = airRouteViewModel.throttleFailSafeMode.collectAsState()
    val rawGPSState = airRouteViewModel.rawGps.collectAsState()
    val flyConnectionState = airRouteViewModel.flyConnectionState.collectAsState()
    val stickModeState = airRouteViewModel.stickModeState.collectAsState()
    val paramValueMap = airRouteViewModel.paramValueMap.collectAsState()
    // Drives unit conversion of heights and speeds in the summary text, the chart and the legend.
    val speedUnit by airRouteViewModel.speedUnitFlow.collectAsState()

    // Keyed on Unit, so both requests are sent once, when the dialog first composes; the check
    // step displays stickModeState and throttleFailSafeModeState.
    LaunchedEffect(Unit) {
        airRouteViewModel.requestStickMode()
        airRouteViewModel.requestThrottleFailSafeMode()
    }

    // Clicks outside do not close the dialog; a back press still dismisses it through onCancel,
    // because DialogProperties keeps dismissOnBackPress on by default.
    Dialog(
        onDismissRequest = { onCancel() },
        properties = DialogProperties(dismissOnClickOutside = false)
    ) {
        // The card has a fixed size; in each step a weighted Spacer pushes that step's button to
        // the bottom of this height.
        Card(
            modifier = Modifier
                .width(520.dp)
                .height(390.dp),
            shape = MaterialTheme.shapes.small
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The vehicle type picks the title, whether the arm and paddle checks appear, the
                // chart layers and the fixed-wing branch of the final check.
                val mavType = mission.config.group.mavType()
                when (executeStepState.value) {
                    ExecuteStep.INITIAL -> {
                        // Ground rovers get car_executing_route; every other vehicle type uses
                        // uav_executing_route.
                        @StringRes val titleId =
                            if (mavType == VehicleType.GROUND_ROVER) R.string.car_executing_route else R.string.uav_executing_route
                        Text(stringResource(id = titleId))
                        MissionContent(modifier = Modifier.width(320.dp), mission, mavType, speedUnit)
                        Spacer(modifier = Modifier.weight(1F))
                        // Leaving INITIAL only shows the live checks; nothing is uploaded yet.
                        Button(onClick = { executeStepState.value = ExecuteStep.FLY_CHECK }) {
                            Text(text = stringResource(id = R.string.execute_route), color = Color.White)
                        }
                    }

                    ExecuteStep.FLY_CHECK -> {
                        Text(text = stringResource(id = R.string.fly_checking))
                        // The connection flag counts only the Connected state; any other
                        // connection state shows as disconnected.
                        FlyCheckContent(
                            modifier = Modifier.width(320.dp),
                            flyConnectionState.value is FlyConnectionState.Connected,
                            mavType = mavType,
                            voltage = batteryInfoState.value.totalVoltage,
                            satelliteCount = rawGPSState.value.satelliteCount,
                            stickMode = stickModeState.value,
                            throttleFailSafeMode = throttleFailSafeModeState.value,
                            onArmSleeveLocked = { armChecked = it },
                            onPaddleChecked = { paddleChecked = it },
                            paramValueMap.value,
                            mission.config.routeType
                        )
                        Spacer(modifier = Modifier.weight(1F))
                        // Upload opens only when the link is up and both manual checks are ticked;
                        // for example, a connected vehicle with only the arm box ticked keeps the
                        // button disabled.
                        Button(
                            onClick = {
                                executeStepState.value = ExecuteStep.UPLOAD_ROUTE
                            },
                            enabled = flyConnectionState.value is FlyConnectionState.Connected && armChecked && paddleChecked
                        ) {
                            Text(text = stringResource(id = R.string.ensure), color = Color.White)
                        }
                    }

                    ExecuteStep.UPLOAD_ROUTE -> {
                        Text(text = stringResource(R.string.upload_route))
                        UploadMissionContent(
                            modifier = Modifier.width(320.dp),
                            uploadProgress,
                            missionContent
                        )
                        // Runs once when this step enters composition and is cancelled if the step
                        // is left. Progress trace: with total 4, current 0 gives (0+1)/4 = 0.25
                        // and current 3 gives 1.0, so the ring fills when the last index is
                        // reported.
                        LaunchedEffect(Unit) {
                            airRouteViewModel.uploadMission2(mission) { total, current ->
                                uploadProgress = (current + 1) / total.toFloat()
                            }.onSuccess {
                                missionContent = context.getString(R.string.upload_route_succeed)
                                onUploaded?.invoke(it)
                                // The success text stays visible for 200 ms before the final check
                                // step replaces it.
                                delay(200)
                                executeStepState.value = ExecuteStep.FINAL_CHECK
                            }.onFailure {
                                missionContent = context.getString(R.string.upload_route_failed)
                                it.printStackTrace()
                                // Launched in the dialog's own scope; it waits three seconds while
                                // the failure text shows, then closes through onCancel, and the
                                // step stays on UPLOAD_ROUTE until then.
                                coroutineScope.launch {
                                    delay(3 * 1000)
                                    onCancel()
                                }
                            }
                        }
                    }

                    // Shows the same summary as INITIAL, this time after the upload has succeeded.
                    ExecuteStep.FINAL_CHECK -> {
                        Text(text = stringResource(R.string.final_check_route))
                        MissionContent(
                            modifier = Modifier.width(320.dp),
                            mission,
                            mavType,
                            speedUnit
                        )
                        Spacer(modifier = Modifier.weight(1F))
                        // Example: a fixed-wing survey route with engine PWM 5 goes to the
                        // parameter step, while PWM 10 or more, another route type or another
                        // vehicle type goes straight to READY_START.
                        Button(onClick = {
                            if (mavType == VehicleType.FIXED_WING) {
                                if (mission.route is SurveyRoute) {
                                    if (airRouteViewModel.enginePwmValueFlow.value < 10) {
                                        executeStepState.value = ExecuteStep.UPDATE_FLY_CONTROL_PARAM
                                        // Returning from the click lambda skips the READY_START
                                        // assignment below.
                                        return@Button
                                    }
                                }
                            }
                            executeStepState.value = ExecuteStep.READY_START
                        }) {
                            Text(text = stringResource(R.string.finish_check), color = Color.White)
                        }
                    }

                    // Reached only from the final check, for fixed-wing survey routes with an
                    // engine PWM below 10.
                    ExecuteStep.UPDATE_FLY_CONTROL_PARAM -> {
                        SurveyCameraFlyControlParam(paramValueMap.value)
                        Spacer(modifier = Modifier.weight(1F))
                        Button(onClick = {
                            coroutineScope.launch {
                                // Writes four throttle parameters in one call over the current
                                // connection state. Only on success does a toast appear and the
                                // step move on; a failed write leaves this screen and its button
                                // in place for another try.
                                flyControlSetParam(
                                    flyConnectionState = flyConnectionState.value,
                                    flyParams = listOf(
                                        FlyControlParam.MAX_THROTTLE to 100,
                                        FlyControlParam.MIN_THROTTLE to 0,
                                        FlyControlParam.ENGINE_RUN_OFF_THROTTLE to 0,
                                        FlyControlParam.ENGINE_KILL_OFF_THROTTLE to 0
                                    )
                                ).onSuccess {
                                    Toast.makeText(
                                        context,
                                        context.getText(R.string.updateisasuccess),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    executeStepState.value = ExecuteStep.READY_START
                                }
                            }
                        }) {
                            Text(text = stringResource(R.string.write_fly_control_param))
                        }
                    }

                    // Last step: a single start button.
                    ExecuteStep.READY_START -> {
                        Spacer(modifier = Modifier.weight(1F))
                        // All three mission callbacks are no-ops here. onExecuted runs only if
                        // startMission returns success; a failure leaves the button in place for
                        // another press.
                        Button(
                            onClick = {
                                coroutineScope.launch {
                                    airRouteViewModel.startMission(
                                        onMissionFinished = {},
                                        onStartFailed = {},
                                        onWrongPreStart = {}
                                    ).onSuccess {
                                        onExecuted?.invoke()
                                    }
                                }
                            }
                        ) {
                            Text(text = stringResource(R.string.start_execution))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the live link state, voltage, satellite count, stick mode and throttle fail-safe mode,
 * plus two manual checkboxes whose states go upward through the callbacks. Ground rovers skip the
 * checkboxes and report both checks as passed on every composition.
 */
@Composable
private fun FlyCheckContent(
    modifier: Modifier,
    flightConnected: Boolean = false,
    mavType: VehicleType = VehicleType.QUADROTOR,
    voltage: Float = 0f,
    satelliteCount: UByte = 0u,
    stickMode: StickMode = StickMode.USA,
    throttleFailSafeMode: ThrottleFailSafeMode? = null,
    onArmSleeveLocked: (Boolean) -> Unit,
    onPaddleChecked: (Boolean) -> Unit,
    paramValueMap: Map<String, Int>,
    routeType: Int
) {
    val itemModifier = Modifier
        .width(320.dp)
        .height(30.dp)
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FlyCheckStateItem(
            modifier = itemModifier,
            name = stringResource(id = R.string.checking_flight_connection_state),
            value = if (flightConnected) {
                stringResource(id = R.string.checking_flight_connected)
            } else {
                stringResource(id = R.string.checking_flight_disconnected)
            }
        )

        // Voltage is printed as the raw float with a v suffix; for example, 11.1 shows as "11.1v".
        FlyCheckStateItem(
            modifier = itemModifier,
            name = stringResource(id = R.string.checking_voltage),
            value = "${voltage}v"
        )

        FlyCheckStateItem(
            modifier = itemModifier,
            name = stringResource(id = R.string.checking_sat_count),
            value = satelliteCount.toString()
        )
        FlyCheckStateItem(
            modifier = itemModifier,
            name = stringResource(id = R.string.rcu_stick_mode),
            value = when (stickMode) {
                StickMode.USA -> stringResource(R.string.rcu_stick_mode_usa)
                StickMode.JAPAN -> stringResource(R.string.rcu_stick_mode_japan)
                StickMode.CHINA -> stringResource(R.string.rcu_stick_mode_china)
                else -> "--"
            }
        )

        FlyCheckStateItem(
            modifier = itemModifier,
            name = stringResource(id = R.string.checking_throttle_failsafe_mode),
            value = when (throttleFailSafeMode) {
                ThrottleFailSafeMode.LAND -> stringResource(R.string.throttle_failsafe_mode_land)
                ThrottleFailSafeMode.SMART_LAND -> stringResource(R.string.throttle_failsafe_mode_smart_land)
                ThrottleFailSafeMode.CONTINUE_AUTO -> stringResource(R.string.throttle_failsafe_mode_continue_auto)
                ThrottleFailSafeMode.SMART_RTL -> stringResource(R.string.throttle_failsafe_mode_smart_rtl)
                ThrottleFailSafeMode.RTL -> stringResource(R.string.throttle_failsafe_mode_rtl)
                ThrottleFailSafeMode.CONTINUE -> stringResource(R.string.throttle_failsafe_mode_continue)
                ThrottleFailSafeMode.GLIDE -> stringResource(R.string.throttle_failsafe_mode_glide)
                ThrottleFailSafeMode.DEPLOY_PARACHUTE -> stringResource(R.string.throttle_failsafe_mode_deploy_parachute)
                ThrottleFailSafeMode.AUTO -> stringResource(R.string.throttle_failsafe_mode_auto)
                else -> "--"
            }
        )
        // Each checkbox keeps its own tick state and reports only changes, so the parent flags
        // stay false until the user ticks the boxes.
        if (mavType != VehicleType.GROUND_ROVER) {
            FlySelfCheckItem(
                modifier = itemModifier,
                name = stringResource(id = R.string.checking_arm_sleeve_locked),
                onCheckState = onArmSleeveLocked
            )
            FlySelfCheckItem(
                modifier = itemModifier,
                name = stringResource(id = R.string.checking_paddle_normal),
                onCheckState = onPaddleChecked
            )
        } else {
            // Ground rovers have no arm sleeves or paddles, so both checks pass directly
            onPaddleChecked(true)
            onArmSleeveLocked(true)
        }
    }
}

/**
 * Design-time preview of the check list, with fixed sample values and no-op callbacks.
 */
@Composable
@Preview("飞行前检查")
fun FlyCheckContentPreview() {
    FlyCheckContent(
        modifier = Modifier
            .width(400.dp)
            .height(300.dp),
        true,
        voltage = 10f,
        satelliteCount = 10u,
        stickMode = StickMode.USA,
        throttleFailSafeMode = ThrottleFailSafeMode.SMART_RTL,
        onArmSleeveLocked = {

        },
        onPaddleChecked = {

        },
        paramValueMap = mutableMapOf(),
        routeType = 1
    )
}

/**
 * One label-and-value row: the label sits on the left with a colon, and SpaceBetween pushes the
 * value to the right edge.
 */
@Composable
private fun FlyCheckStateItem(modifier: Modifier, name: String, value: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "${name}: ",
            style = MaterialTheme.typography.labelMedium
        )

        Text(
            text = value,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Row with the parameter name, the current value, an arrow and the new value; it serves both as
 * the header and as each parameter line.
 */
@Composable
private fun FlyControlParamItem(type: String, current: String, standard: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = type,
            style = MaterialTheme.typography.labelMedium
        )

        Row {
            // Fixed 40 dp columns keep current and new values aligned from row to row.
            Text(
                text = current,
                modifier = Modifier.width(40.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )
            Text(
                text = "->",
                modifier = Modifier.padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )
            Text(
                text = standard,
                modifier = Modifier.width(40.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Checkbox row that owns its checked state and forwards each change; the state starts unchecked
 * whenever the row enters composition.
 */
@Composable
fun FlySelfCheckItem(modifier: Modifier, name: String, onCheckState: (Boolean) -> Unit) {
    var checked by remember {
        mutableStateOf(false)
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = name,
            style = MaterialTheme.typography.labelMedium
        )
        // A tick or untick updates the local state and the caller together; the negative offset
        // moves the box 8 dp toward the label.
        Checkbox(
            checked = checked,
            onCheckedChange = {
                checked = it
                onCheckState(it)
            },
            modifier = Modifier
                .offset(x = (-8).dp)
        )
    }
}

/**
 * Summarises a route with its min and max height and speed, its finish action, and a chart of
 * height and speed per item; heights are left out for ground rovers.
 */
@Composable
fun MissionContent(
    modifier: Modifier, mission: Mission2, mavType: VehicleType,
    speedUnit: SpeedUnit
) {
    // Builds per-item height and speed lists converted with speedUnit. Inside the height lambdas
    // the name `mission` means the route item and shadows the parameter, while the speed lambdas
    // read the outer mission's config.
    val (heightList, speedList) = mission.route.let {
        when (it) {
            is WayPointRoute -> {
                // Waypoint speeds skip items whose speed equals Float.MIN_VALUE, and the global
                // transitional speed is added at the end, since `+` binds tighter than `to`.
                // Example before conversion: speeds 5, MIN_VALUE and 8 with a global speed of 10
                // give [5, 8, 10].
                it.items.map { mission ->
                    mission.height.convertHeight(speedUnit)
                } to it.items
                    .filter { wayPoint -> wayPoint.speed != Float.MIN_VALUE }
                    .map { speed -> speed.speed.convertSpeed(speedUnit) } +
                        listOf(
                            mission
                                .config
                                .globalTransitionalSpeed
                                .convertSpeed(speedUnit)
                        )
            }

            is SurveyRoute -> {
                // Every survey item gets the global transitional speed; no per-item speed is read.
                it.items.map { mission -> mission.height.convertHeight(speedUnit) } to
                        it.items.map {
                            mission
                                .config
                                .globalTransitionalSpeed
                                .convertSpeed(speedUnit)
                        }
            }

            is TiltRoute -> {
                // Tilt items are groups. Heights flatten all groups; speeds use the global
                // transitional speed for group 0 and tiltSpeed for every later group. Example:
                // groups [[a, b], [c]] give speeds [global, global, tilt].
                it.items.flatten().map { mission -> mission.height.convertHeight(speedUnit) } to
                        it.items.mapIndexed { index, list ->
                            list.map {
                                if (index == 0) {
                                    mission
                                        .config
                                        .globalTransitionalSpeed
                                        .convertSpeed(speedUnit)
                                } else {
                                    (mission.route as TiltRoute)
                                        .tiltSpeed
                                        .convertSpeed(speedUnit)
                                }
                            }
                        }.flatten()
            }

            is BevelRoute -> {
                // Same scheme as the survey route: each item's height, and one global speed per
                // item.
                it.items.map { mission -> mission.height.convertHeight(speedUnit) } to it.items.map {
                    mission
                        .config
                        .globalTransitionalSpeed
                        .convertSpeed(speedUnit)
                }
            }

            is CorridorRoute -> {
                // Corridor routes chart only selectItemList, not every item.
                it.selectItemList.map { mission -> mission.height.convertHeight(speedUnit) } to
                        it.selectItemList.map {
                            mission
                                .config
                                .globalTransitionalSpeed
                                .convertSpeed(speedUnit)
                        }
            }

            else -> {
                // Any other route type gives two empty lists.
                emptyList<Float>() to emptyList<Float>()
            }
        }
    }
    // The sorted copies feed only the min-max text; the chart keeps route order from heightList
    // and speedList.
    val sortedHeights = heightList.sorted()
    val sortedSpeeds = speedList.sorted()

    // Remembered, so recompositions reuse one producer for the chart.
    val modelProducer = remember {
        CartesianChartModelProducer()
    }
    // Fills the chart once. Series are added in the same order as the layers below, height first
    // and then speed; rovers add only speed, to match their single layer. The effect does not
    // rerun on recomposition, so the chart data is fixed at first composition.
    LaunchedEffect(Unit) {
        modelProducer.runTransaction {
            if (mavType != VehicleType.GROUND_ROVER) {
                lineSeries { series(heightList) }
            }
            lineSeries { series(speedList) }
        }
    }

    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(id = R.string.route_info),
            style = MaterialTheme.typography.labelMedium
        )
        if (mavType != VehicleType.GROUND_ROVER) {
            // first() and last() of the sorted list give the minimum and maximum; for example,
            // heights 30, 50 and 40 sort to 30, 40, 50 and show as 30 to 50. The height unit comes
            // from the speed unit setting.
            Text(
                text = stringResource(id = R.string.mission_min_max_height) + ": [${sortedHeights.first()}-${sortedHeights.last()}${speedUnit.heightUnit()}]",
                style = MaterialTheme.typography.labelSmall
            )
        }
        Text(
            text = stringResource(id = R.string.mission_min_max_speed) + ": [${sortedSpeeds.first()}-${sortedSpeeds.last()}${speedUnit.unit}]",
            style = MaterialTheme.typography.labelSmall
        )
        // finishAction is an Int compared with enum ordinals; values other than LAND,
        // RETURN_TO_HOME and LOITER show "--".
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = R.string.mission_finish_action) + ": ")
                val finishActionLand = MissionFinishAction.LAND.ordinal
                val finishAction = mission.config.finishAction
                append(
                    when (finishAction) {
                        finishActionLand -> stringResource(id = R.string.mission_finish_action_land)
                        MissionFinishAction.RETURN_TO_HOME.ordinal -> stringResource(id = R.string.mission_finish_action_rth)
                        MissionFinishAction.LOITER.ordinal -> stringResource(R.string.mission_finish_action_loiter)
                        else -> "--"
                    }
                )

                // For a fixed-wing mission whose finish action is LAND, a red note from
                // fix_wing_land_action_change_to_rtl is added in brackets.
                if (mavType == VehicleType.FIXED_WING) {
                    if (finishAction == finishActionLand) {
                        withStyle(style = SpanStyle(color = Color.Red)) {
                            append("(" + stringResource(id = R.string.fix_wing_land_action_change_to_rtl) + ")")
                        }
                    }
                }
            },
            style = MaterialTheme.typography.labelSmall
        )

        val chartModifier = Modifier
            .height(180.dp)
            .fillMaxWidth()
        // Rovers get one speed layer on the start axis with a fixed range of 0 to 50. Other
        // vehicles get height on the start axis with an automatic range, and speed on the end axis
        // from 0 to 40, converted to speedUnit.
        val chart = if (mavType == VehicleType.GROUND_ROVER) {
            rememberCartesianChart(
                rememberLineCartesianLayer(
                    lineProvider = LineCartesianLayer.LineProvider.series(
                        LineCartesianLayer.rememberLine(
                            fill = LineCartesianLayer.LineFill.single(fill(speedColor)),
                            areaFill = null
                        )
                    ),
                    axisValueOverrider = AxisValueOverrider.fixed(minY = 0.0, maxY = 50.0),
                    verticalAxisPosition = AxisPosition.Vertical.Start
                ),
                startAxis = rememberStartAxis(
                    label = rememberSpeedAxisLabel(),
                    horizontalLabelPosition = VerticalAxis.HorizontalLabelPosition.Outside
                ),
                bottomAxis = rememberBottomAxis(),
                marker = rememberMarker(),
                legend = rememberLegend(mavType, speedUnit)
            )
        } else {
            rememberCartesianChart(
                rememberLineCartesianLayer(
                    lineProvider = LineCartesianLayer.LineProvider.series(
                        LineCartesianLayer.rememberLine(
                            fill = LineCartesianLayer.LineFill.single(fill(heightColor)),
                            areaFill = null
                        )
                    ),
                    verticalAxisPosition = AxisPosition.Vertical.Start
                ),
                rememberLineCartesianLayer(
                    lineProvider = LineCartesianLayer.LineProvider.series(
                        LineCartesianLayer.rememberLine(
                            fill = LineCartesianLayer.LineFill.single(fill(speedColor)),
                            areaFill = null
                        )
                    ),
                    axisValueOverrider = AxisValueOverrider.fixed(
                        minY = 0.0,
                        maxY = 40f.convertSpeed(speedUnit).toDouble()
                    ),
                    verticalAxisPosition = AxisPosition.Vertical.End
                ),
                startAxis = rememberStartAxis(
                    label = rememberHeightAxisLabel(),
                    horizontalLabelPosition = VerticalAxis.HorizontalLabelPosition.Outside
                ),
                endAxis = rememberEndAxis(
                    label = rememberSpeedAxisLabel(),
                    horizontalLabelPosition = VerticalAxis.HorizontalLabelPosition.Outside
                ),
                bottomAxis = rememberBottomAxis(),
                marker = rememberMarker(),
                legend = rememberLegend(mavType, speedUnit)
            )
        }
        // Joins the chart layout with the producer filled above; zoom is turned off.
        CartesianChartHost(
            chart = chart,
            modelProducer = modelProducer,
            modifier = chartModifier,
            zoomState = rememberVicoZoomState(zoomEnabled = false)
        )
    }
}

/**
 * Parameter table for the optional write step: a title, a header row, then one row per
 * paramValueMap entry. Each row's target comes from the FlyControlParam entry whose paramId equals
 * the key; a key with no match shows the text null, since toString on a null value returns "null".
 */
@Composable
private fun SurveyCameraFlyControlParam(paramValueMap: Map<String, Int>) {
    Row(
        modifier = Modifier
            .width(320.dp)
            .padding(vertical = 8.dp)
    ) {
        Text(
            text = stringResource(id = R.string.fly_control_param_adjust),
            style = MaterialTheme.typography.labelMedium
        )
    }
    Column(modifier = Modifier.width(320.dp)) {
        FlyControlParamItem(
            type = stringResource(id = R.string.fly_control_param_type),
            current = stringResource(id = R.string.current_value),
            standard = stringResource(id = R.string.update_value)
        )
        paramValueMap.forEach {
            FlyControlParamItem(
                type = it.key,
                current = it.value.toString(),
                standard = FlyControlParam.entries.find { param ->
                    param.paramId == it.key
                }?.value.toString()
            )
        }
    }
}

/**
 * Progress ring plus result text. The ring reads progress through a lambda, and the text appears
 * only once result is non-empty.
 */
@Composable
fun UploadMissionContent(
    modifier: Modifier, progress: Float = 0f, result: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(progress = {
            progress
        })

        if (result.isNotEmpty()) {
            Text(text = result)
        }
    }
}

/**
 * Axis label with the height colour as its background, so the start axis matches the height line.
 */
@Composable
private fun rememberHeightAxisLabel(): TextComponent {
    return rememberAxisLabelComponent(
        color = Color.DarkGray,
        textAlignment = Layout.Alignment.ALIGN_OPPOSITE,
        padding = dimensionsOf(horizontal = 2.dp, vertical = 2.dp),
        background = rememberShapeComponent(color = heightColor, shape = Shape.rounded(4.dp))
    )
}

/**
 * Same label style in the speed colour, used on whichever axis carries speed.
 */
@Composable
private fun rememberSpeedAxisLabel(): TextComponent {
    return rememberAxisLabelComponent(
        color = Color.DarkGray,
        textAlignment = Layout.Alignment.ALIGN_OPPOSITE,
        padding = dimensionsOf(horizontal = 2.dp, vertical = 2.dp),
        background = rememberShapeComponent(color = speedColor, shape = Shape.rounded(4.dp))
    )
}

/**
 * Legend entries follow the chart layers: height and speed for other vehicles, speed only for
 * ground rovers. Each entry's text is formatted with the unit for the current speedUnit.
 */
@Composable
private fun rememberLegend(
    mavType: VehicleType,
    speedUnit: SpeedUnit
): HorizontalLegend<CartesianMeasureContext, CartesianDrawContext> {
    val items = if (mavType != VehicleType.GROUND_ROVER) {
        listOf(
            rememberLegendItem(
                rememberShapeComponent(color = heightColor, shape = Shape.Pill),
                rememberTextComponent(color = vicoTheme.textColor),
                stringResource(R.string.mission_info_height, speedUnit.heightUnit())
            ),
            rememberLegendItem(
                rememberShapeComponent(color = speedColor, shape = Shape.Pill),
                rememberTextComponent(color = vicoTheme.textColor),
                stringResource(R.string.way_point_speed, speedUnit.unit)
            )
        )
    } else {
        listOf(
            rememberLegendItem(
                rememberShapeComponent(color = speedColor, shape = Shape.Pill),
                rememberTextComponent(color = vicoTheme.textColor),
                stringResource(R.string.way_point_speed, speedUnit.unit)
            )
        )
    }
    return rememberHorizontalLegend(
        items = items,
        iconSize = 8.dp,
        iconPadding = 8.dp,
        spacing = 4.dp,
        padding = dimensionsOf(all = 8.dp)
    )
}
