/*
 * Builds the camera operation screen. ControlScreen collects the view model's state flows, shows
 * one preview view for the selected scene, and draws over it a column of action buttons, the
 * settings bar and dialogs, and a centre crosshair with an optional laser-measure readout. One
 * size state is shared by the layout callbacks, the preview dimensions and the tap, point and
 * AI-target handlers. Callbacks are handler objects built from the view model and, for some, the
 * shared size or other state. The scene list at the top feeds the scene selector.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.business.camera.ui.operation.component.CameraFrameData
import biz.selrevio.pilot.business.camera.ui.operation.component.CaptureButton
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraFunctionSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.GimbalFunctionSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.ObligateSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.PhotoFrameSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.VideoRecordSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.WorkModeSettingProps
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.protocol.camera.siyi.DeviceModel
import biz.selrevio.protocol.camera.siyi.CameraModel
import app.camera.StreamType
import com.reebot.unigcs.R
import common.SceneSelector
import common.tailCameraEnabled
import stream.WideCameraView
import stream.ZoomWideCameraView
import views.CameraSettingDialogs
import views.ZoomCameraView
import widget.OperationButton

/**
 * Order matters: ControlScreen keeps only the first two entries for the sub stream, so Zoom and
 * Wide stay selectable there and ZoomWide is dropped. Any entry added after them would also be
 * hidden on that stream.
 */
val SceneItems = listOf(
    CameraFrameData(
        CameraModel.Zoom,
        R.drawable.ic_frame_zoom,
        R.string.txt_scene_zoom
    ),
    CameraFrameData(
        CameraModel.Wide,
        R.drawable.ic_frame_wide,
        R.string.txt_scene_wide
    ),
    CameraFrameData(
        CameraModel.ZoomWide,
        R.drawable.ic_frame_zoom_wide,
        R.string.txt_scene_zw
    )
)

/**
 * Each collectAsState below subscribes for as long as this composable is in the composition and
 * recomposes it when its flow emits. The when on camera.value and the conditional buttons all read
 * those values.
 */
