@file:JvmName("g_2")
@file:JvmMultifileClass

package org.slf4j.helpers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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
import biz.selrevio.pilot.business.camera.ui.operation.component.ActionBars
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraFunctionSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.GimbalFunctionSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.ObligateSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.PhotoFrameSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.VideoRecordSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.WorkModeSettingProps
import biz.selrevio.pilot.camera.ui.operation.siyi.AiRecIconContent
import biz.selrevio.pilot.camera.ui.operation.siyi.AiRecTapHandler3
import biz.selrevio.pilot.camera.ui.operation.siyi.AiRecToggleHandler
import biz.selrevio.pilot.camera.ui.operation.siyi.ControlActionHandler
import biz.selrevio.pilot.camera.ui.operation.siyi.ControlInputForwarder
import biz.selrevio.pilot.camera.ui.operation.siyi.ControlSelectRectHandlerAlt
import biz.selrevio.pilot.camera.ui.operation.siyi.FlyFollowIconContent
import biz.selrevio.pilot.camera.ui.operation.siyi.FlyFollowToggleHandler
import biz.selrevio.pilot.camera.ui.operation.siyi.FusionButtonContent
import biz.selrevio.pilot.camera.ui.operation.siyi.LayoutSizeTracker
import biz.selrevio.pilot.camera.ui.operation.siyi.itemSize
import biz.selrevio.pilot.camera.ui.operation.siyi.sizeCaptureHandler
import biz.selrevio.pilot.business.camera.viewmodels.AIData
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import com.reebot.unigcs.R
import controls.CameraControls
import overlay.OverlayViews
import widgets.LabeledButtons

/**
 * Composes a box that fills with an overlay sized to the box, a row of setting shortcuts,
 * and a cross icon drawn last so it sits on top.
 */
@Composable
fun k(modifier: Modifier, controlViewModel: CameraViewModel) {
    // Remembered once per call site. It holds a zero size until the layout callback
    // reports a real size, so the first frame sizes the overlay at 0 dp.
    // Size of the outer box, reported by the layout callback
    val boxSize = remember { mutableStateOf(IntSize(0, 0)) }
    val settingProps = remember {
        // Built only on first composition and then read back. Later recompositions never
        // rebuild these props.
        CameraSettingProps(false, false, true, false, false, null,
                CameraFunctionSettingProps.copy(CameraFunctionSettingProps(),
                PhotoFrameSettingProps.copy(PhotoFrameSettingProps(),
                false, false, false, false, false, false, false, false, false, false, false, false, false, 49151),
                VideoRecordSettingProps.copy(CameraFunctionSettingProps().videoRecordSettingProps, false, false, false, false, false, 111), false,
                ObligateSettingProps(true, 23), 4),
                GimbalFunctionSettingProps.copy(GimbalFunctionSettingProps(),
                WorkModeSettingProps.copy(WorkModeSettingProps(3), false, false, 2), false, null, false, false, 30), 980)
    }
    Box(modifier.onGloballyPositioned(LayoutSizeTracker(boxSize))) {
        // The size keeps the width and the height in pixels; both are converted to dp with the
        // current density.
        OverlayViews.SizedOverlay(with(LocalDensity.current) { boxSize.value.width.toDp() },
                with(LocalDensity.current) { boxSize.value.height.toDp() })
        Row(Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp, vertical = 88.dp),
            horizontalArrangement = Arrangement.End) {
            // Runs inside the row, so the shortcuts follow its arrangement and alignment.
            CameraControls.SettingShortcuts(controlViewModel, settingProps)
        }
        // The cross box is the last child of the outer box, so it draws over the overlay and
        // the row.
        Box(Modifier.align(Alignment.Center)) {
            Icon(painterResource(R.drawable.ic_center_cross), null, tint = MaterialTheme.colorScheme.primary)
        }
    }
}

fun k0(state: State<*>): Int? {
    return state.value as Int?
}

/**
 * Like k, but with a touch overlay, an action column with optional fusion, AI and
 * fly-follow buttons, and a file-click callback passed into the setting props.
 */
