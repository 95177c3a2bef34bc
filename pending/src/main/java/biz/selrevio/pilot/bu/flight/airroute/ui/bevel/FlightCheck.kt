/*
 * Builds the pre-flight check screen for a route. FlightCheck collects the view model's state
 * flows and shows status rows for the link, stick mode, fail-safe mode and waypoint heights, two
 * manual confirmation boxes, an upload panel and a route summary. UploadRouteOperation turns the
 * shared upload stage into the matching controls, and its callbacks lead back into the view
 * model's upload, execute and cancel methods. It starts an upload only when both confirmation
 * boxes are ticked. MissionContent prints the route's height range, speed and finish action, and
 * plots the waypoint heights against the base level. The private helpers at the end give the chart
 * its axis label, legend and colors.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import android.text.Layout
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ThrottleFailSafeMode
import biz.selrevio.pilot.bu.flight.airroute.component.SingleBtnDialog
import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import biz.selrevio.pilot.bu.flight.airroute.ui.execute.rememberMarker
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelUploadStage
import biz.selrevio.protocol.bu.rcu.StickMode
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStart
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.dimensions.dimensionsOf
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.compose.common.rememberHorizontalLegend
import com.patrykandpatrick.vico.compose.common.rememberLegendItem
import com.patrykandpatrick.vico.compose.common.vicoTheme
import com.patrykandpatrick.vico.core.cartesian.axis.AxisPosition
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import com.patrykandpatrick.vico.core.cartesian.decoration.HorizontalLine
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.shape.Shape
import com.reebot.unigcs.R
import kotlin.math.min
import kotlinx.coroutines.launch
import unitformat.SpeedUnitText
import app.logfile.SpeedUnit

/**
 * The caller owns flightCheckVisible. The screen animates in and out with it, and each time it
 * turns true the two LaunchedEffect blocks below run again. The screen stays composed while
 * hidden, so the state remembered here lives on between openings.
 */
