/*
 * Draws the camera operation screen: a live stream view chosen by the current frame type, a
 * scrollable column of operation buttons, the setting and control panels, and a centred crosshair
 * with laser and capture readouts. Almost all displayed state comes from CameraViewModel flows
 * collected as Compose state, and every user action goes back to a handler on that view model. The
 * measured size of the outer Box is kept locally and passed with each tap, so the view model can
 * relate tap offsets to the frame. Camera state is initialised once each time the overlay enters
 * composition.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.business.camera.ui.operation.component.CameraFrameData
import biz.selrevio.pilot.business.camera.ui.operation.component.GimbalDirections
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraFunctionSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.GimbalFunctionSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.ObligateSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.WorkModeSettingProps
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.protocol.camera.siyi.CameraModel
import app.camera.CameraFrameType
import app.camera.CaptureMode
import app.camera.StreamType
import app.camera.ThermalGainMode
import com.reebot.unigcs.R
import composables.FrameSceneSelector
import composables.ThermalStream
import composables.WideAndThermalStream
import composables.ZoomAndThermalStream
import composables.isDevMode
import controls.OperationButton
import views.Stream
import views.ZoomWideStream
import widgets.CameraControlPanel
import widgets.ContinuousCaptureIndicator
import widgets.ThermalPaletteButton
import widgets.ZoomStream

/**
 * Order matters: on the sub stream the selector keeps only the first two entries, so Zoom and
 * Thermal stay offered and ZoomThermal is dropped.
 */
val frameSceneData = listOf(
    CameraFrameData(CameraFrameType.Zoom, R.drawable.ic_frame_zoom, R.string.txt_scene_zoom),
    CameraFrameData(CameraFrameType.Thermal, R.drawable.ic_frame_thermal, R.string.txt_scene_thermal),
    CameraFrameData(CameraFrameType.ZoomThermal, R.drawable.ic_frame_zoom_thermal, R.string.txt_scene_zt),
)

/**
 * Recomposes whenever any collected flow below changes, so each branch and button reflects the
 * latest view model values.
 */
