/*
 * Shows a pre-flight checklist panel that can upload a route mission to the aircraft and then
 * start it. FlightCheck collects state flows from FlightCheckViewModel, keeps the upload stage,
 * progress and checkbox flags in remembered state, and passes them down to the status, settings,
 * route and upload sections. UploadRouteOperation reads the shared stage to pick which controls to
 * draw. It sends clicks back through lambdas that start suspend calls on AirRouteViewModel, and
 * the upload result callback writes the stage back. Side effects fetch battery, stick mode and
 * throttle fail-safe data each time the panel opens, and reset a running upload when the aircraft
 * connection drops.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.flight.airroute.component.ConfirmDialog
import biz.selrevio.pilot.bu.flight.airroute.component.SingleBtnDialog
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FlightCheckViewModel
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TerrainViewModel
import biz.selrevio.protocol.bu.rcu.StickMode
import com.reebot.unigcs.R
import kotlinx.coroutines.launch
import logging.LogUtils
import messages.VehicleType

/**
 * Hosts the whole check panel and its dialogs. flightCheckVisible is shared with the caller and is
 * read and written here: the close button, a successful execute and the upload result path all
 * depend on it. Without a mission, the route and upload sections are not drawn. Without viewModel,
 * the upload controls are not drawn, and uploadMission does nothing.
 */
