/*
 * Builds Compose UI for remote-controller key settings and a camera operation overlay, and adds
 * small helpers that unwrap a State value by casting it. The key-setting list collects the view
 * model's settings and device-type flows, picks the button-name string array for that device, and
 * passes both to ButtonModeLazyListContent. The overlay measures its own box and sizes the
 * crosshairs from that measurement. A gimbal picker sits on the left edge, the camera setting
 * panel on the right, and a tinted cross icon in the centre. The casting helpers throw if the
 * value has another type, and the non-null ones also throw on null.
 */
@file:JvmName("g_2")
@file:JvmMultifileClass

package org.slf4j.helpers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryInfo2
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ControlMode
import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailSafeMode
import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailsafeAction
import biz.selrevio.pilot.business.camera.ui.operation.component.GimbalDirectionPicker
import biz.selrevio.pilot.business.camera.ui.operation.component.GimbalTurnData
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraFunctionSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.GimbalFunctionSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.ObligateSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.PhotoFrameSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.VideoRecordSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.WorkModeSettingProps
import biz.selrevio.pilot.camera.ui.operation.siyi.JoystickDragHandler
import biz.selrevio.pilot.camera.ui.operation.siyi.SelectLaserTargetHandler
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.bu.rcu.model.DeviceType
import biz.selrevio.pilot.bu.rcu.ui.keysetting.ButtonModeLazyListContent
import biz.selrevio.pilot.upgrade.rcu.viewmodel.KeySettingViewModel
import biz.selrevio.protocol.bu.rcu.RCButtonModeInfo
import com.reebot.unigcs.R
import crosshair.CrossHairs
import app.camera.AlignMode
import java.lang.reflect.Field
import settings.CameraSettingPanel

/**
 * The title has weight 1F, so it takes all width left over in the 50 dp row and pushes the mode
 * card to the right end; a divider in the outline colour closes each row.
 */
@Composable
fun h(
    title: String,
    mode: String,
    enabled: Boolean,
    modeClick: () -> Unit,
) {
    Column {
        Row(
            modifier = Modifier.height(50.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                title,
                modifier = Modifier.weight(1F),
                style = MaterialTheme.typography.titleSmall,
            )
            // When enabled is false the card ignores clicks, so modeClick is never called and the
            // mode text only displays.
            Card(onClick = { modeClick() }, enabled = enabled, content = { Text(mode) })
        }
        HorizontalDivider(color = MaterialTheme.colorScheme.outline)
    }
}

/**
 * Both flows are collected as State, so a new settings list or device type recomposes the list
 * with fresh names.
 */
@Composable
fun i(viewModel: KeySettingViewModel) {
    val settings = viewModel.keySettingsState.collectAsState()
    val deviceType = viewModel.deviceTypeState.collectAsState()
    // The mode-name array is the same for every device type; only the key-name array below depends
    // on the device.
    val list = stringArrayResource(id = R.array.rcu_key_mode_names)
    val type = deviceType.value
    // For example, MK32 selects rcu_key_names_mk32; any other value, including null, falls to the
    // generic rcu_key_names.
    val list2 =
        when (type) {
            DeviceType.MK32 -> stringArrayResource(id = R.array.rcu_key_names_mk32)
            DeviceType.UNIRC7 -> stringArrayResource(id = R.array.rcu_key_names_uni_rc7)
            DeviceType.UNIRC10 -> stringArrayResource(id = R.array.rcu_key_names_uni_rc10)
            else -> stringArrayResource(id = R.array.rcu_key_names)
        }
    // Button names, mode names and the view model go to ButtonModeLazyListContent, which builds
    // the rows of the lazy list, 20 dp below the top.
    LazyColumn(
        modifier = Modifier.padding(top = 20.dp),
        content = ButtonModeLazyListContent(settings as State<List<RCButtonModeInfo>>, list2, list, viewModel),
    )
}

/**
 * A null value gives null here, while a non-null value of another type throws ClassCastException;
 * e0, f0 and i0 below follow the same rule for their types.
 */
fun j0(x: State<*>): Int? {
    @Suppress("UNCHECKED_CAST")
    val storedValue = x.value as Int?
    return storedValue
}

fun e0(x: State<*>): ControlMode? {
    @Suppress("UNCHECKED_CAST")
    val storedValue = x.value as ControlMode?
    return storedValue
}

/**
 * The battery screen reads every field of the result, so a null value throws here, and a
 * non-null value that is not a BatteryInfo2 throws ClassCastException.
 */
