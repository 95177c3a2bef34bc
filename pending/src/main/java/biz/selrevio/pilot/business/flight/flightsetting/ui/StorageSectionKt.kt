/*
 * Renders the SD card storage card of the flight settings screen. StorageSection collects the
 * nullable storage info and the payload flag from FlyControlViewModel and, when info is present,
 * hands them to StorageCard. StorageCard derives the button's enabled state, the GB strings via
 * formatGigabytes and a rounded percentage, then lays out a header row with the format button, a
 * progress bar and a usage row. Pressing the button only sets a remembered flag that shows the
 * confirm dialog. Confirming clears the flag and calls the format callback with the composition's
 * Context, which StorageSection routes to formatStorage.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.FlyControlViewModel
import com.reebot.unigcs.R
import biz.selrevio.pilot.business.flight.flightsetting.ui.ConfirmDialogContent
import java.util.Locale
import kotlin.math.roundToInt
import model.ControlModeState
import model.StorageStatus

const val DEFAULT_INDEX = 0

/** payloadState 为 true 时的进度条颜色。 */
val BAR_COLOR = Color(0xFFE53935)

/**
 * 存储空间信息卡片，展示 SD 卡标题、格式化按钮、使用进度条和已用空间文字。
 *
 * 点击格式化按钮弹出确认弹窗，确认后调用 [onRequestFormat] 执行格式化。
 * 存储状态不是 [StorageStatus.READY] 或 [onRequestFormat] 为 null 时，格式化按钮禁用。
 *
 * @param storageInfo 存储空间信息
 * @param payloadState 为 true 时进度条使用 [BAR_COLOR]，否则使用主题主色
 * @param onRequestFormat 格式化确认回调，null 表示不可格式化
 * @param modifier 外层 Modifier
 */
@Composable
fun StorageCard(
    storageInfo: ControlModeState,
    payloadState: Boolean,
    onRequestFormat: ((Context) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // ===== 格式化确认弹窗状态 =====
    val context = LocalContext.current
    // Kept with remember rather than rememberSaveable, so an open dialog survives recomposition
    // but not recreation of the composition, such as after a configuration change.
    var showFormatConfirm by remember { mutableStateOf(false) }

    // The button is usable only when the status value maps to READY and a callback exists, so a
    // null callback disables it even when the card is ready.
    val isEnabled = StorageStatus.fromValue(storageInfo.status.value) == StorageStatus.READY && onRequestFormat != null

    // ===== 存储字符串格式化 =====
    val usedStr = formatGigabytes(storageInfo.usedSpace)
    val totalStr = formatGigabytes(storageInfo.totalSpace)
    // A total of zero or below yields 0 percent. Dividing by a zero total would give NaN or
    // infinity instead, and roundToInt throws on NaN. Example: 1000 used of 3000 gives 33.33,
    // rounded to 33.
    val usedPercent = if (storageInfo.totalSpace > 0f) (storageInfo.usedSpace / storageInfo.totalSpace * 100f).roundToInt() else 0

    val barColor = if (payloadState) {
        BAR_COLOR
    } else {
        MaterialTheme.colorScheme.primary
    }

    // The dialog is composed outside the Surface whenever the flag is set. Confirm clears the flag
    // before invoking the callback, and the safe call skips the callback when it is null.
    if (showFormatConfirm) {
        StorageSectionFormatConfirm(
            onDismiss = { showFormatConfirm = false },
            onConfirm = {
                showFormatConfirm = false
                onRequestFormat?.invoke(context)
            },
        )
    }

    // ===== 卡片 UI =====
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
        ) {
            // 第一行：标题 + 格式化按钮
            StorageHeaderRow(
                enabled = isEnabled,
                onFormatClick = { showFormatConfirm = true },
            )

            // 第二行：进度条
            StorageSectionProgressBar(
                used = storageInfo.usedSpace,
                total = storageInfo.totalSpace,
                color = barColor,
            )

            // 第三行：已用 / 总量 与百分比
            StorageUsageRow(
                usedText = usedStr,
                totalText = totalStr,
                usedPercent = usedPercent,
            )
        }
    }
}

/**
 * 格式化确认弹窗。
 *
 * 用户确认后触发 [onConfirm] 回调，由调用方负责执行格式化逻辑
 * 并关闭弹窗。
 *
 * @param onDismiss 用户点击取消/关闭弹窗回调
 * @param onConfirm 用户点击确认回调
 */
