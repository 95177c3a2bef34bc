/*
 * Builds a device information screen whose rows show controller, sky-end and image-transmission
 * versions, and whose taps and buttons lead the user through a chain of firmware dialogs.
 * DeviceInfoScreen keeps several remembered Boolean flags plus a currentUpgradeType, and row
 * handlers set currentUpgradeType before raising a flag, because later dialogs read it to pick
 * which info, text and action apply. Data comes in from DeviceInfoViewModel StateFlows through
 * collectAsState. User choices go back through calls such as checkUpdate, markBusy,
 * prepareUpgrade, saveFirmware, upgrade and exitApplication. The download path runs info dialog,
 * then progress dialog, then upgrade confirm, then finish dialog, while the bottom-sheet path goes
 * straight to upgrade confirm.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import biz.selrevio.pilot.bu.common.intent.http.model.UpdateAvailable
import biz.selrevio.pilot.bu.rcu.model.DeviceType
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import com.reebot.unigcs.R
import components.UpgradeInfoDialog
import components.UpgradeProgressDialog
import components.isUpdateHidden
import kotlinx.coroutines.launch
import upgrade.GroundImageFinishDialog
import upgrade.SkyImageFinishDialog
import widgets.FirmwareUpgradeSheet
import biz.selrevio.pilot.bu.rcu.ui.component.TitleBar

/**
 * 信息行，设置了 onClick 时显示向右箭头
 */
@Composable
fun DeviceInfoRow(
    title: String,
    value: String?,
    onClick: (() -> Unit)? = null
) {
    // Column stacks the row above its divider, so every info row is separated from the next by an
    // outline-coloured line.
    Column {
        // The height is fixed at 50dp so all rows line up. When onClick is null the clickable
        // modifier still gets a no-op lambda, so a tap does nothing.
        Row(
            modifier = Modifier
                .height(50.dp)
                .clickable(onClick = onClick ?: {}),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width left over, which pushes the value and the
            // arrow to the end of the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleSmall
            )
            // A null value is drawn as empty text, not as the word null.
            Text(
                text = value ?: "",
                style = MaterialTheme.typography.bodySmall
            )
            
            // The arrow is the only visual sign that the row has a handler, so it is drawn exactly
            // when onClick was supplied.
            if (onClick != null) {
                Icon(
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .size(width = 8.dp, height = 13.dp),
                    painter = painterResource(R.drawable.ic_rcu_right_arrow),
                    contentDescription = null
                )
            }
        }
        HorizontalDivider(
            thickness = DividerDefaults.Thickness,
            color = MaterialTheme.colorScheme.outline
        )
    }
}

/**
 * Version row with an update control: like DeviceInfoRow, but the arrow is always drawn, and a
 * trailing control chosen by updateFromNetState sits between the value and the arrow.
 */
