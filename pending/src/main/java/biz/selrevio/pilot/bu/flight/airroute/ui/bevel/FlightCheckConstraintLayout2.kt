/*
 * Builds the pre-flight check panel in Compose: a title with a close button, a row of status
 * readouts with two manual confirmation checkboxes, a mission summary, and a row of route upload,
 * download and clear controls. The caller owns every state holder passed in. The panel reads the
 * State values, so it recomposes when they change, and writes only the two checkbox states and the
 * visibility flag. Vertical order comes from a constraint chain: title, then check row, then
 * mission row, then upload row. Each route action launches a coroutine in the caller's scope that
 * calls the view model.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import biz.selrevio.pilot.bu.flight.airroute.domain.MissionWayPoint
import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BatteryInfo
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel
import com.reebot.unigcs.R
import convert.Conversions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mavlink.GpsRawMessage
import app.logfile.SpeedUnit
import kotlin.collections.r4
import kotlin.math.round

/**
 * 飞行检查布局
 */
@Composable
internal fun FlightCheckConstraintLayout(
    flightCheckVisible: MutableState<Boolean>,
    droneStateText: String,
    batteryInfoState: State<BatteryInfo?>,
    armChecked: MutableState<Boolean>,
    rawGps: State<GpsRawMessage?>,
    stickModeText: String,
    paddleChecked: MutableState<Boolean>,
    failSafeText: String,
    missionItemList: State<List<MissionWayPoint>>,
    altBaseLevel: State<Float>,
    routeSpeed: State<Float>,
    finishAction: State<MissionFinishAction>,
    speedUnitState: State<SpeedUnit>,
    progress: MutableFloatState,
    uploadMissionStage: MutableState<Int>,
    scope: CoroutineScope,
    viewModel: BevelRouteViewModel,
    context: Context
) {

    ConstraintLayout {
        // Each row links its top to the bottom of the ref before it, so removing or reordering a
        // ref breaks the vertical chain below it.
        val (flightCheckTop, closeRef, checkRowRef, missionRowRef, uploadRowRef) = createRefs()
        Text(
            text = stringResource(id = R.string.flight_check),
            modifier = Modifier
                .constrainAs(flightCheckTop) {
                    top.linkTo(parent.top)
                },
            style = MaterialTheme.typography.titleMedium
        )
        // The click flips whatever value the caller holds rather than writing false, so the same
        // flag both opens and closes the panel.
        IconButton(
            onClick = {
                flightCheckVisible.value = !flightCheckVisible.value
            },
            modifier = Modifier.constrainAs(closeRef) {
                // Linking top and bottom to the title centres the button vertically on the title
                // line, while the end link pins it to the right edge.
                top.linkTo(flightCheckTop.top)
                bottom.linkTo(flightCheckTop.bottom)
                end.linkTo(parent.end)
            }
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
        // Arrangement.SpaceAround spreads the three columns evenly across the full width, with
        // half-size gaps at the outer edges.
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .constrainAs(checkRowRef) {
                    top.linkTo(flightCheckTop.bottom)
                },
            horizontalArrangement = Arrangement.SpaceAround
        ) {

            Column(modifier = Modifier.padding(top = 8.dp)) {
                Text(
                    modifier = Modifier.padding(vertical = 8.dp),
                    text = stringResource(R.string.checking_flight_connection_state) + ": " + droneStateText,
                    style = MaterialTheme.typography.labelSmall
                )

                // When no battery info has arrived yet, the elvis fallback 0f is concatenated as
                // "0.0", so the line reads ": 0.0v".
                Text(
                    text = stringResource(R.string.checking_voltage) + ": " + (batteryInfoState.value?.voltage
                        ?: 0f) + "v",
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = MaterialTheme.typography.labelSmall
                )

                Row(
                    modifier = Modifier.height(30.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.checking_arm_sleeve_locked),
                        style = MaterialTheme.typography.labelSmall
                    )
                    // The checkbox writes straight into the caller's MutableState, and that same
                    // value is later passed to UploadRouteOperation as its first check flag.
                    Checkbox(
                        checked = armChecked.value, onCheckedChange = {
                            armChecked.value = it
                        })
                }
            }

            Column(modifier = Modifier.padding(top = 8.dp)) {
                // satelliteCount is a UByte, so the fallback is also a UByte; a missing GPS
                // message shows ": 0".
                Text(
                    text = stringResource(R.string.checking_sat_count) + ": " + (rawGps.value?.satelliteCount
                        ?: 0.toUByte()),
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = MaterialTheme.typography.labelSmall
                )

                Text(
                    text = stringResource(R.string.rcu_stick_mode) + ": " + stickModeText,
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = MaterialTheme.typography.labelSmall
                )

                Row(
                    modifier = Modifier.height(30.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.checking_paddle_normal),
                        style = MaterialTheme.typography.labelSmall
                    )
                    // Works like the arm checkbox and feeds the second check flag passed to
                    // UploadRouteOperation.
                    Checkbox(
                        checked = paddleChecked.value, onCheckedChange = {
                            paddleChecked.value = it
                        })
                }
            }

            // The third column holds a single readout; its top padding matches the other two
            // columns so the first lines stay level.
            Column(modifier = Modifier.padding(top = 8.dp)) {
                Text(
                    text = stringResource(R.string.flight_control_throttle_fail_safe) + ": " + failSafeText,
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = MaterialTheme.typography.labelSmall
                )
            }

        }

        //航线
        Row(
            modifier = Modifier
                .constrainAs(missionRowRef) {
                    // The width fraction is applied after constrainAs, so the row spans 80% of the
                    // available width beneath the check row.
                    top.linkTo(checkRowRef.bottom)
                }
                .fillMaxWidth(0.8f)
        ) {
            // Waypoint heights rounded to whole values
            if (missionItemList.value.map { round(it.height.toDouble()).toFloat() }.r4().isNotEmpty()) {
                // The height mapping and r4() run twice, once for the emptiness test and once for
                // the argument. kotlin.math.round rounds halves to even, so heights 2.5 and 3.5
                // become 2.0 and 4.0, and 12.6 becomes 13.0.
                MissionContent(
                    altBaseLevel.value,
                    missionItemList.value.map { round(it.height.toDouble()).toFloat() }.r4(),
                    Conversions.toRouteSpeed(routeSpeed.value),
                    finishAction.value,
                    speedUnitState.value
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .constrainAs(uploadRowRef) {
                    // The upload row stays anchored to the mission row even when that row has no
                    // content, in which case it sits directly under the check row.
                    top.linkTo(missionRowRef.bottom)
                },
            horizontalArrangement = Arrangement.Center
        ) {
            // Arguments are positional: progress, upload stage, then the download, upload and
            // clear actions, then the arm and paddle flags.
            UploadRouteOperation(
                progress,
                uploadMissionStage,
                {
                    scope.launch {
                        // The download action receives both progress and stage holders, so the
                        // view model can update them while the coroutine runs.
                        viewModel.triggerDownloadMission(progress, uploadMissionStage)
                    }
                },
                {
                    scope.launch {
                        viewModel.triggerUploadMission(context, progress)
                        // The coroutine body runs in order, so the panel is hidden only after
                        // triggerUploadMission returns; if that call throws, this line is skipped
                        // and the panel stays open.
                        flightCheckVisible.value = false
                    }
                },
                {
                    scope.launch {
                        // Clearing gets none of the progress or stage holders, so no progress for
                        // it is shown through them.
                        viewModel.triggerClearMission()
                    }
                },
                armChecked.value,
                paddleChecked.value
            )
        }
    }

}
