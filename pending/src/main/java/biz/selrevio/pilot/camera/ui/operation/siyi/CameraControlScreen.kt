/*
 * Builds the camera operation screen: it collects the view model's state flows, picks one scene
 * composable for the current frame type, and overlays a scrollable column of control buttons, the
 * settings panels and a centre crosshair with an optional laser range readout. Taps, drags and
 * button presses are forwarded to CameraViewModel together with the measured canvas size, which
 * onSizeChanged captures locally and also pushes to the view model through updateScreenSize. The
 * view model's measure, listen and rangefinder streams are started once when the panel enters
 * composition. The warm-frame value is pulled back into the range of the current thermal gain mode
 * whenever that range changes. The local isExpand flag is shared between the thermal AI button and
 * the Thermal scene's tap and drag handlers.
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
import androidx.compose.foundation.layout.size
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
import app.camera.CameraFrameType
import app.camera.StreamType
import app.camera.ThermalGainMode
import biz.selrevio.pilot.business.camera.ui.operation.component.CameraFrameData
import biz.selrevio.pilot.business.camera.ui.operation.component.GimbalDirectionPicker
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraFunctionSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.GimbalFunctionSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.WorkModeSettingProps
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import com.reebot.unigcs.R

/** Selectable scenes; a sub stream only offers the first three. */
val scenes = listOf(
    CameraFrameData(CameraFrameType.Zoom, R.drawable.ic_frame_zoom, R.string.txt_scene_zoom),
    CameraFrameData(CameraFrameType.Wide, R.drawable.ic_frame_wide, R.string.txt_scene_wide),
    CameraFrameData(CameraFrameType.Thermal, R.drawable.ic_frame_thermal, R.string.txt_scene_thermal),
    CameraFrameData(CameraFrameType.ZoomThermal, R.drawable.ic_frame_zoom_thermal, R.string.txt_scene_zt),
    CameraFrameData(CameraFrameType.WideThermal, R.drawable.ic_frame_wide_thermal, R.string.txt_scene_wt),
    CameraFrameData(CameraFrameType.ZoomWide, R.drawable.ic_frame_zoom_wide, R.string.txt_scene_zw)
)

/**
 * Holds only canvasSize, isExpand and the scroll state locally; everything else is read from
 * controlViewModel flows, so the panel recomposes whenever any collected flow emits. streamType
 * only limits which scenes are offered, and onCameraFileClick is passed through to the settings
 * props.
 */