@Composable
internal fun FlightCheck(
    flightCheckVisible: MutableState<Boolean>,
    viewModel: BevelRouteViewModel,
) {

    // Values read through `by` recompose this function whenever their flow emits, so the labels
    // below follow the aircraft's live state.
    val flyConnectionState by viewModel.flyConnectionState.collectAsState()
    val throttleFailSafeMode by viewModel.throttleFailSafeMode.collectAsState()
    val batteryInfoState = viewModel.batteryState.collectAsState()
    val rawGps = viewModel.rawGps.collectAsState()
    val stickMode by viewModel.stickModeState.collectAsState()
    val missionItemList by viewModel.missionItemList.collectAsState()
    val routeSpeed by viewModel.routeSpeed.collectAsState()
    val finishAction by viewModel.finishAction.collectAsState()
    val altBaseLevel by viewModel.altBaseLevel.collectAsState()
    // Kept as a State object and read through .value when MissionContent is called, so the chart
    // and labels follow a change of unit.
    val speedUnitState = viewModel.speedUnitFlow.collectAsState()

    // Set by the first LaunchedEffect and cleared only by the dialog's button at the end of this
    // function.
    var showMinusHeightDialog by remember { mutableStateOf(false) }
    // armChecked and paddleChecked are the operator's manual confirmations. UploadRouteOperation
    // will not upload until both are true, and nothing here clears them when flightCheckVisible
    // turns false.
    var armChecked by remember { mutableStateOf(false) }
    var paddleChecked by remember { mutableStateOf(false) }
    // upload() in UploadRouteOperation writes 0 here before every attempt, so the bar never starts
    // from a previous attempt's value.
    val progress = remember { mutableFloatStateOf(0f) }//上传进度
    // Starts at NOT_UPLOAD, so the first render shows the Upload button. The object itself is
    // handed to UploadRouteOperation, so both functions read and write the same stage.
    val uploadMissionStage = remember { mutableStateOf(BevelUploadStage.NOT_UPLOAD) }//上传状态
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Chooses the link text from the boolean connection state. The same flag decides whether the
    // first check row passes.
    val droneStateText =
        if (flyConnectionState) stringResource(id = R.string.checking_flight_connected) else stringResource(
            id = R.string.checking_flight_disconnected
        )
    // Any StickMode value not listed here shows "--" in place of a mode name.
    val stickModeText = when (stickMode) {
        StickMode.USA -> stringResource(id = R.string.rcu_stick_mode_usa)
        StickMode.JAPAN -> stringResource(id = R.string.rcu_stick_mode_japan)
        StickMode.CHINA -> stringResource(id = R.string.rcu_stick_mode_china)
        else -> "--"
    }

    //失控保护模式
    val failSafeText: String = when (throttleFailSafeMode) {
        // Any fail-safe mode not matched below, including a value that has not arrived yet, falls
        // through to "--".
        ThrottleFailSafeMode.LAND -> stringResource(id = R.string.throttle_failsafe_mode_land)
        ThrottleFailSafeMode.SMART_LAND -> stringResource(id = R.string.throttle_failsafe_mode_smart_land)
        ThrottleFailSafeMode.CONTINUE_AUTO -> stringResource(id = R.string.throttle_failsafe_mode_continue_auto)
        ThrottleFailSafeMode.SMART_RTL -> stringResource(id = R.string.throttle_failsafe_mode_smart_rtl)
        ThrottleFailSafeMode.RTL -> stringResource(id = R.string.throttle_failsafe_mode_rtl)
        ThrottleFailSafeMode.CONTINUE -> stringResource(id = R.string.throttle_failsafe_mode_continue)
        ThrottleFailSafeMode.GLIDE -> stringResource(id = R.string.throttle_failsafe_mode_glide)
        ThrottleFailSafeMode.DEPLOY_PARACHUTE -> stringResource(id = R.string.throttle_failsafe_mode_deploy_parachute)
        ThrottleFailSafeMode.AUTO -> stringResource(id = R.string.throttle_failsafe_mode_auto)
        else -> "--"
    }


    //前置逻辑判断：航线高度
    LaunchedEffect(flightCheckVisible.value) {
        // Each height is rounded with Math.rint, which rounds halves to even, before it is
        // compared with altBaseLevel. For example, heights 30.4 and 24.5 with a base of 25 become
        // 30.0 and 24.0, and 24.0 < 25 opens the dialog. The list is checked only when the screen
        // opens, not when it changes later.
        if (flightCheckVisible.value) {
            val minusHeightFound = missionItemList.map { Math.rint(it.height).toFloat() }.any {
                it < altBaseLevel
            }
            // Assigning the result, not just true, also closes a dialog left open from an earlier
            // opening once the route has no low waypoint.
            showMinusHeightDialog = minusHeightFound
        }
    }

    //自检弹窗显示时请求数据
    LaunchedEffect(flightCheckVisible.value) {
        // Fresh fail-safe and stick mode readings are asked for on every opening. Their results
        // reach the labels only through the flows collected above.
        if (flightCheckVisible.value) {
            viewModel.requestThrottleFailSafeMode()
            viewModel.requestStickMode()
        }
    }

    // Once the exit animation ends, the content leaves composition. State remembered inside it,
    // such as the scroll position, starts over on the next opening.
    AnimatedVisibility(
        visible = flightCheckVisible.value,
        enter = fadeIn() + expandIn(),
        exit = fadeOut() + shrinkOut()
    ) {
        // The title is pinned to the top-left corner and the subtitle sits under it. The golden
        // row takes all the space left below them.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(MaterialTheme.colorScheme.background),
            content = {
                val (title, subtitle, golden) = createRefs() //define references
                Text(
                    text = "FLIGHT CHECK",
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .constrainAs(title) {
                            start.linkTo(parent.start, 30.dp)
                            top.linkTo(parent.top, 16.dp)
                        }
                )
                Text(
                    text = stringResource(id = R.string.pre_flight_inspection),
                    color = Color.White.copy(alpha = 0.45f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.24.sp,
                    modifier = Modifier
                        .constrainAs(subtitle) {
                            start.linkTo(title.start)
                            top.linkTo(title.bottom, 2.dp)
                        }
                )
                Row(
                    modifier = Modifier
                        .constrainAs(golden) {
                            // golden is linked on all four sides and fills to its constraints in
                            // both directions. It therefore spans the width between the 32 dp
                            // margins and the height from the subtitle down to the 48 dp bottom
                            // margin.
                            start.linkTo(parent.start, 32.dp)
                            top.linkTo(subtitle.bottom, 14.dp)
                            end.linkTo(parent.end, 32.dp)
                            bottom.linkTo(parent.bottom, 48.dp)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The row is at least 800 dp wide. weight(1f, fill = false) lets it grow into
                    // the remaining width without forcing it to fill that width.
                    Row(
                        modifier = Modifier
                            .widthIn(min = 800.dp)
                            .weight(1f, fill = false), verticalAlignment = Alignment.Top
                    ) {
                        // The left column holds the check rows and the upload panel. The right
                        // column, after the 24 dp spacer, holds the route summary and chart.
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // CheckBox is called with a row name and a pass flag, and here the
                                // flag follows the live connection state. It is a separate
                                // composable from the Material Checkbox used for the manual
                                // confirmations below.
                                CheckBox(isPassName = stringResource(id = R.string.checking_flight), isPass = flyConnectionState)
                                Spacer(Modifier.width(8.dp))
                                Text(
                                    text = droneStateText,
                                    color = Color.White,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                )
                            }
                            Spacer(Modifier.height(8.dp))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                CheckBox(isPassName = stringResource(id = R.string.checking_rc), isPass = false)
                                Spacer(Modifier.width(8.dp))
                                Text(
                                    text = stickModeText,
                                    color = Color.White,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                )
                            }
                            Spacer(Modifier.height(8.dp))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                CheckBox(isPassName = stringResource(id = R.string.rc_lost_set), isPass = false)
                                Spacer(Modifier.width(8.dp))
                                Text(
                                    text = failSafeText,
                                    color = Color.White,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                )
                            }
                            Spacer(Modifier.height(8.dp))
                            // 航点高度均不低于基准高度时通过
                            val routeHeightPass = missionItemList.none {
                                // This uses the same rint rounding as the dialog check, so the row
                                // and the dialog agree. It is computed again on every
                                // recomposition, so unlike the dialog it follows list changes
                                // while the screen is open. An empty list passes, because none()
                                // is true when there is nothing to test.
                                Math.rint(it.height).toFloat() < altBaseLevel
                            }
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                CheckBox(
                                    isPassName = stringResource(id = R.string.flight_route_height),
                                    isPass = routeHeightPass
                                )
                                Spacer(Modifier.width(8.dp))
                                Text(
                                    text = if (routeHeightPass) {
                                        stringResource(id = R.string.checking_pass)
                                    } else {
                                        stringResource(id = R.string.checking_not_pass)
                                    },
                                    color = Color.White,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                )
                            }

                            Spacer(Modifier.height(8.dp))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Ticking writes armChecked in FlightCheck. The value therefore
                                // survives the upload panel switching stages and is passed to
                                // UploadRouteOperation on the next recomposition.
                                Checkbox(
                                    checked = armChecked,
                                    onCheckedChange = {
                                        armChecked = it
                                    },
                                    colors = CheckboxDefaults.colors(),
                                )
                                Text(
                                    text = stringResource(id = R.string.checking_arm_sleeve_locked_tip),
                                    color = Color.White,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                )
                            }
                            Spacer(Modifier.height(8.dp))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Same pattern as the arm box: paddleChecked is owned here and
                                // only read by UploadRouteOperation.
                                Checkbox(
                                    checked = paddleChecked,
                                    onCheckedChange = {
                                        paddleChecked = it
                                    },
                                    colors = CheckboxDefaults.colors(),
                                )
                                Text(
                                    text = stringResource(id = R.string.checking_paddle_normal_tip),
                                    color = Color.White,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                )
                            }
                            Spacer(Modifier.height(8.dp))
                            // progress and uploadMissionStage are passed as MutableState objects,
                            // not values, so writes made inside UploadRouteOperation are seen by
                            // both functions. The two booleans arrive as plain values and gate the
                            // upload.
                            UploadRouteOperation(
                                progress,
                                uploadMissionStage,
                                uploadMission = {
                                    scope.launch {
                                        // The call runs in the composition's coroutine scope, so
                                        // it is cancelled if FlightCheck leaves composition. It
                                        // receives the list, speed, finish action and base level
                                        // read in the most recent composition.
                                        viewModel.uploadMissions(
                                            missionItemList,
                                            routeSpeed,
                                            finishAction,
                                            altBaseLevel
                                        )
                                    }
                                },
                                executeMission = {
                                    viewModel.executeMission()
                                },
                                cancelMission = { viewModel.cancelUploadMissions() },
                                armChecked,
                                paddleChecked
                            )
                        }
                        Spacer(Modifier.width(24.dp))
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The height and speed lists are remembered with missionItemList as
                            // the key, so they are rebuilt only when the route changes. This keeps
                            // the keys of MissionContent's LaunchedEffect stable across unrelated
                            // recompositions. The heights here are not rounded, unlike in the two
                            // height checks.
                            MissionContent(
                                altBaseLevel,
                                remember(missionItemList) { missionItemList.map { it.height.toFloat() } },
                                remember(missionItemList) { missionItemList.map { it.speed.toFloat() } },
                                finishAction,
                                speedUnitState.value
                            )
                        }
                    }

                }
            }
        )
    }


    //航线最低高度应比基准高度高
    if (showMinusHeightDialog) {
        // The dialog lives outside AnimatedVisibility and depends only on showMinusHeightDialog.
        // Confirming it just clears the flag and does not change routeHeightPass or block the
        // upload.
        SingleBtnDialog(
            title = stringResource(id = R.string.route_height_worn),
            message = stringResource(id = R.string.waypoint_lower_asl),
            onSure = { showMinusHeightDialog = false },
        )
    }

}