@Composable
fun FlightCheck(
    flightCheckVisible: MutableState<Boolean>,
    mission: Mission2?,
    selectedMissionUpload: MutableState<Boolean>,
    viewModel: AirRouteViewModel? = null,
    exitCallback: (() -> Unit)? = null,
    terrainViewModel: TerrainViewModel? = null,
    flightCheckViewModel: FlightCheckViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
) {
    // Each flow is collected as Compose state, so any new value emitted by FlightCheckViewModel
    // recomposes the panel.
    val flyConnectionState by flightCheckViewModel.flyConnectionState.collectAsState()
    val stickMode by flightCheckViewModel.stickMode.collectAsState()
    val terrainAltList by flightCheckViewModel.terrainAltList.collectAsState()
    val takeOffAlt by flightCheckViewModel.takeOffAlt.collectAsState()
    val throttleFailSafeMode by flightCheckViewModel.throttleFailSafeMode.collectAsState()
    val speedUnit by flightCheckViewModel.speedUnitFlow.collectAsState()
    // Holds upload progress as a fraction from 0 to 1, fed from the percent callback in
    // uploadMission.
    val progress = remember { mutableFloatStateOf(0f) }

    // Single source of truth for the upload controls. It is written by uploadMission, the
    // connection-loss effect, the execute and cancel handlers, and UploadRouteOperation itself.
    val uploadMissionStage = remember { mutableStateOf(RouteUploadStage.NOT_UPLOAD) }
    // These flags are passed as MutableState to SettingCheck, which can toggle them, and read as
    // plain values by UploadRouteOperation to gate the upload.
    val armChecked = remember { mutableStateOf(false) }
    val paddleChecked = remember { mutableStateOf(false) }
    val showRemoveTerrainFileDialog = remember { mutableStateOf(false) }
    val showRestartDialog = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Compares the raw value, not the enum instance. A null stickMode or an unknown value shows
    // "--".
    val stickModeText = when (stickMode?.value) {
        StickMode.USA.value -> stringResource(R.string.rcu_stick_mode_usa)
        StickMode.CHINA.value -> stringResource(R.string.rcu_stick_mode_china)
        StickMode.JAPAN.value -> stringResource(R.string.rcu_stick_mode_japan)
        else -> "--"
    }

    // Resets progress to 0 and moves the stage to UPLOADING before handing off to the view model,
    // so the progress bar starts empty even after an earlier run. The progress callback reports
    // whole percents: 45 becomes 0.45.
    suspend fun uploadMission() {
        if (viewModel != null && mission != null) {
            progress.floatValue = 0f
            uploadMissionStage.value = RouteUploadStage.UPLOADING

            // do task upload
            viewModel.uploadMission(
                mission,
                {
                    // MARK: handle upload progress
                    progress.floatValue = it.toFloat() / 100
                },
                result = { uploadStage ->
                    // 不管结果如何都需要更新
                    uploadMissionStage.value = uploadStage
                    if (uploadStage == RouteUploadStage.UPLOAD_SUCCESS) {
                        // 上传成功在这里处理选择逻辑
                        selectedMissionUpload.value = true

                        // If the panel was closed while the upload ran, the stage goes back to
                        // NOT_UPLOAD and a toast reports success. If the panel is still open, the
                        // stage stays UPLOAD_SUCCESS so the execute button appears.
                        if (!flightCheckVisible.value) {
                            uploadMissionStage.value = RouteUploadStage.NOT_UPLOAD
                            Toast.makeText(
                                context,
                                context.getString(R.string.mission_step_upload_success),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            )
        }
    }

    // The Unit key makes this run once each time FlightCheck enters composition.
    LaunchedEffect(Unit) {
        flightCheckViewModel.requestHomePosition()
    }

    // Keyed on the stage, so it logs once per stage change.
    LaunchedEffect(uploadMissionStage.value) {
        LogUtils.log("uploadMissionStage: ${uploadMissionStage.value}", "wafgafawf")
    }

    // Re-runs on every visibility change, but only fetches data when the panel becomes visible, so
    // each reopen refreshes battery, stick mode and fail-safe values.
    LaunchedEffect(flightCheckVisible.value) {
        if (flightCheckVisible.value) {
            flightCheckViewModel.getAndroidBatteryLevel()
            if (isLegacyDevice()) {
                flightCheckViewModel.getStickMode()
            }
            flightCheckViewModel.getThrottleFailSafeMode()
        }
    }

    // A lost connection aborts a running upload or cancel
    LaunchedEffect(flyConnectionState, uploadMissionStage.value) {
        // Keyed on both values, so it checks again when either one changes. Stages other than
        // UPLOADING and CANCELING, such as UPLOAD_SUCCESS, are left as they are.
        if (!flyConnectionState && (uploadMissionStage.value == RouteUploadStage.UPLOADING || uploadMissionStage.value == RouteUploadStage.CANCELING)) {
            uploadMissionStage.value = RouteUploadStage.NOT_UPLOAD
        }
    }

    // Only this content animates with visibility. The dialogs below are composed outside it and
    // depend only on their own flags.
    AnimatedVisibility(
        visible = flightCheckVisible.value,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
        ) {
            // Hides the panel before invoking the optional exit callback, so the callback sees
            // flightCheckVisible already false.
            Top {
                flightCheckVisible.value = false
                exitCallback?.invoke()
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(Color.Transparent)
                    .padding(horizontal = 16.dp)
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                DroneStatusCheck(flyConnectionState, flightCheckViewModel)
                Spacer(modifier = Modifier.height(8.dp))
                // The refresh lambdas let SettingCheck re-query values. The throttle fail-safe
                // query runs in viewModelScope, so it is tied to the view model rather than to
                // this composable.
                SettingCheck(
                    mission != null,
                    mission?.config?.finishAction,
                    armChecked,
                    paddleChecked,
                    stickModeText,
                    { flightCheckViewModel.getStickMode() },
                    flightCheckViewModel.vehicleType,
                    throttleFailSafeMode,
                    {
                        flightCheckViewModel.viewModelScope.launch {
                            flightCheckViewModel.getThrottleFailSafeMode()
                        }
                    }
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The route section needs both the mission and the terrain view model. RouteCheck
                // itself only receives the mission and the collected terrain and take-off altitude
                // values.
                if (mission != null && terrainViewModel != null) {
                    // Keyed on mission, so terrain altitudes are requested again whenever a
                    // different mission value is passed in.
                    LaunchedEffect(mission) {
                        flightCheckViewModel.requestTerrainAltList(mission, context)
                    }
                    // Falls back to MultiRotor while the view model has no vehicle type.
                    RouteCheck(
                        vehicleType = flightCheckViewModel.vehicleType ?: VehicleType.MultiRotor,
                        mission = mission,
                        terrainAltList = terrainAltList,
                        takeOffAlt = takeOffAlt,
                        speedUnit = speedUnit
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Execute, upload and cancel all call AirRouteViewModel, so the controls are
                    // drawn only when one is supplied.
                    if (viewModel != null) {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            UploadRouteOperation(
                                progress = progress,
                                uploadMissionStage = uploadMissionStage,
                                uploadMission = {
                                    // 航线文件上传逻辑
                                    scope.launch {
                                        // Launched in the remembered composition scope, so the
                                        // coroutine is cancelled if FlightCheck leaves
                                        // composition.
                                        uploadMission()
                                    }
                                },
                                executeMission = {
                                    scope.launch {
                                        // The panel hides and the stage resets only after
                                        // executeMission returns. If it throws, both steps are
                                        // skipped.
                                        viewModel.executeMission(context)
                                        flightCheckVisible.value = false
                                        uploadMissionStage.value = RouteUploadStage.NOT_UPLOAD
                                    }
                                },
                                cancelMission = {
                                    scope.launch {
                                        // The switch to CANCELING happens in UploadRouteOperation
                                        // right after this lambda is called, not here.
                                        viewModel.cancelUploadMission()
                                    }
                                },
                                armChecked = armChecked.value,
                                paddleChecked = paddleChecked.value,
                                flyConnectionState = flyConnectionState
                            )
                        }
                    }
                }
            }
        }
    }

    // 面板弹窗
    if (showRemoveTerrainFileDialog.value) {
        // On confirm, terrain data is cleared first, then this dialog is swapped for the restart
        // notice. Because of the safe call, a null terrainViewModel skips the clearing but still
        // switches the dialogs.
        ConfirmDialog(
            title = stringResource(R.string.camera_message_level_Info),
            content = stringResource(R.string.clear_terrain_data),
            isFly = true,
            onConfirm = {
                scope.launch {
                    terrainViewModel?.clearTerrainData(viewModel, context)
                    showRemoveTerrainFileDialog.value = false
                    showRestartDialog.value = true
                }
            },
            onCancel = {
                showRemoveTerrainFileDialog.value = false
            }
        )
    }

    // Informational only: confirming just hides it.
    if (showRestartDialog.value) {
        SingleBtnDialog(
            title = stringResource(R.string.camera_message_level_Info),
            content = stringResource(R.string.clear_reboot_fly_control),
            onConfirm = {
                showRestartDialog.value = false
            }
        )
    }

}

@Preview(device = "spec:width=1280dp,height=800dp,orientation=landscape")
@Composable
fun FlightCheckPreview() {
    val flightCheckVisible = remember { mutableStateOf(true) }
}

/**
 * Draws the upload controls for the current stage and moves the stage itself to CANCELING when
 * cancel is pressed. Every other stage change comes from the lambdas' owner. progress is read as a
 * 0–1 fraction. The three booleans gate every upload attempt, including retries after a failure or
 * timeout.
 */
@Composable
fun UploadRouteOperation(
    progress: MutableState<Float>,
    uploadMissionStage: MutableState<RouteUploadStage>,
    uploadMission: () -> Unit,
    executeMission: () -> Unit,
    cancelMission: () -> Unit,
    armChecked: Boolean,
    paddleChecked: Boolean,
    flyConnectionState: Boolean,
) {

    val context = LocalContext.current

    // Uploads only when every precondition is met, otherwise tells which one failed
    fun upload() {
        // Matches the first listed value that equals false, so the checks run in order and only
        // one toast appears. For example, with the arm checked, the paddle unchecked and no
        // connection, only the paddle toast shows. uploadMission runs only when all three are
        // true.
        when (false) {
            armChecked -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.checking_arm_sleeve_locked_tip),
                    Toast.LENGTH_SHORT
                ).show()
            }

            paddleChecked -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.checking_paddle_normal_tip),
                    Toast.LENGTH_SHORT
                ).show()
            }

            flyConnectionState -> {
                Toast.makeText(context, context.getString(R.string.fly_disconnect), Toast.LENGTH_SHORT).show()
            }

            else -> {
                uploadMission()
            }
        }
    }

    // Each stage draws a different set of controls. The else branch covers any other stage and
    // draws nothing.
    when (uploadMissionStage.value) {
        RouteUploadStage.NOT_UPLOAD -> {
            Button(
                modifier = Modifier.widthIn(min = 180.dp),
                onClick = {
                    upload()
                }
            ) {
                Text(stringResource(R.string.start_upload))
            }
        }

        // The bar reads progress inside a lambda, so it follows each value set by the upload
        // progress callback.
        RouteUploadStage.UPLOADING -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.on_upload),
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = MaterialTheme.typography.labelSmall
                )
                LinearProgressIndicator(
                    progress = { progress.value },
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                )
                // The stage becomes CANCELING right after the cancel request is made. That hides
                // this button, so cancel cannot be pressed twice.
                Button(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .widthIn(min = 180.dp),
                    onClick = {
                        cancelMission()
                        uploadMissionStage.value = RouteUploadStage.CANCELING
                    }
                ) {
                    Text(stringResource(R.string.cancel_upload))
                }
            }
        }

        // No controls are drawn here. The stage stays CANCELING until another writer changes it,
        // such as the upload result or the connection-loss effect in FlightCheck.
        RouteUploadStage.CANCELING -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.upload_cancelling),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }

        // executeMission is passed as is. In FlightCheck it hides the panel and resets the stage
        // once execution returns.
        RouteUploadStage.UPLOAD_SUCCESS -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.mission_step_upload_success),
                    style = MaterialTheme.typography.labelSmall
                )
                Button(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .widthIn(min = 180.dp),
                    onClick = executeMission
                ) {
                    Text(stringResource(R.string.enter_execute))
                }
            }
        }

        // A retry goes through upload(), so the arm, paddle and connection checks apply again
        // before a new attempt.
        RouteUploadStage.UPLOAD_TIMEOUT -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.mission_step_upload_failed),
                    style = MaterialTheme.typography.labelSmall
                )
                Button(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .widthIn(min = 180.dp),
                    onClick = {
                        upload()
                    }
                ) {
                    Text(stringResource(R.string.start_upload))
                }
            }
        }

        // Shows the same failure text and retry path as the timeout stage.
        RouteUploadStage.UPLOAD_FAILED -> {
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.mission_step_upload_failed),
                style = MaterialTheme.typography.labelSmall
            )
            Button(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .widthIn(min = 180.dp),
                onClick = {
                    upload()
                }
            ) {
                Text(stringResource(R.string.start_upload))
            }
            }
        }

        else -> {}
    }

}