@Composable
fun ControlOverlay(
    modifier: Modifier,
    controlViewModel: CameraViewModel,
    streamType: StreamType,
    onCameraFileClick: () -> Unit,
) {
    // Starts at zero width and height. Until the first onSizeChanged callback, the streams get
    // 0.dp sizes and taps carry a zero box size.
    var boxSize by remember {
        mutableStateOf(IntSize.Zero)
    }

    // collectAsState with no initial value needs a StateFlow, so each of these reads the flow's
    // current value on first composition.
    val frameType by controlViewModel.frameType.collectAsState()
    val pointerTemp by controlViewModel.pointerTemperature.collectAsState()
    val rectTemp by controlViewModel.rectTemperature.collectAsState()
    val laserMeasureAble by controlViewModel.laserMeasureAble.collectAsState()
    val laserMeasureInfo by controlViewModel.laserMeasureInfo.collectAsState()
    val linkZoom by controlViewModel.linkZoom.collectAsState()
    val zoomMult by controlViewModel.zoomMultiplier.collectAsState()
    val aiData by controlViewModel.aiData.collectAsState()
    val aiRecState by controlViewModel.aiRecState.collectAsState()

    // Held only in this composable, not in the view model. It is lost when the overlay leaves
    // composition, and it is read by the thermal tap and centre point handlers.
    var thermalAi by remember {
        mutableStateOf(false)
    }

    val flyFollow by controlViewModel.flyFollow.collectAsState()
    val droneFusion by controlViewModel.droneFusion.collectAsState()
    val captureSetting by controlViewModel.captureSetting.collectAsState()
    val continuousCapturing by controlViewModel.continuousCapturing.collectAsState()

    val thermalTempRange by controlViewModel.thermalTemperatureBar.collectAsState()
    val showThermalTempRange by controlViewModel.showThermalMeasureRule.collectAsState()
    // Holds the thermal gain mode, which only selects the temperature bar range below.
    val tempUnit by controlViewModel.thermalGainMode.collectAsState()
    // Temperature bar limits depend on the thermal gain mode
    val thermalTempRangeChoice = when (tempUnit) {
        // HIGH gives a bar from -20 to 150, a span of 170. LOW widens the top to 550. Any other
        // gain mode falls back to 0 to 150.
        ThermalGainMode.HIGH -> -20f..150f
        ThermalGainMode.LOW -> 0f..550f
        else -> 0f..150f
    }

    // Passed to the laser drop and plain stream tap handlers along with the tap offset.
    val thermalTempBlank by controlViewModel.thermalTempBlank.collectAsState()

    val currentExposureMode by controlViewModel.exposureMode.collectAsState()

    // Remembered so the button column keeps its scroll position across recompositions.
    val scrollState = rememberScrollState()

    // Remember has no keys, so these props are built once on first composition.
    // aiData.zoomRecordSupported and both isDevMode() calls keep their first values for as long as
    // the overlay stays composed. The props are shared by the setting panel and the control panel.
    val settingProps = remember {
        CameraSettingProps(
            showFrameSelect = true,
            showZoomRecord = aiData.zoomRecordSupported,
            showContinusCapSettings = false,
            showCaptureModeSettings = true,
            showVideoOutSettings = false,
            onCameraFileClick = onCameraFileClick,
            functionSettings = CameraFunctionSettingProps(
                photoSettings = CameraFunctionSettingProps().photoSettings.copy(
                    showSmartFocus = true,
                    showVideoFusion = true,
                    showPictureFusion = true,
                    showPictureFusionMode = true,
                    showThermalUnit = true,
                    showThermalAISettings = true,
                    showThermalCalibrateSettings = false,
                ),
                videoSettings = CameraFunctionSettingProps().videoSettings.copy(
                    showThermalContrastSettings = true,
                ),
                true,
                ObligateSettingProps(true, isDevMode(), isDevMode(), true, true),
            ),
            gimbalFunctionSettings = GimbalFunctionSettingProps().copy(
                workModeSettings = WorkModeSettingProps().copy(
                    showFollowSettings = true,
                ),
                showVertical = true,
                showAiFollow = true,
                showAiFollowLock = true,
            )
        )
    }

    // Used only to show the thermal AI Toast.
    val context = LocalContext.current
    // Converts the pixel box size to dp for the stream composables. For example, a 1080 px width
    // at density 2.5 becomes 432 dp.
    val density = LocalDensity.current

    // Keyed on Unit, so initCameraState runs once when the overlay enters composition, not on
    // recomposition. It runs again only after the overlay leaves and re-enters.
    LaunchedEffect(Unit) {
        controlViewModel.initCameraState()
    }

    Box(
        modifier = modifier
            .onSizeChanged {
                // Stored locally for the stream sizes and tap handlers, and also forwarded so the
                // view model has the same size.
                boxSize = it
                controlViewModel.onScreenSizeChanged(it)
            }
    ) {
        // Exactly one stream view is shown, chosen by the current frame type. Each view gets its
        // own tap handlers, and frame types not listed fall through to the generic wide Stream.
        when (frameType) {
            CameraFrameType.Zoom -> ZoomStream(
                width = with(density) { boxSize.width.toDp() },
                height = with(density) { boxSize.height.toDp() },
                zoomMultiplier = zoomMult,
                aiRecording = aiRecState == AiRecState.ON && aiData.isRecording,
                onObstacleStream = { offset ->
                    controlViewModel.onZoomStreamTap(offset, boxSize, aiRecState)
                },
                onLaserMeasure = { offset ->
                    controlViewModel.onLaserMeasure(offset, boxSize)
                },
                onLaserMeasureDrop = { offset ->
                    controlViewModel.onLaserMeasureDrop(offset, boxSize, thermalTempBlank)
                },
                onHideMeasure = controlViewModel::onHideMeasure
            )

            // The thermal view also receives the local thermalAi flag through its tap and centre
            // point callbacks. It shares the temperature bar value, range and sidebar state with
            // the other thermal branches.
            CameraFrameType.Thermal -> ThermalStream(
                width = with(density) { boxSize.width.toDp() },
                height = with(density) { boxSize.height.toDp() },
                adjustRatioMult = zoomMult,
                onThermalTap = { offset ->
                    controlViewModel.onThermalTap(offset, boxSize, thermalAi)
                },
                onMaxTempClick = controlViewModel::onMaxTempClick,
                onMinTempClick = controlViewModel::onMinTempClick,
                onUpdateCenterPoint = { offset ->
                    controlViewModel.onUpdateCenterPoint(offset, boxSize, density, thermalAi)
                },
                onReadTemperature = { offset ->
                    controlViewModel.onReadTemperature(offset, boxSize)
                },
                pointerCenter = pointerTemp,
                rectTemp = rectTemp,
                temperatureBarValue = thermalTempRange,
                onTemperatureBarChange = controlViewModel::onTemperatureBarChange,
                measureRuleSideBarShow = showThermalTempRange,
                onMeasureRuleIconClick = controlViewModel::onThermalMeasureRuleSidebar,
                temperatureBarRange = thermalTempRangeChoice,
            )

            // The zoom-wide view has no laser or temperature handlers; taps go only to onWideTap.
            CameraFrameType.ZoomWide -> ZoomWideStream(
                width = with(density) { boxSize.width.toDp() },
                height = with(density) { boxSize.height.toDp() },
                zoomMultiplier = zoomMult,
                onObstacleStream = { offset ->
                    controlViewModel.onWideTap(offset, boxSize)
                },
                onHideMeasure = controlViewModel::onHideMeasure
            )

            // The zoom-thermal view has handlers for both laser measuring and temperature reading,
            // and routes centre taps to onCenterTempClick.
            CameraFrameType.ZoomThermal -> ZoomAndThermalStream(
                width = with(density) { boxSize.width.toDp() },
                height = with(density) { boxSize.height.toDp() },
                adjustRatioMult = zoomMult,
                onObstacleStream = { offset ->
                    controlViewModel.onZoomThermalTap(offset, boxSize)
                },
                onMaxTempClick = controlViewModel::onMaxTempClick,
                onMinTempClick = controlViewModel::onMinTempClick,
                onLaserMeasure = { offset ->
                    controlViewModel.onLaserMeasure(offset, boxSize)
                },
                onReadTemperature = { offset ->
                    controlViewModel.onReadTemperature(offset, boxSize)
                },
                onCenterTempClick = { offset ->
                    controlViewModel.onCenterTempClick(offset, boxSize)
                },
                pointerCenter = pointerTemp,
                rectTemp = rectTemp,
                temperatureBarValue = thermalTempRange,
                onTemperatureBarChange = controlViewModel::onTemperatureBarChange,
                measureRuleSideBarShow = showThermalTempRange,
                onMeasureRuleIconClick = controlViewModel::onThermalMeasureRuleSidebar,
                temperatureBarRange = thermalTempRangeChoice
            )

            // Here the zoom multiplier is applied only while link zoom is on. Otherwise null is
            // passed, unlike the zoom and thermal branches that always pass zoomMult.
            CameraFrameType.WideThermal -> WideAndThermalStream(
                width = with(density) { boxSize.width.toDp() },
                height = with(density) { boxSize.height.toDp() },
                adjustRatioMult = if (linkZoom) zoomMult else null,
                onObstacleStream = { offset ->
                    controlViewModel.onWideThermalTap(offset, boxSize)
                },
                onMaxTempClick = controlViewModel::onMaxTempClick,
                onMinTempClick = controlViewModel::onMinTempClick,
                onCenterTempClick = {},
                onUpdateCenterPoint = { offset ->
                    controlViewModel.onWideThermalCenterPoint(offset, boxSize, density)
                },
                onReadTemperature = { offset ->
                    controlViewModel.onReadTemperature(offset, boxSize)
                },
                pointerCenter = pointerTemp,
                rectTemp = rectTemp,
                temperatureBarValue = thermalTempRange,
                onTemperatureBarChange = controlViewModel::onTemperatureBarChange,
                measureRuleSideBarShow = showThermalTempRange,
                onMeasureRuleIconClick = controlViewModel::onThermalMeasureRuleSidebar,
                temperatureBarRange = thermalTempRangeChoice
            )

            else -> Stream(
                streamName = stringResource(R.string.stream_type_wide),
                width = with(density) { boxSize.width.toDp() },
                height = with(density) { boxSize.height.toDp() },
                onObstacleStream = { offset ->
                    controlViewModel.onStreamTap(offset, boxSize, thermalTempBlank)
                },
                onHideMeasure = controlViewModel::onHideMeasure
            )
        }

        // Fills the Box inside 16 dp side and 60 dp top and bottom padding. The button column, the
        // setting panel and the control panel are laid out in that order.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 60.dp)
        ) {
            // The semi-transparent surface, at 0.4 alpha, keeps the stream visible behind the
            // buttons. Vertical scrolling lets the column hold more buttons than fit.
            Column(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.4f),
                        shape = MaterialTheme.shapes.small
                    )
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each direction from the gimbal pad goes straight to the view model.
                GimbalDirections(onDirection = controlViewModel::onGimbalDirection)

                // The sub stream only offers the first two scenes
                FrameSceneSelector(
                    if (streamType == StreamType.Sub) frameSceneData.take(2) else frameSceneData,
                    onFrameChange = controlViewModel::onFrameChange
                )

                // Shown only when hasThermal reports that the current frame type includes thermal.
                // The same check gates the shutter button below.
                if (hasThermal(frameType)) {
                    ThermalPaletteButton(onClick = controlViewModel::onThermalPaletteClick)
                }

                // Always shown. The primary tint marks laser measuring as active, and the same
                // flag shows the range readout at the centre.
                OperationButton(
                    modifier = Modifier.width(buttonWidth),
                    onClick = controlViewModel::onLaserMeasureSwitch,
                    text = stringResource(R.string.txt_measure)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_measure),
                        contentDescription = null,
                        tint = if (laserMeasureAble) MaterialTheme.colorScheme.primary
                        else MaterialTheme.colorScheme.onSurface
                    )
                }

                // Shown only when showLinkZoom allows it for the current frame. The tint follows
                // linkZoom, which also decides whether the WideThermal view receives a zoom
                // multiplier.
                if (showLinkZoom(frameType)) {
                    OperationButton(
                        modifier = Modifier.width(buttonWidth),
                        onClick = controlViewModel::onLinkZoomSwitch,
                        text = stringResource(R.string.txt_link_zoom)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_link_zoom),
                            contentDescription = null,
                            tint = if (linkZoom) MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.onSurface
                        )
                    }
                }

                if (hasThermal(frameType)) {
                    OperationButton(
                        modifier = Modifier.width(buttonWidth),
                        onClick = controlViewModel::onThermalShutter,
                        text = stringResource(R.string.txt_thermal_shutter)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_thermal_shutter),
                            contentDescription = null
                        )
                    }
                }

                // Appears only while droneFusion is true.
                if (droneFusion) {
                    OperationButton(
                        modifier = Modifier.width(buttonWidth),
                        text = stringResource(R.string.txt_drone_fusion)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_drone_fusion),
                            contentDescription = null
                        )
                    }
                }

                // The Zoom AI button needs only general AI support. As a when expression over
                // AiRecState with no else branch, the label must cover every state. OFF shows the
                // txt_ai_on label, ON shows txt_ai_off, and TRACKING shows txt_ai_tracking_off.
                if (frameType == CameraFrameType.Zoom && aiData.isAiSupported) {
                    val aiText = when (aiRecState) {
                        AiRecState.OFF -> stringResource(R.string.txt_ai_on)
                        AiRecState.ON -> stringResource(R.string.txt_ai_off)
                        AiRecState.TRACKING -> stringResource(R.string.txt_ai_tracking_off)
                    }
                    OperationButton(
                        modifier = Modifier.width(buttonWidth),
                        onClick = controlViewModel::onZoomAiClick,
                        text = aiText
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_ai),
                            contentDescription = null,
                            tint = if (aiRecState != AiRecState.OFF) MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.onSurface
                        )
                    }
                } else if (frameType == CameraFrameType.Thermal && aiData.isAiSupported
                    && aiData.isThermalAiSupported
                ) {
                    val aiText = when (aiRecState) {
                        AiRecState.OFF -> stringResource(R.string.txt_ai_on)
                        AiRecState.ON -> stringResource(R.string.txt_ai_off)
                        AiRecState.TRACKING -> stringResource(R.string.txt_ai_tracking_off)
                    }
                    OperationButton(
                        modifier = Modifier.width(buttonWidth),
                        onClick = controlViewModel::onThermalAiClick,
                        text = aiText
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_ai),
                            contentDescription = null,
                            tint = if (aiRecState != AiRecState.OFF) MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.onSurface
                        )
                    }
                    // Only flips the local thermalAi flag and shows a short Toast with the same
                    // text, whatever the new value. Nothing is sent to the view model until the
                    // next thermal tap or centre point update reads the flag.
                    OperationButton(
                        modifier = Modifier.width(buttonWidth),
                        onClick = {
                            thermalAi = !thermalAi
                            Toast.makeText(context, R.string.txt_thermal_ai, Toast.LENGTH_SHORT).show()
                        },
                        text = stringResource(R.string.txt_thermal_ai)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_thermal_ai),
                            contentDescription = null,
                            tint = if (thermalAi) MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.onSurface
                        )
                    }
                }

                // Passes the negation of the last collected flyFollow value. A second tap before
                // the flow updates sends the same value again.
                if (aiData.isAiSupported) {
                    OperationButton(
                        modifier = Modifier.width(buttonWidth),
                        onClick = { controlViewModel.onFlyFollow(!flyFollow) },
                        text = stringResource(R.string.txt_fly_follow)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_fly_follow),
                            contentDescription = null,
                            tint = if (flyFollow) MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.onSurface
                        )
                    }
                }
            }

            // Gets the current frame type, the shared props built once above, and a fixed camera
            // model constant.
            CameraSettingPanel(
                frameType,
                settingProps,
                CameraModel.MT11
            )

            CameraControlPanel(controlViewModel, settingProps)
        }

        // Centred over the whole overlay, independent of the Row padding, so the crosshair marks
        // the middle of the stream area.
        Box(
            modifier = Modifier.align(Alignment.Center),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_center_cross),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onPrimary
            )

            if (laserMeasureAble) {
                // Sits 34 dp right of and below the crosshair centre.
                Column(modifier = Modifier.offset(34.dp, 34.dp)) {
                    // Distance is shown with a metre suffix. Coordinates are printed as the raw
                    // latitude and longitude values.
                    Text(
                        text = "RNG:${laserMeasureInfo.distance}m",
                        style = MaterialTheme.typography.bodySmall
                    )
                    Text(
                        text = "(${laserMeasureInfo.latitude}, ${laserMeasureInfo.longitude})",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            // Offset 50 dp up and left of the centre, so it does not overlap the laser readout.
            Column(modifier = Modifier.offset((-50).dp, (-50).dp)) {
                // Shown only when the capture mode is CONTINUOUS and a continuous capture is
                // running. Its stop callback goes to the view model.
                if (captureSetting.mode == CaptureMode.CONTINUOUS && continuousCapturing) {
                    ContinuousCaptureIndicator(2, controlViewModel::onStopContinuousCapture)
                }
            }
        }
    }
}