@Composable
fun CameraControlPanel(
    modifier: Modifier,
    controlViewModel: CameraViewModel,
    streamType: StreamType,
    onCameraFileClick: () -> Unit
) {
    // Starts at IntSize.Zero, so the first composition hands 0.dp sizes to the scene composables
    // until onSizeChanged reports the real size and the write triggers a recomposition.
    var canvasSize by remember { mutableStateOf(IntSize.Zero) }
    // Each collectAsState subscribes for as long as this composable stays in composition; reads
    // below always see the latest emitted value.
    val frameType by controlViewModel.frameType.collectAsState()
    val rectTemperature by controlViewModel.rectTemperature.collectAsState()
    val pointerTemperature by controlViewModel.pointerTemperature.collectAsState()
    val isMeasure by controlViewModel.isMeasure.collectAsState()
    val laserMeasure by controlViewModel.laserMeasureInfo.collectAsState()
    val isLinkedZoom by controlViewModel.isLinkedZoom.collectAsState()
    val linkedZoomValue by controlViewModel.linkedZoomValue.collectAsState()
    val aiData by controlViewModel.aiData.collectAsState()
    val aiRecState by controlViewModel.aiRecState.collectAsState()
    // Written only by the thermal AI button through thermalAIClick, and read by that button's icon
    // and the Thermal scene's tap and drag handlers; as plain remember state it resets to false
    // when the panel leaves composition.
    var isExpand by remember { mutableStateOf(false) }
    val followMode by controlViewModel.followMode.collectAsState()
    val fusionMode by controlViewModel.fusionMode.collectAsState()
    val warmFrameValue by controlViewModel.warmFrameValue.collectAsState()
    val isWarmFrameOn by controlViewModel.isWarmFrameOn.collectAsState()
    // Temperature range of the current thermal gain mode
    val thermalPalletRange = when (controlViewModel.thermalGainMode.collectAsState().value) {
        // Example: High gives -20 to 150, Low gives 0 to 550, and any other mode falls to 0 to
        // 150. The range object is rebuilt on every recomposition, but ranges with equal bounds
        // compare equal, so the LaunchedEffect keyed on it restarts only when the bounds actually
        // change.
        ThermalGainMode.High -> (-20f..150f)
        ThermalGainMode.Low -> 0f..550f
        else -> {
            0f..150f
        }
    }
    // Kept here so the button column keeps its scroll position across recompositions.
    val scrollState = rememberScrollState()

    // Rebuilt whenever aiData.supportSetting or onCameraFileClick changes.
    val cameraSettings = remember(aiData.supportSetting, onCameraFileClick) {
        // Fixed choices: camera functions are shown with thermal photo frames supported, gimbal
        // function and status sections are hidden, and the work mode setting is built for three
        // cameras with serial baud rate support; only the range-finder flag varies, following
        // aiData.supportSetting.
        CameraSettingProps(
            isShowCameraFunction = true,
            isShowRangeFinder = aiData.supportSetting,
            isShowGimbalFunction = false,
            isShowGimbalStatus = false,
            onCameraFileClick = onCameraFileClick,
            cameraFunctionSetting = CameraFunctionSettingProps().copy(
                photoFrameSetting = CameraFunctionSettingProps().photoFrameSetting.copy(
                    supportThermal = true
                )
            ),
            gimbalFunctionSetting = GimbalFunctionSettingProps().copy(
                workModeSetting = WorkModeSettingProps(
                    cameraCount = 3
                ).copy(
                    supportSerialBaudRate = true
                )
            )
        )
    }
    // Read here because thermalAIClick needs a Context inside a click lambda, where composition
    // locals cannot be read.
    val context = LocalContext.current
    // Converts canvas pixels to dp for the scene sizes and is also handed to some
    // selectThermalArea calls.
    val density = LocalDensity.current

    // Keyed on Unit, so these three start calls run once per entry into composition rather than on
    // every recomposition; leaving and re-entering composition runs them again.
    LaunchedEffect(Unit) {
        controlViewModel.startCustomMeasure()
        controlViewModel.startRightListen()
        controlViewModel.startRangefinderData()
    }
    LaunchedEffect(thermalPalletRange) {
        // warmFrameValue is the value seen when the effect launched. Example: switching from High
        // (-20 to 150) to Low (0 to 550) with a value of -10 fails the check and resets it to 0,
        // the new range start, while a value of 100 is kept.
        if (warmFrameValue !in thermalPalletRange) {
            controlViewModel.setWarmFrameValue(thermalPalletRange.start)
        }
    }
    // onSizeChanged fires after layout and again on every later size change, so both canvasSize
    // and the view model's screen size follow rotation or resizing.
    Box(
        modifier = modifier.onSizeChanged { size ->
            canvasSize = size
            controlViewModel.updateScreenSize(size.width, size.height)
        }) {
        // Exactly one scene is composed for each frame type; every handler passes canvasSize so
        // the view model can relate tap or drag offsets to the current canvas.
        when (frameType) {
            CameraFrameType.Zoom -> {
                // Detection overlays appear only when recognition is ON and aiData.supportSetting
                // is true; a detection tap is forwarded only in the ON state, so taps while
                // TRACKING are dropped here.
                ZoomScene(
                    screenWidth = density.run { canvasSize.width.toDp() },
                    screenHeight = density.run { canvasSize.height.toDp() },
                    zoomValue = linkedZoomValue,
                    isShowDetection = aiRecState == AiRecState.ON && aiData.supportSetting,
                    onDetectionTap = { offset ->
                        if (aiRecState == AiRecState.ON) controlViewModel.selectTrackTarget(offset, canvasSize)
                    },
                    onTap = { offset -> controlViewModel.onScreenTap(offset, canvasSize) },
                    reconnectCallback = { controlViewModel.reconnectCamera() }
                )
            }

            CameraFrameType.Thermal -> {
                // The only scene that passes isExpand into its tap and area handlers; it shows the
                // zoom value only while linked zoom is on and otherwise gets null.
                ThermalOperationPanel(
                    screenWidth = density.run { canvasSize.width.toDp() },
                    screenHeight = density.run { canvasSize.height.toDp() },
                    zoomValue = if (isLinkedZoom) linkedZoomValue else null,
                    onTap = { offset -> controlViewModel.onThermalTap(offset, canvasSize, isExpand) },
                    onMeasureModeChange = { controlViewModel.setThermalMeasureMode(it) },
                    onPalletChange = { controlViewModel.setThermalPallet(it) },
                    onDrag = { area -> controlViewModel.selectThermalArea(area, density, canvasSize, isExpand) },
                    onDragEnd = { controlViewModel.finishThermalSelect(canvasSize) },
                    rectTemperature = rectTemperature,
                    pointerTemperature = pointerTemperature,
                    warmFrameValue = warmFrameValue,
                    onWarmFrameValueChange = { controlViewModel.setWarmFrameValue(it) },
                    isWarmFrameOn = isWarmFrameOn,
                    onWarmFrameOnChange = { controlViewModel.setWarmFrameOn(it) },
                    thermalPalletWarmFrameRange = thermalPalletRange
                )
            }

            CameraFrameType.ZoomThermal -> {
                // Always receives linkedZoomValue, and its area selection is called with the area
                // and canvasSize only.
                ZoomThermalOperationPanel(
                    screenWidth = density.run { canvasSize.width.toDp() },
                    screenHeight = density.run { canvasSize.height.toDp() },
                    zoomValue = linkedZoomValue,
                    onTap = { offset -> controlViewModel.onScreenTap(offset, canvasSize) },
                    onStreamTypeChange = { controlViewModel.switchStreamType(it) },
                    onTwoScreenChange = { controlViewModel.switchTwoScreen(it) },
                    onSubScreenTap = { offset -> controlViewModel.onSubScreenTap(offset, canvasSize) },
                    onDrag = { area -> controlViewModel.selectThermalArea(area, canvasSize) },
                    onDragEnd = { controlViewModel.finishThermalSelect(canvasSize) },
                    rectTemperature = rectTemperature,
                    pointerTemperature = pointerTemperature,
                    warmFrameValue = warmFrameValue,
                    onWarmFrameValueChange = { controlViewModel.setWarmFrameValue(it) },
                    isWarmFrameOn = isWarmFrameOn,
                    onWarmFrameOnChange = { controlViewModel.setWarmFrameOn(it) },
                    thermalPalletWarmFrameRange = thermalPalletRange
                )
            }

            CameraFrameType.WideThermal -> {
                // Like the Thermal branch it hides the zoom value unless linked zoom is on;
                // sub-screen taps are ignored, and area selection passes density but not isExpand.
                WideThermalOperationPanel(
                    screenWidth = density.run { canvasSize.width.toDp() },
                    screenHeight = density.run { canvasSize.height.toDp() },
                    zoomValue = if (isLinkedZoom) linkedZoomValue else null,
                    onTap = { offset -> controlViewModel.onScreenTap(offset, canvasSize) },
                    onStreamTypeChange = { controlViewModel.switchStreamType(it) },
                    onTwoScreenChange = { controlViewModel.switchTwoScreen(it) },
                    onSubScreenTap = {},
                    onDrag = { area -> controlViewModel.selectThermalArea(area, density, canvasSize) },
                    onDragEnd = { controlViewModel.finishThermalSelect(canvasSize) },
                    rectTemperature = rectTemperature,
                    pointerTemperature = pointerTemperature,
                    warmFrameValue = warmFrameValue,
                    onWarmFrameValueChange = { controlViewModel.setWarmFrameValue(it) },
                    isWarmFrameOn = isWarmFrameOn,
                    onWarmFrameOnChange = { controlViewModel.setWarmFrameOn(it) },
                    thermalPalletWarmFrameRange = thermalPalletRange
                )
            }

            CameraFrameType.ZoomWide -> {
                // Only tap and reconnect handlers are wired here; this scene gets no thermal
                // measurement callbacks.
                ZoomWideScene(
                    screenWidth = density.run { canvasSize.width.toDp() },
                    screenHeight = density.run { canvasSize.height.toDp() },
                    zoomValue = linkedZoomValue,
                    onTap = { offset -> controlViewModel.onScreenTap(offset, canvasSize) },
                    reconnectCallback = { controlViewModel.reconnectCamera() }
                )
            }

            else -> {
                // Any frame type not matched above, Wide included, gets the generic panel titled
                // with the wide stream string and only a reconnect action.
                CommonOperationPanel(
                    title = stringResource(R.string.stream_type_wide),
                    screenWidth = density.run { canvasSize.width.toDp() },
                    screenHeight = density.run { canvasSize.height.toDp() },
                    reconnectCallback = { controlViewModel.reconnectCamera() }
                )
            }
        }

        /** 控制按钮列表 */
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(16.dp, 60.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Translucent, vertically scrolling button column; the Row's SpaceBetween spreads it
            // and the two settings composables across the full width.
            Column(
                modifier = Modifier
                    .background(
                        MaterialTheme.colorScheme.inverseSurface.copy(alpha = 0.4f),
                        MaterialTheme.shapes.extraSmall
                    )
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Given a lambda rather than a value so the picker reads the gimbal remote state
                // itself whenever it needs it.
                GimbalDirectionPicker(getGimbalRemoteState = { controlViewModel.getGimbalRemoteState() })
                // A Sub stream gets subList(0, 3), a view over the Zoom, Wide and Thermal entries;
                // the main stream gets all six scenes.
                SceneSelectionOptions(
                    if (streamType == StreamType.Sub) scenes.subList(
                        0, 3
                    ) else scenes,
                    onSceneChange = { scene -> controlViewModel.switchScene(scene) }
                )
                // The pallet entry is hidden while AI recognition is ON or TRACKING.
                if (isThermalFrame(frameType) && aiRecState == AiRecState.OFF) {
                    TitleThermalPallet(onClick = { controlViewModel.showThermalPallet() })
                }
                // The measure toggle is always present; its icon and the centre range readout both
                // follow isMeasure.
                ControlButton(
                    modifier = Modifier.size(itemSize),
                    onClick = { controlViewModel.toggleMeasure() },
                    text = stringResource(R.string.txt_measure),
                    icon = {
                        Icon(
                            painter = painterResource(
                                if (isMeasure) R.drawable.ic_range_finder_active else R.drawable.ic_range_finder_normal
                            ),
                            contentDescription = null
                        )
                    }
                )
                // Linked zoom is offered only for frame types isThermalWideOrZoom accepts; its
                // state decides whether the Thermal and WideThermal scenes receive a zoom value.
                if (isThermalWideOrZoom(frameType)) {
                    ControlButton(
                        modifier = Modifier.size(itemSize),
                        onClick = { controlViewModel.toggleLinkedZoom() },
                        text = stringResource(R.string.txt_link_zoom),
                        icon = {
                            Icon(
                                painter = painterResource(
                                    if (isLinkedZoom) R.drawable.ic_linked_selected else R.drawable.ic_linked_unselected
                                ),
                                contentDescription = null
                            )
                        }
                    )
                }
                if (isThermalFrame(frameType)) {
                    ControlButton(
                        modifier = Modifier.size(itemSize),
                        onClick = { controlViewModel.triggerThermalShutter() },
                        text = stringResource(R.string.txt_thermal_shutter),
                        icon = {
                            Icon(
                                painter = painterResource(R.drawable.ic_thermal_shutter_mask),
                                contentDescription = null
                            )
                        }
                    )
                }
                if (fusionMode) {
                    ControlButton(
                        modifier = Modifier.size(itemSize),
                        text = stringResource(R.string.txt_drone_fusion),
                        icon = {
                            Icon(
                                painter = painterResource(R.drawable.ic_drone_fusion),
                                contentDescription = null
                            )
                        }
                    )
                }
                // AI controls differ by frame: Zoom needs only supportAI, Thermal also needs
                // supportThermalRec and adds the thermal AI expand button, and every other frame
                // shows no AI controls.
                if (frameType == CameraFrameType.Zoom) {
                    if (aiData.supportAI) {
                        // The label is picked by recognition state, one string resource per state;
                        // the when has no else branch, so each AiRecState value needs its own
                        // case.
                        val text = when (aiRecState) {
                            AiRecState.OFF -> stringResource(R.string.txt_ai_on)
                            AiRecState.ON -> stringResource(R.string.txt_ai_off)
                            AiRecState.TRACKING -> stringResource(R.string.txt_ai_tracking_off)
                        }
                        ControlButton(
                            modifier = Modifier.size(itemSize),
                            onClick = { controlViewModel.toggleAiRecognition() },
                            text = text,
                            icon = { Icon(painter = painterResource(aiIcon(aiRecState)), contentDescription = null) }
                        )
                        // toggleFollowMode receives the current followMode, so the view model
                        // derives the next mode from the value shown on screen.
                        ControlButton(
                            modifier = Modifier.size(itemSize),
                            onClick = { controlViewModel.toggleFollowMode(followMode) },
                            text = stringResource(R.string.txt_fly_follow),
                            icon = {
                                Icon(painter = painterResource(flyFollowColorAsset(followMode)), contentDescription = null)
                            }
                        )
                    }
                } else {
                    if (frameType == CameraFrameType.Thermal && aiData.supportAI && aiData.supportThermalRec) {
                        val text = when (aiRecState) {
                            AiRecState.OFF -> stringResource(R.string.txt_ai_on)
                            AiRecState.ON -> stringResource(R.string.txt_ai_off)
                            AiRecState.TRACKING -> stringResource(R.string.txt_ai_tracking_off)
                        }
                        // Thermal frames call toggleThermalAiRecognition instead of the Zoom
                        // frame's toggleAiRecognition.
                        ControlButton(
                            modifier = Modifier.size(itemSize),
                            onClick = { controlViewModel.toggleThermalAiRecognition() },
                            text = text,
                            icon = { Icon(painter = painterResource(aiIcon(aiRecState)), contentDescription = null) }
                        )
                        // thermalAIClick returns the new expand flag, which is written back to
                        // isExpand and so changes this icon and what the Thermal scene's tap and
                        // drag handlers receive.
                        ControlButton(
                            modifier = Modifier.size(itemSize),
                            onClick = { isExpand = thermalAIClick(context = context, isExpand = isExpand) },
                            text = stringResource(R.string.txt_thermal_ai),
                            icon = {
                                Icon(
                                    painter = painterResource(thermalAIColorAsset(isExpand = isExpand)),
                                    contentDescription = null
                                )
                            }
                        )
                        ControlButton(
                            modifier = Modifier.size(itemSize),
                            onClick = { controlViewModel.toggleFollowMode(followMode) },
                            text = stringResource(R.string.txt_fly_follow),
                            icon = {
                                Icon(painter = painterResource(flyFollowColorAsset(followMode)), contentDescription = null)
                            }
                        )
                    }
                }
            }
            // Both settings composables get the same remembered cameraSettings instance, so they
            // see the same props and are rebuilt together when its keys change.
            SettingSelectionOptions(frameType, cameraSettings)
            CameraSettingPanel(controlViewModel, cameraSettings)
        }
        ///测距值
        Box(modifier = Modifier.align(Alignment.Center), contentAlignment = Alignment.Center) {
            // The centre crosshair is always drawn; the range readout is placed relative to it.
            Icon(
                painter = painterResource(R.drawable.ic_center_cross),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            if (isMeasure) {
                Column(
                    modifier = Modifier.offset(34.dp, 34.dp)
                ) {
                    // Offset 34 dp right and down from the centre so the text sits beside the
                    // crosshair; the distance is printed with an m suffix and the position as
                    // (lat, lon) through string templates.
                    Text(
                        text = "RNG:${laserMeasure.distance}m",
                        style = MaterialTheme.typography.labelSmall
                    )
                    Text(
                        text = "(${laserMeasure.lat}, ${laserMeasure.lon})",
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}