/**
 * Takes the base level alt, the waypoint heights and speeds, the finish action and the unit, and
 * draws three summary lines above a height chart. The heights feed both the printed range and the
 * chart model.
 */
@Composable
/** 任务内容 */
fun MissionContent(
    alt: Float,
    heights: List<Float>,
    routeSpeeds: List<Float>,
    finishAction: MissionFinishAction,
    speedUnit: SpeedUnit,
) {

    // heightValues and speedValues may be empty; the labels then show "--" and the range falls
    // back to the base level.
    val heightValues = heights.toList()
    val speedValues = routeSpeeds.toList()

    Column(
        modifier = Modifier,
    ) {
        // The producer is remembered, so the chart keeps one data source across recompositions.
        // The LaunchedEffect below replaces its data.
        val modelProducer = remember { CartesianChartModelProducer() }
        // No else branch is needed because these three cases cover MissionFinishAction. A new case
        // would have to get a branch here before the code compiles.
        val finishActionText = when (finishAction) {
            MissionFinishAction.RETURN_TO_HOME -> stringResource(R.string.mission_finish_action_rth)
            MissionFinishAction.LAND -> stringResource(R.string.mission_finish_action_land)
            MissionFinishAction.LOITER -> stringResource(R.string.mission_finish_action_loiter)
        }

        // This text is read during composition because stringResource cannot be called from the
        // HorizontalLine label lambda, which the chart runs while drawing.
        val altBaseText = stringResource(R.string.alt_base_level)
        // Keyed on the lists, so the chart model is filled again whenever heights or routeSpeeds
        // change.
        LaunchedEffect(heights, routeSpeeds) {
            // The heights go into a single series as its y values, indexed by waypoint.
            modelProducer.runTransaction { lineSeries { series(heights) } }
        }
        Text(
            text = buildString {
                // The range shows the lowest and highest heights as its ends.
                append(stringResource(R.string.mission_min_max_height))
                append(": [")
                // minOrNull and maxOrNull return null for an empty list, and the elvis then puts
                // "--" in that place. For example, heights [30.0, 52.5, 41.0] print 30.0 and 52.5
                // as the two ends.
                append(heightValues.minOrNull() ?: "--")
                append("-")
                append(heightValues.maxOrNull() ?: "--")
                append(SpeedUnitText(speedUnit))
                append("]")
            }, style = MaterialTheme.typography.labelSmall
        )
        Text(
            text = buildString {
                append(stringResource(R.string.horizon_speed))
                append(": [")
                // Only the first waypoint's speed is printed. For example, speeds [8.0, 12.0] show
                // 8.0, and an empty list shows "--".
                append(speedValues.firstOrNull() ?: "--")
                append(speedUnit.unit)
                append("]")
            }, style = MaterialTheme.typography.labelSmall
        )
        //航线结束动作
        Text(
            text = buildAnnotatedString {
                // The string is built as an annotated string, but no styling is added, so it
                // renders like the two plain labels above.
                append(stringResource(R.string.mission_finish_action))
                append(": ")
                append(finishActionText)
            }, style = MaterialTheme.typography.labelSmall
        )


        // The fixed y range takes the lower of the lowest height and the base level, truncates it
        // toward zero, then adds 10 below and 10 above the highest height. For example, a lowest
        // height of 30.7, a base of 25.2 and a highest height of 80.9 give a range of 15.0 to 90.0.
        // Including the base level keeps its horizontal line inside the plot. Zoom is off, so the
        // whole route always fits the 180 dp width. The horizontal line marks the base level, and
        // its label repeats the value with the unit text.
        CartesianChartHost(
            rememberCartesianChart(
                rememberLineCartesianLayer(
                    lineProvider = LineCartesianLayer.LineProvider.series(
                        rememberLine(
                            fill = LineCartesianLayer.LineFill.single(fill(heightColor)),
                        ),
                    ),
                    rangeProvider = CartesianLayerRangeProvider.fixed(
                        minY = min(heightValues.minOrNull() ?: alt, alt).toInt() - 10.0,
                        maxY = (heightValues.maxOrNull() ?: alt).toInt() + 10.0,
                    ),
                    verticalAxisPosition = AxisPosition.Vertical.Start,
                ),
                startAxis = VerticalAxis.rememberStart(
                    label = rememberHeightAxisLabel(),
                    horizontalLabelPosition = VerticalAxis.HorizontalLabelPosition.Outside,
                ),
                bottomAxis = HorizontalAxis.rememberBottom(),
                marker = rememberMarker(),
                legend = rememberLegend(speedUnit),
                decorations = listOf(
                    HorizontalLine(
                        y = { alt.toDouble() },
                        line = LineComponent(Color.White.toArgb()),
                        labelComponent = TextComponent(),
                        label = { "$altBaseText($alt${SpeedUnitText(speedUnit)})" },
                    )
                ),
            ),
            modelProducer,
            modifier = Modifier
                .height(180.dp)
                .fillMaxWidth(),
            zoomState = rememberVicoZoomState(zoomEnabled = false),
        )
    }
}