fun f(x: State<*>): BatteryInfo2 {
    val storedValue = x.value as BatteryInfo2
    return storedValue
}

fun f0(x: State<*>): FailsafeAction? {
    @Suppress("UNCHECKED_CAST")
    val storedValue = x.value as FailsafeAction?
    return storedValue
}

/**
 * The target type is non-null, so a null value throws instead of giving false.
 */
fun g(x: State<*>): Boolean {
    @Suppress("UNCHECKED_CAST")
    val storedValue = x.value as Boolean
    return storedValue
}

/**
 * Any Number is accepted and narrowed to Float: an Int 3 gives 3.0F, and a Double 0.1 gives the
 * nearest Float; a null value throws.
 */
fun g0(x: State<*>): Float {
    val storedValue = (x.value as Number).toFloat()
    return storedValue
}

/**
 * Same conversion as g0, so callers get identical results from either one.
 */
fun h0(x: State<*>): Float {
    val storedValue = (x.value as Number).toFloat()
    return storedValue
}

fun i0(x: State<*>): FailSafeMode? {
    @Suppress("UNCHECKED_CAST")
    val storedValue = x.value as FailSafeMode?
    return storedValue
}

/**
 * Each argument passed to the crosshairs, picker and panel is built from the single
 * controlViewModel.
 */
@Composable
fun j(
    modifier: Modifier,
    controlViewModel: CameraViewModel,
) {
    // Starts at 0 by 0 and is replaced by onSizeChanged after each measure; the write recomposes
    // the box so the crosshairs follow the new size.
    val size = remember { mutableStateOf(IntSize(0, 0)) }
    // remember builds this nested settings object once and keeps the same instance across
    // recompositions, so the panel always receives that one object.
    val cameraSettings =
        remember {
            CameraSettingProps(false, false, true, false, false, null,
                CameraFunctionSettingProps.copy(CameraFunctionSettingProps(),
                    PhotoFrameSettingProps.copy(PhotoFrameSettingProps(),
                        false, false, false, false, false, false, false, false, false, false, false, false, false, 49151),
                    VideoRecordSettingProps.copy(CameraFunctionSettingProps().videoRecordSettingProps, false, false, false, false, false, 111), false,
                    ObligateSettingProps(true, 23), 4),
                GimbalFunctionSettingProps.copy(GimbalFunctionSettingProps(),
                    WorkModeSettingProps.copy(WorkModeSettingProps(3), true, false, 2), false, null, false, false, 30), 980)
        }
    // The picker gets a single remembered direction, the yaw-and-pitch centre option with its icon
    // and label.
    val list =
        remember {
            listOf(
                GimbalTurnData(
                    AlignMode.CENTER,
                    R.drawable.ic_gimbal_center,
                    R.string.txt_gimbal_yaw_pitch_center,
                ),
            )
        }
    Box(
        modifier = modifier.onSizeChanged { size.value = it },
    ) {
        // The crosshairs get the full measured width and height, converted from px to dp; before the
        // first measure both are 0. At density 2.75, a width of 1100 px becomes 400 dp.
        CrossHairs(
            width = with(LocalDensity.current) { size.value.width.toDp() },
            height = with(LocalDensity.current) { size.value.height.toDp() },
            dragHandler = JoystickDragHandler(controlViewModel),
        )

        // 左右两边的控制条
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 88.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // 左边云台旋转模式
            Column(
                modifier =
                    Modifier
                        .background(
                            color =
                                MaterialTheme.colorScheme.surfaceContainerLowest
                                    .copy(alpha = 0.4F),
                            shape = MaterialTheme.shapes.extraSmall,
                        ),
            ) {
                // SelectLaserTargetHandler is constructed anew on every recomposition, each time
                // wrapping the same view model.
                GimbalDirectionPicker(
                    directions = list,
                    onChange = SelectLaserTargetHandler(controlViewModel),
                )
            }

            // With SpaceBetween and full width, this panel lands at the right edge, across from
            // the picker column, both inset 16 dp sideways and 88 dp vertically.
            CameraSettingPanel(controlViewModel, cameraSettings)
        }

        // 中间
        Box(
            modifier = Modifier.align(Alignment.Center),
        ) {
            // Drawn last, the icon sits above the crosshairs and control row at the centre of the
            // outer box; with no content description, accessibility services skip it.
            Icon(
                painter = painterResource(id = R.drawable.ic_center_cross),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}