@Composable
fun UpdateInfoItem(
    title: String,
    value: String?,
    updateFromNetState: UpdateAvailable,
    updateNowClick: () -> Unit,
    checkUpdateClick: () -> Unit,
    onClick: () -> Unit,
) {
    Column {
        Row(
            modifier = Modifier
                .height(50.dp)
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                text = value ?: "",
                style = MaterialTheme.typography.bodySmall
            )
            // When isUpdateHidden() is true, no update control is drawn at all, but the row itself
            // and its onClick still work.
            if (!isUpdateHidden()) {
                // UPDATE_NOW gives a button wired to updateNowClick, and LATEST_VERSION gives a
                // plain primary-coloured label. Any other value falls to the else branch and gets
                // a check-update button wired to checkUpdateClick.
                when(updateFromNetState) {
                    UpdateAvailable.UPDATE_NOW -> {
                        // heightIn(max = 24.dp) and zero vertical content padding keep the button
                        // well inside the 50dp row.
                        Button(
                            onClick = updateNowClick,
                            modifier = Modifier
                                .heightIn(max = 24.dp)
                                .padding(start = 5.dp),
                            contentPadding = PaddingValues(
                                horizontal = 8.dp,
                                vertical = 0.dp
                            )
                        ) {
                            Text(
                                text = stringResource(R.string.update_now)
                            )
                        }
                    }
                    UpdateAvailable.LATEST_VERSION -> {
                        Text(
                            text = stringResource(R.string.camera_latest_version),
                            modifier = Modifier
                                .padding(start = 5.dp),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                    else -> {
                        // This is the fallback for every state other than the two named above, so
                        // a version that has never been checked shows a check-update button.
                        Button(
                            onClick = checkUpdateClick,
                            modifier = Modifier
                                .heightIn(max = 24.dp)
                                .padding(start = 5.dp),
                            contentPadding = PaddingValues(
                                horizontal = 8.dp,
                                vertical = 0.dp
                            )
                        ) {
                            Text(
                                text = stringResource(R.string.check_update)
                            )
                        }
                    }
                }
            }
            // Unlike in DeviceInfoRow, the arrow is drawn unconditionally, because onClick is not
            // nullable here.
            Icon(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .size(width = 8.dp, height = 13.dp),
                painter = painterResource(R.drawable.ic_rcu_right_arrow),
                contentDescription = null
            )
        }
        HorizontalDivider(
            thickness = DividerDefaults.Thickness,
            color = MaterialTheme.colorScheme.outline
        )
    }
}

@Composable
fun DeviceInfoScreen(
    navController: NavController,
    model: DeviceInfoViewModel = hiltViewModel()
) {
    // The Unit key never changes, so queryDeviceInfo runs once when the screen enters composition
    // and not on recomposition. It runs again only if the screen leaves composition and comes
    // back. onDispose is empty, so nothing is undone on leaving.
    DisposableEffect(Unit) {
        model.queryDeviceInfo()
        onDispose { }
    }
    // The context is captured here because saveFirmware and prepareUpgrade are called from click
    // callbacks, which run outside composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // 显示固件升级底部弹窗的状态
    val showFirmwareButton = remember { mutableStateOf(false) }
    // 显示升级确认对话框的状态
    val showUpgradeDialog = remember { mutableStateOf(false) }
    // 显示升级完成对话框的状态
    val showFinishDialog = remember { mutableStateOf(false) }
    
    // Each collectAsState subscribes the composition to a view-model flow, so any new emission
    // recomposes the screen with the fresh value.
    val deviceInfo = model.deviceInfoFlow.collectAsState()
    val imageFirmwareInfo = model.imageUpgradeInfo.collectAsState()
    val groundFirmwareInfo = model.groundUpgradeInfo.collectAsState()
    val skyFirmwareInfo = model.skyUpgradeInfo.collectAsState()
    val itUpdateState = model.itUpdateAvailable.collectAsState()
    val rcuUpdateState = model.rcuUpdateAvailable.collectAsState()
    val skyEndUpdateState = model.skyEndUpdateAvailable.collectAsState()
    val groundItName = model.groundDeviceIdFlow.collectAsState()
    val skyEndItName = model.flyDeviceIdFlow.collectAsState()
    
    // CX6653C-N 显示为 7-VTS-B
    val groundItVer =
        if (groundItName.value == "CX6653C-N") "7-VTS-B" else groundItName.value
            ?: ""
    // In both this and groundItVer, the elvis operator binds only to the else branch. For example,
    // a name of "CX6653C-N" gives "7-VTS-B", a null name gives "", and any other name passes
    // through unchanged.
    val skyEndItVer =
        if (skyEndItName.value == "CX6653C-N") "7-VTS-B" else skyEndItName.value
            ?: ""
    
    val showUpgradeInfo = model.upgradeInfoVisible.collectAsState()
    // These two connected flows decide whether tapping an MCU row opens the upgrade sheet. They
    // also decide whether confirming an MCU info dialog proceeds in the app or only raises the
    // website dialog.
    val groundUpgradeSupported = model.groundConnectedFlow.collectAsState()
    val skyUpgradeSupported = model.flyConnectedFlow.collectAsState()
    // 提示先升级天空端，确认后才执行的操作
    val pendingUpgradeAction = remember { mutableStateOf<(() -> Unit)?>(null) }
    val showUpgradeOfficialWebsite =
        remember { mutableStateOf(false) }
    // 重置参数对话框
    val showResetParamsDialog = remember { mutableStateOf(false) }
    // 显示升级进度对话框的状态
    val showUpgradeProgress = remember { mutableStateOf(false) }
    // 当前的升级类型
    val currentUpgradeType = remember {
        // GROUND_MCU matters only until the first row handler writes a type; every handler sets
        // the type before raising any flag.
        mutableStateOf(UpgradeType.GROUND_MCU)
    }
    // Both callbacks passed here only clear showUpgradeOfficialWebsite. The flag is raised when an
    // MCU upgrade is confirmed while the matching connected flow is false.
    if (isOfficialWebsiteDialogVisible(showUpgradeOfficialWebsite)) {
        org.slf4j.helpers.n(
            "",
            stringResource(R.string.rcu_update_to_offcial_website),
            confirmText = stringResource(android.R.string.ok),
            onDismiss = { showUpgradeOfficialWebsite.value = false },
            onConfirm = { showUpgradeOfficialWebsite.value = false },
        )
    }
    // 提示先升级天空端
    pendingUpgradeAction.value?.let { action ->
        org.slf4j.helpers.n(
            "",
            stringResource(R.string.rcu_img_upgrade_sky_first),
            stringResource(R.string.cancel),
            stringResource(R.string.confirm),
            onDismiss = {
                pendingUpgradeAction.value = null
            },
            onConfirm = {
                pendingUpgradeAction.value = null
                action()
            }
        )
    }
    
    // 显示重置参数对话框
    if (isResetDialogVisible(showResetParamsDialog)) {
        // Confirm clears the flag before launching the restore, so the dialog closes on the next
        // frame however long doRestore takes.
        org.slf4j.helpers.n(
            title = stringResource(R.string.ruc_reset_parameters),
            message = stringResource(R.string.rcu_reset_confrim),
            dismissText = stringResource(R.string.cancel),
            confirmText = stringResource(R.string.confirm),
            onDismiss = { showResetParamsDialog.value = false },
            onConfirm = {
                showResetParamsDialog.value = false
                // 调用model的doRestore方法执行重置参数操作
                model.viewModelScope.launch {
                    // doRestore runs in a coroutine on viewModelScope, so the work is tied to the
                    // view model's lifetime and not to this composable leaving composition.
                    model.doRestore()
                }
            },
        )
    }
    
    // 升级信息对话框
    if (isUpgradeInfoVisible(showUpgradeInfo)) {
        // currentUpgradeType must be set by the row handler before markBusy is called, or
        // the wrong info is shown. If the chosen info is null, nothing is drawn, but
        // upgradeInfoVisible stays true.
        when (currentUpgradeType.value) {
            // In both MCU branches, dismiss and confirm call markNotBusy first. Confirm then opens
            // the progress dialog only when the matching connected flow is true, and otherwise
            // raises the website dialog.
            UpgradeType.GROUND_MCU -> {
                val upgradeInfo = groundFirmwareInfo.value
                if (upgradeInfo != null) {
                    UpgradeInfoDialog(
                        upgradeInfo = upgradeInfo,
                        onDismiss = { model.markNotBusy() },
                        onConfirm = {
                            model.markNotBusy()
                            if (groundUpgradeSupported.value) {
                                showUpgradeProgress.value = true
                            } else {
                                showUpgradeOfficialWebsite.value = true
                            }
                        }
                    )
                }
            }
            UpgradeType.SKY_MCU -> {
                val upgradeInfo = skyFirmwareInfo.value
                if (upgradeInfo != null) {
                    UpgradeInfoDialog(
                        upgradeInfo = upgradeInfo,
                        onDismiss = { model.markNotBusy() },
                        onConfirm = {
                            model.markNotBusy()
                            if (skyUpgradeSupported.value) {
                                showUpgradeProgress.value = true
                            } else {
                                showUpgradeOfficialWebsite.value = true
                            }
                        }
                    )
                }
            }
            else -> {
                // GROUND_IMAGE and SKY_IMAGE share imageFirmwareInfo and skip the connected check,
                // so confirming always moves on to the progress dialog.
                val upgradeInfo = imageFirmwareInfo.value
                if (upgradeInfo != null) {
                    UpgradeInfoDialog(
                        upgradeInfo = upgradeInfo,
                        onDismiss = { model.markNotBusy() },
                        onConfirm = {
                            model.markNotBusy()
                            showUpgradeProgress.value = true
                        }
                    )
                }
            }
        }
    }
    
    // 升级进度对话框，MCU 类型使用对应的升级信息，其余类型使用图传升级信息
    if (isUpgradeProgressVisible(showUpgradeProgress)) {
        // This uses the same type-to-info mapping as the info dialog, so the progress dialog shows
        // the package the user just accepted.
        val upgradeInfo = when (currentUpgradeType.value) {
            UpgradeType.GROUND_MCU -> groundFirmwareInfo.value
            UpgradeType.SKY_MCU -> skyFirmwareInfo.value
            else -> imageFirmwareInfo.value
        }
        if (upgradeInfo != null) {
            // downloadProgress is collected only while this branch is composed, and it starts from
            // 0f each time the branch appears.
            UpgradeProgressDialog(
                true,
                upgradeInfo,
                model.downloadProgress.collectAsState(0f),
                {
                    // On completion the progress dialog is hidden and the firmware is saved using
                    // the same upgradeInfo. The upgrade confirm dialog is then raised, the same
                    // endpoint the bottom-sheet path reaches.
                    showUpgradeProgress.value = false
                    model.saveFirmware(context, upgradeInfo)
                    setFlagValue(showUpgradeDialog, true)
                },
                {
                    // Cancel stops the download and hides the dialog without raising any other
                    // dialog.
                    model.cancelDownload()
                    showUpgradeProgress.value = false
                }
            )
        }
    } else {
        // When the flag is false, UpgradeProgressDialog is still called with false. When the flag
        // is true but the chosen info is null, neither call happens.
        UpgradeProgressDialog(false)
    }
    
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The back action pops the navigation back stack.
        TitleBar(stringResource(R.string.rcu_device_info)) { navController.popBackStack() }
        // Only the info rows scroll. The bottom sheet and the dialogs below sit outside this
        // scrolled column.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            // With rcuVer "1.2" and rcuBootloader "0.9", the value reads "1.2(" followed by the
            // bootloader label, a space and "0.9)". With no bootloader, it is just
            // rcuVer.toString().
            val remoteVer =
                stringResource(R.string.rcu_remote_ver)
            // All three handlers on the controller row target GROUND_MCU. Update-now only sets the
            // type and calls markBusy, and the info dialog itself is driven by upgradeInfoVisible.
            UpdateInfoItem(
                title = remoteVer,
                value = if (deviceInfo.value.rcuBootloader != null)
                    deviceInfo.value.rcuVer + "(" + stringResource(R.string.rcu_remote_bootloader_ver) + " " + deviceInfo.value.rcuBootloader + ")" else deviceInfo.value.rcuVer.toString(),
                updateFromNetState = rcuUpdateState.value,
                updateNowClick = {
                    currentUpgradeType.value = UpgradeType.GROUND_MCU
                    model.markBusy()
                },
                checkUpdateClick = {
                    currentUpgradeType.value = UpgradeType.GROUND_MCU
                    model.checkUpdate(UpgradeType.GROUND_MCU)
                },
                onClick = {
                    if (groundUpgradeSupported.value) {
                        // Tapping the row opens the sheet only while groundConnectedFlow is true;
                        // otherwise the tap is ignored.
                        currentUpgradeType.value = UpgradeType.GROUND_MCU
                        showFirmwareButton.value = true
                    }
                }
            )
            
            val skyEndVer = stringResource(R.string.rcu_sky_end_ver)
            // This row mirrors the controller row but targets SKY_MCU and is gated on
            // flyConnectedFlow.
            UpdateInfoItem(
                title = skyEndVer,
                value = if (deviceInfo.value.skyEndBootloader != null)
                    deviceInfo.value.skyEndVer + "(" + stringResource(R.string.rcu_remote_bootloader_ver) + " " + deviceInfo.value.skyEndBootloader + ")" else deviceInfo.value.skyEndVer.toString(),
                updateFromNetState = skyEndUpdateState.value,
                updateNowClick = {
                    currentUpgradeType.value = UpgradeType.SKY_MCU
                    model.markBusy()
                },
                checkUpdateClick = {
                    currentUpgradeType.value = UpgradeType.SKY_MCU
                    model.checkUpdate(UpgradeType.SKY_MCU)
                },
                onClick = {
                    if (skyUpgradeSupported.value) {
                        currentUpgradeType.value = UpgradeType.SKY_MCU
                        showFirmwareButton.value = true
                    }
                }
            )
            // UNIRC7、UNIRC10 时分别显示天空端和地空图传版本
            if (deviceInfo.value.deviceType?.let {
                    // A null deviceType makes the let return null, which matches neither type, so
                    // the else branch shows plain read-only rows.
                    DeviceType.getType(
                        it
                    )
                } == DeviceType.UNIRC7
                ||
                deviceInfo.value.deviceType?.let {
                    DeviceType.getType(
                        it
                    )
                } == DeviceType.UNIRC10) {
                // The sky-end image row sets SKY_IMAGE and opens the sheet directly, without the
                // sky-first prompt used by the ground row below.
                DeviceInfoRow(
                    title = stringResource(R.string.rcu_sky_end_it_ver),
                    value = "${skyEndItVer} ${deviceInfo.value.skyEndImtVer}",
                    onClick = {
                        currentUpgradeType.value = UpgradeType.SKY_IMAGE
                        showFirmwareButton.value = true
                    }
                )
                
                // Every handler here first sets GROUND_IMAGE, then stores its real action in
                // pendingUpgradeAction instead of running it. The prompt drawn while that state is
                // non-null runs the action only on confirm. Confirm and dismiss both reset the
                // state to null first, so the prompt closes either way.
                UpdateInfoItem(
                    title = stringResource(R.string.rcu_it_ground_and_sky_ver),
                    value = "${groundItVer} ${deviceInfo.value.rcuImtVer}",
                    updateFromNetState = itUpdateState.value,
                    updateNowClick = {
                        currentUpgradeType.value = UpgradeType.GROUND_IMAGE
                        pendingUpgradeAction.value = { model.markBusy() }
                    },
                    checkUpdateClick = {
                        currentUpgradeType.value = UpgradeType.GROUND_IMAGE
                        pendingUpgradeAction.value = { model.checkUpdate(UpgradeType.GROUND_IMAGE) }
                    },
                    onClick = {
                        currentUpgradeType.value = UpgradeType.GROUND_IMAGE
                        pendingUpgradeAction.value = { showFirmwareButton.value = true }
                    }
                )
            } else {
                // On other device types, both image versions are read-only rows with no handler
                // and no arrow.
                DeviceInfoRow(stringResource(R.string.rcu_it_ver), deviceInfo.value.rcuImtVer)
                DeviceInfoRow(stringResource(R.string.rcu_sky_end_it_ver), deviceInfo.value.skyEndImtVer)
            }
            // 参数重置 - 只有 UNIRC7、UNIRC10 时显示
            if (deviceInfo.value.deviceType?.let { DeviceType.getType(it) } == DeviceType.UNIRC7 ||
                deviceInfo.value.deviceType?.let { DeviceType.getType(it) } == DeviceType.UNIRC10) {
                // The reset row passes an empty value, so it shows only its title and arrow.
                // Tapping it raises the reset confirmation.
                DeviceInfoRow(stringResource(R.string.ruc_reset_parameters), "", { showResetParamsDialog.value = true })
            }
        }
        // 底部固件升级弹窗
        if (isFirmwareButtonVisible(showFirmwareButton)) {
            // The sheet text follows the type: controller and sky MCU have their own strings, and
            // both image types share one.
            val buttonText = when (currentUpgradeType.value) {
                UpgradeType.GROUND_MCU -> stringResource(R.string.rcu_upgrade_firmware)
                UpgradeType.SKY_MCU -> stringResource(R.string.rcu_sky_upgrade_firmware)
                else -> stringResource(R.string.rcu_it_upgrade_firmware)
            }
            
            FirmwareUpgradeSheet(
                buttonText,
                { showFirmwareButton.value = false },
                {
                    // prepareUpgrade gets the current deviceInfo snapshot. The upgrade confirm
                    // dialog is then raised, just as after a finished download.
                    model.prepareUpgrade(context, currentUpgradeType.value, deviceInfo.value)
                    setFlagValue(showUpgradeDialog, true)
                }
            )
        }
        
        if (isUpgradeDialogVisible(showUpgradeDialog)) {
            // Confirm calls upgrade for the current type and raises the finish flag right after
            // upgrade returns. UpgradeConfirmDialog calls onDismiss before onConfirm, so
            // showUpgradeDialog is already cleared by then.
            UpgradeConfirmDialog(
                onDismiss = { showUpgradeDialog.value = false },
                onConfirm = {
                    model.upgrade(currentUpgradeType.value)
                    showFinishDialog.value = true
                },
                upgradeType = currentUpgradeType.value
            )
        }
        
        // 按升级类型显示升级完成对话框
        if (isExitConfirmVisible(showFinishDialog)) {
            // In every branch, the callback clears the flag and calls exitApplication, and the two
            // MCU branches are identical. A type matching no branch draws nothing while the flag
            // stays true.
            when (currentUpgradeType.value) {
                UpgradeType.GROUND_MCU -> {
                    org.slf4j.helpers.Q {
                        showFinishDialog.value = false
                        model.exitApplication()
                    }
                }
                UpgradeType.SKY_MCU -> {
                    org.slf4j.helpers.Q {
                        showFinishDialog.value = false
                        model.exitApplication()
                    }
                }
                UpgradeType.GROUND_IMAGE -> {
                    GroundImageFinishDialog {
                        showFinishDialog.value = false
                        model.exitApplication()
                    }
                }
                UpgradeType.SKY_IMAGE -> {
                    SkyImageFinishDialog {
                        showFinishDialog.value = false
                        model.exitApplication()
                    }
                }
                else -> {
                }
            }
        }
    }
}