@Composable
fun ControlScreen(
    modifier: Modifier,
    controlViewModel: CameraViewModel,
    streamType: StreamType,
    onCameraFileClick: () -> Unit
) {
    // Starts at IntSize.Zero, so until it is updated the preview views get 0.dp width and height.
    // It is handed to both layout callbacks and read by the preview sizes and several touch
    // handlers.
    val size = remember { mutableStateOf(IntSize.Zero) }
    val camera = controlViewModel.cameraModel().collectAsState()
    val zoomRatio = controlViewModel.zoomRatio().collectAsState()
    val measureOn = controlViewModel.measureOn.collectAsState()
    val laserMeasureInfo = controlViewModel.laserMeasureInfo().collectAsState()
    val aiData = controlViewModel.aiStatus().collectAsState()
    val aiState = controlViewModel.aiRecState().collectAsState()
    val flyFollow = controlViewModel.flyFollow().collectAsState()
    val droneFusionVisible = controlViewModel.droneFusionVisible().collectAsState()
    val touchMode = controlViewModel.touchMode.collectAsState()
    // Keyed on aiData.value.enabled and onCameraFileClick, so settingProps is rebuilt whenever
    // either of them changes.
    val settingProps = remember(aiData.value.enabled, onCameraFileClick) {
        // Most arguments are positional, so each bare true or false binds to the copy or
        // constructor parameters in declaration order. Adding or reordering a parameter in those
        // prop classes silently shifts these flags. tailCameraEnabled() is read only when the
        // remember block runs, not on every recomposition.
        CameraSettingProps(
            true,
            aiData.value.enabled,
            expanded = false,
            enabled = true,
            fullScreen = false,
            onCameraFileClick = onCameraFileClick,
            cameraFunctionSettingProp = CameraFunctionSettingProps().copy(
                PhotoFrameSettingProps().copy(
                    false, false, false, true, false, false, false, true, true, true, false, true, false
                ),
                VideoRecordSettingProps().copy(false, false, true, false, true),
                true,
                ObligateSettingProps().copy(
                    showGuide = true,
                    tailCameraEnabled = tailCameraEnabled(),
                    ledEnabled = true,
                    pilotAssistEnabled = true
                )
            ),
            GimbalFunctionSettingProps().copy(
                workModeSetting = WorkModeSettingProps().copy(true),
                focusSettingProp = true,
                bRecording = true,
                bGimbalFollowing = true
            )
        )
    }
    // Keyed on Unit, so init runs once when ControlScreen enters the composition, not on
    // recomposition, and again only if it leaves and re-enters.
    LaunchedEffect(Unit) {
        controlViewModel.init()
    }
    // The outer box and the inner preview box each attach a layout callback that shares the same
    // size state; only the inner one also gets the view model.
    Box(modifier.onGloballyPositioned(ScreenSizeHandler(size))) {
        Box(modifier.onGloballyPositioned(PreviewSizeHandler(size, controlViewModel))) {
            // The preview view depends on which camera scene is selected
            when (camera.value) {
                CameraModel.Zoom -> {
                    // The AI overlay flag is true only when aiState is ON and AI is enabled, so
                    // TRACKING or a disabled AI leaves it off even on the Zoom scene.
                    ZoomCameraView(
                        with(LocalDensity.current) { size.value.width.toDp() },
                        with(LocalDensity.current) { size.value.height.toDp() },
                        zoomRatio.value,
                        false,
                        aiState.value == AiRecState.ON && aiData.value.enabled,
                        ZoomAiTargetHandler(aiState, controlViewModel, size),
                        ZoomTapHandler(controlViewModel, size),
                        ZoomPointHandler(controlViewModel, size, touchMode),
                        ZoomGestureHandler(controlViewModel)
                    )
                }

                CameraModel.ZoomWide -> {
                    ZoomWideCameraView(
                        with(LocalDensity.current) { size.value.width.toDp() },
                        with(LocalDensity.current) { size.value.height.toDp() },
                        zoomRatio.value,
                        false,
                        null,
                        ZoomWideTapHandler(controlViewModel, size),
                        ZoomWideGestureHandler(controlViewModel)
                    )
                }

                else -> {
                    // Covers Wide and any other CameraModel value, so any scene without its own
                    // branch falls back to the wide preview.
                    WideCameraView(
                        stringResource(R.string.stream_type_wide),
                        with(LocalDensity.current) { size.value.width.toDp() },
                        with(LocalDensity.current) { size.value.height.toDp() },
                        true,
                        WideTapHandler(controlViewModel, size),
                        WidePointHandler(controlViewModel, size, touchMode),
                        null,
                        null,
                        null,
                        WideGestureHandler(controlViewModel)
                    )
                }
            }
        }
        // SpaceBetween pushes the button column to the left edge and the settings bar to the
        // right. The 60.dp vertical padding keeps both away from the top edge.
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(horizontal = 16.dp, vertical = 60.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.background(
                    MaterialTheme.colorScheme.surfaceDim.copy(alpha = 0.4f),
                    MaterialTheme.shapes.extraSmall
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CaptureButton(onClick = CaptureClickHandler(controlViewModel))
                // The sub stream offers only the first two scenes
                SceneSelector(
                    if (streamType == StreamType.Sub) SceneItems.take(2) else SceneItems,
                    SceneSelectHandler(controlViewModel)
                )
                // The icon tint switches to the primary colour while measureOn is true, the same
                // flag that shows the range readout under the crosshair.
                OperationButton(
                    Modifier.width(ButtonWidth),
                    MeasureClickHandler(controlViewModel),
                    stringResource(R.string.txt_measure)
                ) {
                    Icon(
                        painterResource(R.drawable.ic_measure),
                        contentDescription = null,
                        tint = if (measureOn.value) MaterialTheme.colorScheme.primary else LocalContentColor.current
                    )
                }
                if (droneFusionVisible.value) {
                    OperationButton(
                        Modifier.width(ButtonWidth),
                        text = stringResource(R.string.txt_drone_fusion)
                    ) {
                        Icon(painterResource(R.drawable.ic_drone_fusion), contentDescription = null)
                    }
                }
                // The AI and fly-follow buttons exist only on the Zoom scene and only when aiData
                // reports support, so switching scene removes them from the composition.
                if (camera.value == CameraModel.Zoom && aiData.value.supported) {
                    // The label names the action a press would take, not the current state: OFF
                    // shows txt_ai_on, ON shows txt_ai_off and TRACKING shows txt_ai_tracking_off.
                    // Because this when is an expression with no else branch, a new AiRecState
                    // value needs its own branch here.
                    val descResId = when (aiState.value) {
                        AiRecState.OFF -> R.string.txt_ai_on
                        AiRecState.ON -> R.string.txt_ai_off
                        AiRecState.TRACKING -> R.string.txt_ai_tracking_off
                    }
                    val aiText = stringResource(descResId)
                    OperationButton(
                        Modifier.width(ButtonWidth),
                        AiClickHandler(controlViewModel),
                        aiText
                    ) {
                        // Highlighted in both ON and TRACKING, since any state other than OFF
                        // counts as active.
                        Icon(
                            painterResource(R.drawable.ic_ai),
                            contentDescription = null,
                            tint = if (aiState.value != AiRecState.OFF) MaterialTheme.colorScheme.primary else LocalContentColor.current
                        )
                    }
                    OperationButton(
                        Modifier.width(ButtonWidth),
                        FlyFollowClickHandler(controlViewModel, flyFollow),
                        stringResource(R.string.txt_fly_follow)
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_fly_follow),
                            contentDescription = null,
                            tint = if (flyFollow.value) MaterialTheme.colorScheme.primary else LocalContentColor.current
                        )
                    }
                }
            }
            // Always passes DeviceModel.ZT_NIGHT, together with the current scene and the shared
            // settingProps, which CameraSettingDialogs also receives.
            CameraSettingBar(camera.value, settingProps, DeviceModel.ZT_NIGHT)
            CameraSettingDialogs(controlViewModel, settingProps)
        }
        // Aligned to the centre of the outer box, so the crosshair stays centred over the preview
        // whatever the button row contains.
        Box(Modifier.align(Alignment.Center), contentAlignment = Alignment.Center) {
            Icon(
                painterResource(R.drawable.ic_center_cross),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            if (measureOn.value) {
                // Shifts the readout 34.dp right and 34.dp down from the crosshair's centre so it
                // does not cover the aim point.
                val dp = 34.dp
                Column(Modifier.offset(dp, dp)) {
                    // The range is printed in its string form followed by m, with no rounding or
                    // unit conversion here; the next line shows the x and y values in parentheses.
                    Text(
                        "RNG:${laserMeasureInfo.value.range}m",
                        style = MaterialTheme.typography.labelSmall
                    )
                    Text(
                        "(${laserMeasureInfo.value.x}, ${laserMeasureInfo.value.y})",
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}
