/*
 * Renders the firmware-mismatch prompt and the device upgrade flow as Compose dialogs driven by
 * FirmwareMismatchViewModel. FirmwareMismatchDialog collects the view model's prompt,
 * upgrade-ability and upgrade-state flows, then shows one of three things: the mismatch prompt
 * while the step is IDLE, a spinner dialog during CHECKING, or UpgradeDialog for every other step.
 * UpgradeDialog keeps the device selection and the "don't remind today" flag as local state and
 * hands them to MismatchSheet. MismatchSheet stacks the stage title, a device status list built
 * from mismatchDevices, the hints and the stage buttons. Every button calls back into the view
 * model, and the next step arrives through upgradeState.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.CheckStatus
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceModule
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareCheckResult
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareTarget
import biz.selrevio.pilot.upgrade.rcu.viewmodel.MismatchUpgradeState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.UpgradeStage
import com.reebot.unigcs.R
import org.slf4j.helpers.H
import widget.MessageDialog

/** 设备列表项：映射设备模块、升级协议目标及显示名称资源 */
val mismatchDevices = listOf(
    DeviceCheckItem(DeviceModule.RCU, FirmwareTarget.GROUND_MCU, R.string.firmware_mismatch_device_rcu),
    DeviceCheckItem(DeviceModule.SKY_END, FirmwareTarget.SKY_MCU, R.string.firmware_mismatch_device_sky_end),
    DeviceCheckItem(DeviceModule.GROUND_IMAGE_TRANSMITTER, FirmwareTarget.GROUND_IMAGE, R.string.firmware_mismatch_device_ground_vtx),
    DeviceCheckItem(DeviceModule.IMAGE_TRANSMITTER, FirmwareTarget.SKY_IMAGE, R.string.firmware_mismatch_device_sky_vtx)
)

/** 检查结果阶段的操作按钮：有勾选设备时显示立即升级按钮，另提供关闭按钮 */
@Composable
fun CheckResultActions(
    checkedDevices: Set<DeviceModule>,
    checkResults: Map<DeviceModule, FirmwareCheckResult>,
    dontRemindToday: Boolean,
    model: FirmwareMismatchViewModel
) {
    val context = LocalContext.current
    // The upgrade button and its spacer appear only when at least one device is ticked, so an
    // empty selection leaves only the close button.
    if (checkedDevices.isNotEmpty()) {
        // The whole result map is passed along with the selected set, not just the ticked entries.
        TextButton(onClick = { model.startUpgrade(checkResults, checkedDevices) }) {
            Text(context.getString(R.string.firmware_mismatch_upgrade_now))
        }
        Spacer(modifier = Modifier.width(16.dp))
    }
    // The label and the argument come from the same flag, so the "don't remind today" text shows
    // exactly when true is passed to closeUpgrade.
    TextButton(onClick = { model.closeUpgrade(dontRemindToday) }) {
        Text(
            if (dontRemindToday) context.getString(R.string.firmware_mismatch_dont_remind_today)
            else context.getString(android.R.string.cancel)
        )
    }
}