/**
 * These helpers only read State.value. The read still happens during composition, so the calling
 * composable recomposes whenever the flag changes.
 */
fun isFirmwareButtonVisible(x: State<Boolean>): Boolean { return x.value }

fun isUpgradeInfoVisible(x: State<Boolean>): Boolean { return x.value }

fun isOfficialWebsiteDialogVisible(x: State<Boolean>): Boolean { return x.value }

fun isResetDialogVisible(x: State<Boolean>): Boolean { return x.value }

fun isUpgradeProgressVisible(x: State<Boolean>): Boolean { return x.value }

fun isUpgradeDialogVisible(x: State<Boolean>): Boolean { return x.value }

fun isExitConfirmVisible(x: State<Boolean>): Boolean { return x.value }

/**
 * 显示升级确认对话框
 */
@Composable
fun UpgradeConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    upgradeType: UpgradeType,
) {
    // Tapping outside the dialog and pressing cancel both go through onDismiss, so the two behave
    // the same.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = {
                    onDismiss()
                    onConfirm()
                },
            ) {
                Text(stringResource(R.string.rcu_upgrade))
            }
        },
        dismissButton = {
            Button(
                onClick = onDismiss,
            ) {
                Text(stringResource(id = android.R.string.cancel))
            }
        },
        title = {
            val contentText = when (upgradeType) {
                // The tip text sits in the title slot and the text slot is empty. GROUND_MCU joins
                // two tips with blank lines and ends with one, SKY_MCU joins two tips with no
                // trailing blank line, and image types get "", leaving only the buttons.
                UpgradeType.GROUND_MCU -> {
                    stringResource(R.string.rcu_ground_upgrade_tip_1) + "\n\n" +
                            stringResource(R.string.rcu_begin_ground_upgrade_tip_2) + "\n\n"
                }
                
                UpgradeType.SKY_MCU -> {
                    stringResource(R.string.rcu_sky_upgrade_tip_begin) + "\n\n" +
                            stringResource(R.string.rcu_sky_upgrade_tip2)
                }
                
                else -> {
                    ""
                }
            }
            
            Text(
                text = contentText,
                style = MaterialTheme.typography.bodyMedium
            )
        },
        text = { }
    )
}

/**
 * 设置标志状态的值
 */
fun setFlagValue(
    flag: MutableState<Boolean>,
    value: Boolean
) {
    // The write goes to Compose snapshot state, so any composable that read this flag recomposes
    // with the new value.
    flag.value = value
}