/**
 * 上传航线
 */
@Composable
fun UploadRouteOperation(
    progress: MutableState<Float>,
    uploadMissionStage: MutableState<BevelUploadStage>,
    uploadMission: () -> Unit,
    executeMission: () -> Unit,
    cancelMission: () -> Unit,
    armChecked: Boolean,
    paddleChecked: Boolean
) {
    // This function sets uploadMissionStage only to UPLOADING. Any other stage must be written
    // into the shared state elsewhere before the panel changes. context is used only for the
    // warning toasts in upload().
    val context = LocalContext.current
    val uploadMissionStageValue = uploadMissionStage.value
    // Marks that Cancel was pressed, which swaps the progress bar for a cancelling message. It is
    // cleared when a new upload starts or when the timeout panel is shown.
    var cacheIconShow by remember { mutableStateOf(false) }

    // The arm box is checked before the paddle box. With both unticked, only the arm warning
    // appears, and ticking it then brings up the paddle warning on the next press.
    fun upload() {
        if (armChecked) {
            if (paddleChecked) {
                // Progress is reset and the stage is moved to UPLOADING before the callback runs,
                // so the panel switches at once and the bar starts empty.
                progress.value = 0f
                uploadMissionStage.value = BevelUploadStage.UPLOADING
                cacheIconShow = false
                // This is the caller's callback. In FlightCheck it launches the view model upload
                // in a coroutine and returns immediately.
                uploadMission()
            } else {
                Toast.makeText(
                    context,
                    context.getString(R.string.checking_paddle_normal_tip),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.checking_arm_sleeve_locked_tip),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // Each stage draws its own panel. The else branch draws nothing for any stage without one.
    when (uploadMissionStageValue) {
        // Upload goes through upload(), so the confirmation checks run first.
        BevelUploadStage.NOT_UPLOAD -> Button(onClick = {
            upload()
        }) {
            Text(text = "Upload")
        }

        // The column stays while the stage is UPLOADING. Only cacheIconShow decides whether the
        // bar or the cancelling message fills it.
        BevelUploadStage.UPLOADING -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (cacheIconShow) {
                    Text(
                        text = stringResource(R.string.upload_cancelling),
                        style = MaterialTheme.typography.labelSmall
                    )
                } else {
                    // One value of 4 serves as the text's bottom padding, the bar's corner radius
                    // and the button's top padding.
                    val width = 4f
                    Text(
                        text = stringResource(R.string.on_upload),
                        modifier = Modifier.padding(bottom = width.dp),
                        style = MaterialTheme.typography.labelSmall
                    )
                    // The lambda form reads progress.value only when the bar draws, so new
                    // progress redraws the bar without recomposing this function. Material3
                    // expects values from 0 to 1.
                    LinearProgressIndicator(
                        progress = { progress.value },
                        modifier = Modifier.clip(RoundedCornerShape(width.dp))
                    )
                    // Cancel calls cancelMission and then sets cacheIconShow. The stage itself
                    // stays UPLOADING, so the cancelling text shows until some other code moves
                    // the stage on.
                    Button(
                        onClick = {
                            cancelMission()
                            cacheIconShow = true
                        },
                        modifier = Modifier.padding(top = width.dp)
                    ) {
                        Text(text = "Cancel")
                    }
                }
            }
        }

        // The Execute button calls executeMission directly, with no confirmation checks of its
        // own.
        BevelUploadStage.UPLOAD_SUCCESS -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(R.string.mission_step_upload_success),
                    style = MaterialTheme.typography.labelSmall
                )
                Button(onClick = executeMission, modifier = Modifier.padding(top = 4.dp)) {
                    Text(text = "Execute")
                }
            }
        }

        BevelUploadStage.UPLOAD_TIMEOUT -> {
            // Clearing the flag during composition means a later UPLOADING stage shows the
            // progress bar rather than an old cancelling message.
            cacheIconShow = false
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(R.string.upload_cancel), style = MaterialTheme.typography.labelSmall)
                // Retry goes through upload(), so both confirmation boxes are checked again and
                // progress is reset before the new attempt.
                Button(onClick = { upload() }, modifier = Modifier.padding(top = 4.dp)) {
                    Text(text = "Retry")
                }
            }
        }

        BevelUploadStage.UPLOAD_FAILED -> {
            Text(stringResource(R.string.mission_step_upload_failed), style = MaterialTheme.typography.labelSmall)
            // Retry goes through upload() here as well, with the same checks and reset.
            Button(onClick = { upload() }, modifier = Modifier.padding(top = 4.dp)) {
                Text(text = "Retry")
            }
        }

        else -> {}
    }
}