@Composable
fun StorageSectionFormatConfirm(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The confirm lambda only forwards to onConfirm, and closing the dialog is left to the caller;
    // StorageCard does this by clearing its flag in both callbacks.
    ConfirmDialogContent(
        title = stringResource(R.string.storage_format_title),
        message = stringResource(R.string.storage_format_confirm_message),
        dismissText = stringResource(R.string.cancel),
        confirmText = stringResource(R.string.confirm),
        onDismiss = onDismiss,
        onConfirm = { onConfirm() },
    )
}

/**
 * 从 [FlyControlViewModel] 收集存储信息并展示 [StorageCard]；存储信息为 null 时不显示。
 */
@Composable
fun StorageSection(
    modifier: Modifier = Modifier,
    model: FlyControlViewModel = hiltViewModel(),
) {
    // Both flows are read through collectAsState, so the card recomposes whenever the storage info
    // or the payload flag changes.
    val storageInfo by model.storageInfo.collectAsState()
    val payloadState by model.payloadState.collectAsState()
    // Copied to a local because a delegated property cannot be smart-cast, and the null check then
    // lets info be passed as non-null. When info is null nothing is emitted, not even an empty
    // card.
    val info = storageInfo
    if (info != null) {
        StorageCard(
            storageInfo = info,
            payloadState = payloadState,
            onRequestFormat = { context -> model.formatStorage(context) },
            modifier = modifier,
        )
    }
}

/**
 * 已用空间文字行："已用 / 总量" 与使用百分比。
 */
@Composable
fun StorageUsageRow(
    usedText: String,
    totalText: String,
    usedPercent: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The percent arrives as an Int already rounded by StorageCard, and both strings are
        // filled in through format arguments of the string resources.
        Text(
            text = stringResource(R.string.storage_used_of_total, usedText, totalText),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall.copy(fontSize = 11.sp),
        )
        Text(
            text = stringResource(R.string.storage_used_percent, usedPercent),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall.copy(fontSize = 11.sp),
        )
    }
}

/**
 * 标题行：SD 卡标题与格式化按钮，[enabled] 为 false 时按钮禁用。
 */
@Composable
fun StorageHeaderRow(
    enabled: Boolean,
    onFormatClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.storage_sd_card),
            style = MaterialTheme.typography.bodyMedium,
        )
        Button(
            onClick = onFormatClick,
            modifier = Modifier.height(32.dp),
            enabled = enabled,
            shape = RoundedCornerShape(16.dp),
        ) {
            Text(text = stringResource(R.string.storage_format_title))
        }
    }
}

/**
 * 存储空间进度条，displays 已用空间占比。
 *
 * @param used 已用空间（MB）
 * @param total 总空间（MB）
 * @param color 进度指示器颜色
 * @param modifier 外层 Modifier
 */
@Composable
fun StorageSectionProgressBar(
    used: Float,
    total: Float,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // Keyed on used and total, remember returns the same progress lambda until either value
    // changes. A total of 0 or less shows an empty bar; otherwise, for example, 2000 of 8000 gives
    // 0.25.
    val progress = remember(used, total) {
        { if (total > 0f) used / total else 0f }
    }
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .height(6.dp),
        color = color,
        trackColor = MaterialTheme.colorScheme.surfaceVariant,
        strokeCap = ProgressIndicatorDefaults.LinearStrokeCap,
    )
}

/**
 * 将以 MB（1024 × 1024 字节）为单位的大小换算为十进制 GB 并格式化。
 *
 * 100 GB 及以上保留 1 位小数，以下保留 2 位小数，统一使用 [Locale.US]。
 *
 * @param megabytes 存储大小（MB）
 * @return 格式化后的存储大小字符串
 */
fun formatGigabytes(megabytes: Float): String {
    // The factor is 1,048,576 bytes per MB divided by 10^9 bytes per GB, so 50000 MB becomes
    // 52.4288 GB, shown as "52.43 GB".
    val gigabytes = megabytes * 0.001048576f  // 1024 * 1024 / 1e9
    // At 100 GB and above one decimal is kept: 100000 MB gives 104.8576 GB, shown as "104.9 GB".
    // Locale.US keeps the decimal separator a dot whatever the device locale.
    return if (gigabytes >= 100) {
        String.format(Locale.US, "%.1f GB", gigabytes)
    } else {
        String.format(Locale.US, "%.2f GB", gigabytes)
    }
}