/** 设备状态行：展示勾选框、设备名称及更新状态颜色文字 */
@Composable
fun UpdateStatusRow(
    text: String,
    checkResult: FirmwareCheckResult?,
    isChecked: Boolean,
    enabled: Boolean = true,
    isUpgradable: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    // 有可用更新但设备不支持 OTA
    val otaUnsupported = !isUpgradable && checkResult?.status == CheckStatus.UPDATE_AVAILABLE
    // OTA-unsupported wins over the plain status. A null result, which is what a device absent
    // from the map gives, falls to the query-error text, as do ERROR and any other status.
    val statusText = if (otaUnsupported) {
        stringResource(R.string.firmware_mismatch_not_support_ota)
    } else
        when (checkResult?.status) {
            CheckStatus.UPDATE_AVAILABLE -> stringResource(R.string.firmware_mismatch_update_available)
            CheckStatus.LATEST -> stringResource(R.string.firmware_mismatch_already_latest)
            else -> stringResource(R.string.firmware_mismatch_query_error)
        }
    // Colour follows the same order as the text, so null and ERROR results both get the theme
    // error colour.
    val statusColor = if (otaUnsupported) MaterialTheme.colorScheme.error else
        when (checkResult?.status) {
            CheckStatus.UPDATE_AVAILABLE -> Color(0xFF4CAF50)
            CheckStatus.LATEST -> Color.DarkGray
            else -> MaterialTheme.colorScheme.error
        }
    // Only a row that is enabled, supports OTA and reports UPDATE_AVAILABLE can be toggled. For
    // example, a LATEST row with enabled true stays unselectable.
    val selectable = enabled && !otaUnsupported && checkResult?.status == CheckStatus.UPDATE_AVAILABLE

    // Tapping anywhere on the row toggles it by passing the negated current value, but only while
    // selectable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = selectable) { onCheckedChange(!isChecked) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null onCheckedChange makes the box display-only. A device ticked earlier keeps its
            // tick after the stage moves on, but can no longer be changed.
            Checkbox(
                checked = isChecked,
                onCheckedChange = if (selectable) onCheckedChange else null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(3.dp),
                enabled = selectable
            )

            Text(
                text = text,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Text(
            text = statusText,
            color = statusColor,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * 检查中弹窗。
 * 固件检测进行中时显示。
 */
@Composable
fun MismatchScaffold(
    model: FirmwareMismatchViewModel
) {
    // Back, outside tap and the button all call cancelUpgrade, so leaving this dialog cancels the
    // check instead of only hiding it.
    AlertDialog(
        onDismissRequest = { model.cancelUpgrade() },
        confirmButton = {
            TextButton(onClick = { model.cancelUpgrade() }) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        title = {
            Text(stringResource(R.string.firmware_mismatch_title))
        },
        text = {
            CircularProgressIndicator()
        }
    )
}

/** 完成阶段的操作按钮 */
@Composable
fun RowScope.CompleteContent(state: MismatchUpgradeState, model: FirmwareMismatchViewModel) {
    val context = LocalContext.current
    // The weighted spacer takes the free width of the enclosing Row, which pushes the button to
    // the end even though that Row centres its children. The RowScope receiver is what makes
    // weight available here.
    Spacer(modifier = Modifier.weight(1f))
    TextButton(onClick = { model.finishUpgrade(state) }) {
        Text(context.getString(android.R.string.ok))
    }
}

/** 内联进度条：下载阶段显示百分比进度或 Indeterminate 动画 */
@Composable
fun DownloadProgress(
    progress: Float,
    isIndeterminate: Boolean = false
) {
    // Box stacks its children in order, so the percentage text is drawn over the first child, and
    // both are centred in the 20dp-high area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp),
        contentAlignment = Alignment.Center
    ) {
        // 进度
        H(
            Modifier
                .fillMaxWidth()
                .height(20.dp),
            progress = progress,
            indeterminate = isIndeterminate
        )
        // 百分比
        if (!isIndeterminate) {
            // Progress is scaled by 100 and truncated, so 0.456 shows "45%" and 0.999 shows "99%".
            val text = "${(100 * progress).toInt()}%"
            Text(
                text = text,
                modifier = Modifier.widthIn(min = 30.dp),
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/** 下载阶段的操作按钮 */
@Composable
fun RowScope.DownloadingContent(model: FirmwareMismatchViewModel) {
    val context = LocalContext.current
    Spacer(modifier = Modifier.weight(1f))
    // Cancel is offered only while downloading. UPGRADING gets no buttons in StageContent.
    TextButton(onClick = { model.cancelUpgrade() }) {
        Text(context.getString(android.R.string.cancel))
    }
}

/** 失败阶段的操作按钮：重试与关闭 */
@Composable
fun RowScope.FailedContent(state: MismatchUpgradeState, model: FirmwareMismatchViewModel) {
    val context = LocalContext.current
    Spacer(modifier = Modifier.weight(1f))
    // Retry reuses the "upgrade now" label and hands the current state to retryUpgrade. The close
    // button always passes false.
    TextButton(onClick = { model.retryUpgrade(state) }) {
        Text(context.getString(R.string.firmware_mismatch_upgrade_now))
    }
    TextButton(onClick = { model.closeUpgrade(false) }) {
        Text(context.getString(android.R.string.cancel))
    }
}

/**
 * 固件状态检查弹窗。
 *
 * @param model 固件版本检测/升级状态管理的 [FirmwareMismatchViewModel]
 */
@Composable
fun FirmwareMismatchDialog(model: FirmwareMismatchViewModel = hiltViewModel()) {
    // Each collectAsState subscribes this composable, so a new value from any of the three flows
    // recomposes the whole dialog tree.
    val showPrompt by model.showMismatchPrompt.collectAsState()
    val canUpgrade by model.canUpgrade.collectAsState()
    val upgradeState by model.upgradeState.collectAsState()

    // 提示用户更新固件
    // step==IDLE 说明尚未开始升级流程，非 IDLE 表示已开始升级，避免重叠显示
    if (showPrompt && upgradeState.step == UpgradeStage.IDLE) {
        // The prompt is shown only while no upgrade step is running, so it never overlaps the
        // upgrade dialogs.
        MismatchActions(canUpgrade, model)
    }
    // Any non-IDLE step replaces the prompt with either the checking spinner or the upgrade
    // dialog.
    if (upgradeState.step != UpgradeStage.IDLE) {
        when (upgradeState.step) {
            // 升级检查阶段：此时尚无检查结果，仅显示检测中提示
            UpgradeStage.CHECKING -> {
                // No check results exist yet in this stage, so only the cancellable spinner is
                // shown.
                MismatchScaffold(model)
            }

            // 其余阶段：检查结果列表、下载中、升级中、升级结果界面
            else -> {
                // Covers CHECK_RESULT, DOWNLOADING, UPGRADING, COMPLETE, FAILED and any other
                // non-IDLE value.
                UpgradeDialog(
                    state = upgradeState,
                    model = model
                )
            }
        }
    }
}

/** 固件不一致提示弹窗：根据能否升级显示不同提示语和确认按钮 */
@Composable
fun MismatchActions(canUpgrade: Boolean, model: FirmwareMismatchViewModel) {
    val context = LocalContext.current
    // The message and the confirm label both depend on canUpgrade, so the two always change
    // together.
    val message = if (canUpgrade) {
        context.getString(R.string.firmware_mismatch_both_mismatch)
    } else {
        context.getString(R.string.firmware_mismatch_mcu_no_network)
    }
    val confirmText = if (canUpgrade) {
        context.getString(R.string.firmware_mismatch_upgrade_now)
    } else {
        context.getString(R.string.firmware_mismatch_dont_remind_today)
    }
    MessageDialog(
        message,
        confirmText,
        {
            // Confirming starts the check with an empty map only when an upgrade is possible.
            // Otherwise it clears the pending mismatches, the same call the other lambda makes.
            if (canUpgrade) {
                model.startUpgradeCheck(emptyMap())
            } else {
                model.clearPendingMismatches()
            }
        },
        { model.clearPendingMismatches() }
    )
}

/**
 * 升级流程弹窗。
 * 展示当前升级阶段（检查结果 → 下载 → 升级中 → 完成/失败），并提供各阶段的操作按钮。
 * @param state 升级状态。
 * @param model 固件版本检测/升级状态管理的 [FirmwareMismatchViewModel] 。
 */
@Composable
fun UpgradeDialog(
    state: MismatchUpgradeState,
    model: FirmwareMismatchViewModel
) {
    val context = LocalContext.current
    val stage = state.step
    val checkResults = state.checkResults
    model.deviceVersions.collectAsState()
    // The OTA flags are queried again on every recomposition. They feed both the initial selection
    // and the row enabling.
    val rcuOtaSupported = model.isOtaSupported(DeviceModule.RCU)
    val skyOtaSupported = model.isOtaSupported(DeviceModule.SKY_END)
    // 默认勾选有可用更新且支持 OTA 的设备
    val checkedDevices = remember {
        mutableStateOf(
            checkResults.filterValues { it.status == CheckStatus.UPDATE_AVAILABLE }.keys
                .filter {
                    // && binds tighter than ||, so a device is dropped when it is RCU without OTA
                    // support or SKY_END without OTA support.
                    !(it == DeviceModule.RCU && !rcuOtaSupported || it == DeviceModule.SKY_END && !skyOtaSupported)
                }
                .toSet()
        )
    }
    // Starts unticked each time UpgradeDialog enters composition.
    val dontRemindToday = remember { mutableStateOf(false) }
    // Keyed on stage, so the selection is cleared once each time the stage becomes COMPLETE,
    // leaving no ticked devices on the finished list.
    LaunchedEffect(stage) {
        if (stage == UpgradeStage.COMPLETE) {
            checkedDevices.value = emptySet()
        }
    }
    // Back press and outside taps are honoured only where nothing is in flight. During DOWNLOADING
    // and UPGRADING they are ignored.
    val isDismiss = stage == UpgradeStage.CHECK_RESULT || stage == UpgradeStage.COMPLETE || stage == UpgradeStage.FAILED
    val isUpgradeBusy = stage == UpgradeStage.DOWNLOADING || stage == UpgradeStage.UPGRADING
    // UPGRADING puts the current target's name into the title, and a null target substitutes an
    // empty string. Other unlisted stages get an empty title.
    val stageDesc = when (stage) {
        UpgradeStage.CHECK_RESULT -> context.getString(R.string.firmware_mismatch_check_result_title)
        UpgradeStage.DOWNLOADING -> context.getString(R.string.firmware_mismatch_downloading)
        UpgradeStage.UPGRADING -> {
            val deviceDesc = when (state.currentDevice) {
                FirmwareTarget.GROUND_MCU -> stringResource(R.string.firmware_mismatch_device_ground_mcu)
                FirmwareTarget.SKY_MCU -> stringResource(R.string.firmware_mismatch_device_sky_mcu)
                FirmwareTarget.GROUND_IMAGE -> stringResource(R.string.firmware_mismatch_device_ground_vtx)
                FirmwareTarget.SKY_IMAGE -> stringResource(R.string.firmware_mismatch_device_sky_vtx)
                null -> ""
            }
            context.getString(R.string.firmware_mismatch_upgrading, deviceDesc)
        }

        UpgradeStage.COMPLETE -> context.getString(R.string.firmware_mismatch_complete)
        UpgradeStage.FAILED -> context.getString(R.string.firmware_mismatch_failed)
        else -> ""
    }
    // Dismissing a COMPLETE dialog finishes the upgrade. Any other dismissal calls closeUpgrade
    // with false, even if "don't remind today" is ticked.
    Dialog(
        onDismissRequest = {
            if (stage == UpgradeStage.COMPLETE) {
                model.finishUpgrade(state)
            } else {
                model.closeUpgrade(false)
            }
        },
        properties = DialogProperties(
            dismissOnBackPress = isDismiss,
            dismissOnClickOutside = isDismiss,
        )
    ) {
        // Selection changes flow back through the two callbacks into the remembered state, which
        // recomposes the sheet with the new values.
        MismatchSheet(
            title = stageDesc,
            state = state,
            rcuOtaSupported = rcuOtaSupported,
            skyOtaSupported = skyOtaSupported,
            checkResults = checkResults,
            checkedDevices = checkedDevices.value,
            isUpgradeBusy = isUpgradeBusy,
            stage = stage,
            dontRemindToday = dontRemindToday.value,
            model = model,
            onCheckedChange = { checkedDevices.value = it },
            onDontRemindChange = { dontRemindToday.value = it }
        )
    }
}

/**
 * 设备版本状态列表。
 * 展示各设备的检测状态、勾选框和下载进度。
 *
 * @param state 升级状态。
 * @param rcuOtaSupported 遥控器是否支持 OTA。
 * @param skyOtaSupported 天空端是否支持 OTA。
 * @param checkResults 每个设备的固件检查结果。
 * @param checkedDevices 用户勾选的升级目标设备集合。
 * @param isUpgradeBusy 是否正在下载或烧录中。
 * @param stage 当前升级阶段。
 * @param onCheckedChange 勾选设备集合改变时的回调。
 */
@Composable
fun DeviceStatusList(
    state: MismatchUpgradeState,
    rcuOtaSupported: Boolean,
    skyOtaSupported: Boolean,
    checkResults: Map<DeviceModule, FirmwareCheckResult>,
    checkedDevices: Set<DeviceModule>,
    isUpgradeBusy: Boolean,
    stage: UpgradeStage,
    onCheckedChange: (Set<DeviceModule>) -> Unit
) {
    // Both flags scan every result value, including devices not listed in mismatchDevices.
    val hasUpdates = checkResults.values.any { it.status == CheckStatus.UPDATE_AVAILABLE }
    val hasErrors = checkResults.values.any { it.status == CheckStatus.ERROR }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The "all latest" line needs CHECK_RESULT with no UPDATE_AVAILABLE and no ERROR results.
        // An empty map also qualifies, because any() on no values is false.
        if (!hasUpdates && !hasErrors && stage == UpgradeStage.CHECK_RESULT) {
            Text(
                stringResource(R.string.firmware_mismatch_all_latest),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // Rows always follow the fixed order of mismatchDevices. A device missing from
        // checkResults still gets a row, showing the query-error text.
        mismatchDevices.forEach { item ->
            val isEnabled = when (item.queryDevice) {
                // OTA support gates only RCU and SKY_END. The two image transmitters always count
                // as upgradable.
                DeviceModule.RCU -> rcuOtaSupported
                DeviceModule.SKY_END -> skyOtaSupported
                else -> true
            }
            // Rows are editable only in CHECK_RESULT. The callback builds a new set by adding or
            // removing this device rather than changing the current one.
            UpdateStatusRow(
                text = stringResource(item.nameResId),
                checkResult = checkResults[item.queryDevice],
                isChecked = checkedDevices.contains(item.queryDevice),
                enabled = stage == UpgradeStage.CHECK_RESULT,
                isUpgradable = isEnabled,
                onCheckedChange = { checked ->
                    onCheckedChange(
                        if (checked) checkedDevices + item.queryDevice else checkedDevices - item.queryDevice
                    )
                },
            )

            // 进度条（仅在下载或烧录中且该设备正在处理时显示）
            if (isUpgradeBusy && state.currentDevice == item.upgradeDevice) {
                // The bar is matched on the FirmwareTarget in upgradeDevice, because currentDevice
                // holds a target and not a DeviceModule.
                DownloadProgress(
                    progress = state.progress,
                    isIndeterminate = state.isIndeterminate
                )
            }
        }
    }
}

/** 今日不再提醒复选框：提供用户跳过弹窗的选项 */
@Composable
fun RemindTodayOption(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This box is always enabled and controls only the local flag that CheckResultActions
        // later passes to closeUpgrade.
        androidx.compose.material3.Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
        Text(
            stringResource(R.string.firmware_mismatch_dont_remind_today),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/** 错误文本：展示错误描述，无描述时显示通用失败提示 */
@Composable
fun ErrorMessage(message: String?) {
    // A null message falls back to the generic failure text.
    Text(
        text = message ?: stringResource(R.string.firmware_mismatch_failed),
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.error,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall
    )
}

/** 保持通电提示：图传升级与其他设备升级使用不同提示 */
@Composable
fun KeepPowerHint(target: FirmwareTarget?) {
    Text(
        text = stringResource(
            when (target) {
                // Both image targets share the image-specific hint. Every other target, and null,
                // gets the general keep-power text.
                FirmwareTarget.SKY_IMAGE, FirmwareTarget.GROUND_IMAGE -> R.string.firmware_mismatch_keep_power_image
                else -> R.string.firmware_mismatch_keep_power
            }
        ),
        style = MaterialTheme.typography.bodySmall
    )
}

/** 操作按钮行：按当前阶段显示对应操作按钮 */
@Composable
fun StageContent(
    stage: UpgradeStage,
    checkedDevices: Set<DeviceModule>,
    checkResults: Map<DeviceModule, FirmwareCheckResult>,
    dontRemindToday: Boolean,
    state: MismatchUpgradeState,
    model: FirmwareMismatchViewModel
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        when (stage) {
            // These buttons use no weighted spacer, so they stay centred in the row.
            UpgradeStage.CHECK_RESULT -> CheckResultActions(
                checkedDevices, checkResults, dontRemindToday, model
            )

            UpgradeStage.DOWNLOADING -> DownloadingContent(model)
            // UPGRADING shows no buttons, and the dialog also blocks dismissal in that stage, so
            // the user cannot leave until the step changes.
            UpgradeStage.UPGRADING -> {}
            UpgradeStage.COMPLETE -> CompleteContent(state, model)
            UpgradeStage.FAILED -> FailedContent(state, model)
            else -> {}
        }
    }
}

/** 升级弹窗内容：组合显示阶段标题、设备列表和操作选项 */
@Composable
fun MismatchSheet(
    title: String,
    state: MismatchUpgradeState,
    rcuOtaSupported: Boolean,
    skyOtaSupported: Boolean,
    checkResults: Map<DeviceModule, FirmwareCheckResult>,
    checkedDevices: Set<DeviceModule>,
    isUpgradeBusy: Boolean,
    stage: UpgradeStage,
    dontRemindToday: Boolean,
    model: FirmwareMismatchViewModel,
    onCheckedChange: (Set<DeviceModule>) -> Unit,
    onDontRemindChange: (Boolean) -> Unit
) {
    // The Column keeps a fixed order: title, device list, then the optional hints, then the
    // buttons. Each conditional block depends only on the stage.
    Card {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                title,
                style = MaterialTheme.typography.titleLarge,
            )
            DeviceStatusList(
                state,
                rcuOtaSupported,
                skyOtaSupported,
                checkResults,
                checkedDevices,
                isUpgradeBusy,
                stage,
                onCheckedChange
            )
            // The keep-power hint appears only while downloading or upgrading, matching the stages
            // in which the progress bar can show.
            if (isUpgradeBusy) {
                KeepPowerHint(target = state.currentDevice)
            }
            if (stage == UpgradeStage.FAILED) {
                ErrorMessage(state.errorMessage)
            }
            // The "don't remind today" option is shown only on the check-result screen, the only
            // stage whose close button reads the flag.
            if (stage == UpgradeStage.CHECK_RESULT) {
                RemindTodayOption(dontRemindToday, onDontRemindChange)
            }
            StageContent(stage, checkedDevices, checkResults, dontRemindToday, state, model)
        }
    }
}