@Composable
fun l(modifier: Modifier, controlViewModel: CameraViewModel, onCameraFileClick: () -> Unit) {
    // Size of the outer box, reported by the layout callback
    val boxSize = remember { mutableStateOf(IntSize(0, 0)) }
    // Reading .value of these collected states during composition makes this call
    // recompose when the flows emit.
    val scaleState = controlViewModel.zoomRatio.collectAsState()
    val aiDataState = controlViewModel.aiDataState.collectAsState()
    val aiRecState = controlViewModel.aiRecState.collectAsState()
    val fusionVisibleState = controlViewModel.fusionStatus.collectAsState()
    val flyFollowState = controlViewModel.getFlyFollowFlow().collectAsState()
    val settingProps = remember((aiDataState.value as AIData).supportSetting, onCameraFileClick) {
        // The AI enabled flag and the file-click callback are keys, so the remembered props
        // are rebuilt whenever either of them changes.
        CameraSettingProps(true, (aiDataState.value as AIData).supportSetting, false, false, false,
                onCameraFileClick, null, null, 3566)
    }
    Box(modifier.onGloballyPositioned(sizeCaptureHandler(boxSize))) {
        // The overlay gets the box size in dp and the current scale. The fifth argument is
        // true only when recording is ON and AI data is enabled, so TRACKING counts as false.
        CameraControls.TouchOverlay(with(LocalDensity.current) { boxSize.value.width.toDp() },
                with(LocalDensity.current) { boxSize.value.height.toDp() },
                (scaleState.value as Number).toFloat(), false,
                aiRecState.value == AiRecState.ON
                && (aiDataState.value as AIData).supportSetting, AiRecTapHandler3(aiRecState, controlViewModel, boxSize),
                ControlSelectRectHandlerAlt(controlViewModel, boxSize), null, ControlInputForwarder(controlViewModel))
        Row(Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp, vertical = 88.dp),
            horizontalArrangement = Arrangement.SpaceBetween) {
            // The column background is the lowest surface container colour at 40% alpha, with the
            // extra-small shape.
            Column(
                Modifier.background(MaterialTheme.colorScheme.surfaceContainerLowest.copy(alpha = 0.4f),
                    MaterialTheme.shapes.extraSmall),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ActionBars.ActionBar(onAction = ControlActionHandler(controlViewModel))
                // The fusion button has no click handler, only a label and icon.
                if (fusionVisibleState.value as Boolean) {
                    LabeledButtons.LabeledIconButton(Modifier.size(itemSize), null,
                        stringResource(R.string.txt_drone_fusion), icon = FusionButtonContent.icon)
                }
                // AI and fly-follow buttons are shown only when AI is available
                if ((aiDataState.value as AIData).supportAI) {
                    val recState = aiRecState.value as AiRecState
                    // The label names the action the button will take next. Any other value
                    // throws.
                    val aiButtonText: String = when (recState) {
                        AiRecState.OFF -> stringResource(R.string.txt_ai_on)
                        AiRecState.ON -> stringResource(R.string.txt_ai_off)
                        AiRecState.TRACKING -> stringResource(R.string.txt_ai_tracking_off)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val buttonSize = itemSize
                    // AiRecIconContent reads aiRecState itself, so the icon follows the state without
                    // this composable passing the value in.
                    LabeledButtons.LabeledIconButton(Modifier.size(buttonSize), AiRecToggleHandler(controlViewModel),
                        aiButtonText, icon = AiRecIconContent(aiRecState))
                    val followText = stringResource(R.string.txt_fly_follow)
                    LabeledButtons.LabeledIconButton(Modifier.size(buttonSize),
                        FlyFollowToggleHandler(controlViewModel, flyFollowState), followText,
                        icon = FlyFollowIconContent(flyFollowState))
                }
            }
            // Added after the column, so with SpaceBetween the shortcuts sit beside the action
            // column in the same row.
            CameraControls.SettingShortcuts(controlViewModel, settingProps)
        }
        Box(Modifier.align(Alignment.Center)) {
            Icon(painterResource(R.drawable.ic_center_cross), null, tint = MaterialTheme.colorScheme.primary)
        }
    }
}

fun l0(state: State<*>): Int? {
    return state.value as Int?
}