/**
 * Start-axis label for the height chart: black text aligned to the opposite side, on a rounded
 * heightColor background with 2 dp padding.
 */
@Composable
private fun rememberHeightAxisLabel() = rememberTextComponent(
    color = Color.Black,
    textAlignment = Layout.Alignment.ALIGN_OPPOSITE,
    padding = dimensionsOf(horizontal = 2.dp, vertical = 2.dp),
    background = rememberShapeComponent(heightColor, Shape.rounded(4)),
)

/**
 * Mirrors rememberHeightAxisLabel with speedColor as its background.
 */
@Composable
private fun rememberSpeedAxisLabel() = rememberTextComponent(
    color = Color.Black,
    textAlignment = Layout.Alignment.ALIGN_OPPOSITE,
    padding = dimensionsOf(horizontal = 2.dp, vertical = 2.dp),
    background = rememberShapeComponent(speedColor, Shape.rounded(4)),
)

/**
 * Horizontal legend with a single pill-shaped item in heightColor. Its label comes from a
 * formatted string resource that takes SpeedUnitText(speedUnit) as its argument.
 */
@Composable
private fun rememberLegend(speedUnit: SpeedUnit) =
    rememberHorizontalLegend(
        items = listOf(
            rememberLegendItem(
                icon = rememberShapeComponent(heightColor, Shape.Pill),
                label = rememberTextComponent(color = vicoTheme.textColor),
                labelText = stringResource(
                    id = R.string.height_mode_absolute,
                    SpeedUnitText(speedUnit)
                ),
            )
        ),
        iconSize = 8.dp,
        iconPadding = 8.dp,
        spacing = 4.dp,
        padding = dimensionsOf(all = 8.dp),
    )

/**
 * Both are opaque ARGB literals. heightColor is used for the line fill, the axis label background
 * and the legend icon, so those three always match.
 */
private val speedColor = Color(color = 0xFF91B1FD)
private val heightColor = Color(color = 0xFFB983FF)
