/*
 * Renders a form for exporting meteorological rows to a CSV file over a chosen date and time
 * range. MeteorologicalExportSection owns the range and picker-visibility state, binds the pickers
 * to it and passes everything to MeteorologicalExportContent, which draws the date fields, time
 * fields, range count, export button and stats row. RangeSelectionEffect sends range changes back
 * to the caller: a complete, ordered range goes to onUpdateRange, and any other range raises the
 * alert. Export opens the system create-document screen, and onExport is called with the range in
 * epoch milliseconds only after the user picks a destination.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.app.viewmodels.DefaultStateObject
import biz.selrevio.pilot.app.viewmodels.ErrorState
import biz.selrevio.pilot.app.viewmodels.ScreenState
import biz.selrevio.pilot.app.viewmodels.ThirdDefaultStateObject
import biz.selrevio.pilot.airspace.database.DataStats
import com.reebot.unigcs.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Tint for the status icon shown while status is a ThirdDefaultStateObject.
 */
val accentColor = Color(0xFF4CAF50)

val zeroIndex = 0

/**
 * Draws a small label above a bordered box that shows caption, or the captionResId hint when
 * caption is empty, so callers pass an empty string to mean no value. The border is 20% content
 * colour when the field is not clickable, the primary colour when it is clickable and filled, and
 * 30% content colour when it is clickable and empty. A field that is not clickable gets no click
 * modifier at all, so onClick cannot fire.
 */
@Composable
fun MeteorologicalValueField(
    value: String,
    caption: String,
    captionSize: Float,
    modifier: Modifier = Modifier,
    captionResId: Int = R.string.meteorological_date_hint,
    isClickable: Boolean = true,
    onClick: () -> Unit,
) {
    val bgColor = if (!isClickable) {
        LocalContentColor.current.copy(alpha = 0.2f)
    } else if (caption.isNotEmpty()) {
        MaterialTheme.colorScheme.primary
    } else {
        LocalContentColor.current.copy(alpha = 0.3f)
    }
    // The click handler goes after the caller's modifier, so the caller's weight or padding
    // applies first.
    val combinedModifier =
        modifier.then(if (isClickable) Modifier.clickable { onClick() } else Modifier)
    Column(combinedModifier) {
        Text(
            value,
            color = LocalContentColor.current.copy(alpha = if (isClickable) 0.6f else 0.4f),
            style = MaterialTheme.typography.labelSmall
        )
        Box(
            Modifier
                .fillMaxWidth()
                .height(captionSize.dp)
                .border(1.dp, bgColor, MaterialTheme.shapes.extraSmall)
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            if (caption.isNotEmpty()) {
                Text(
                    caption,
                    color = if (isClickable) {
                        LocalContentColor.current
                    } else {
                        LocalContentColor.current.copy(alpha = 0.4f)
                    },
                    style = MaterialTheme.typography.labelSmall
                )
            } else {
                // Placeholder hint while no value is chosen
                Text(
                    stringResource(captionResId),
                    color = LocalContentColor.current.copy(alpha = 0.4f),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/**
 * Export button followed by a status icon. offline alone enables the button, and checked only
 * picks the smaller label style and, through StatusIcon, the smaller icon.
 * MeteorologicalExportContent passes its compact flag as checked and exportEnabled as offline.
 */
@Composable
fun ModeSwitchRow(
    checked: Boolean,
    offline: Boolean,
    status: ScreenState,
    onToggle: () -> Unit
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Button(
            onToggle,
            Modifier.weight(1f, true),
            enabled = offline,
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
        ) {
            Text(
                stringResource(R.string.meteorological_export_button),
                style = if (checked) MaterialTheme.typography.labelMedium else MaterialTheme.typography.labelLarge,
            )
        }
        Spacer(Modifier.width(6.dp))
        StatusIcon(checked, status)
    }
}

/**
 * Draws nothing when stats is null; otherwise shows data size and row count and offers two buttons
 * that call onRemoveUnsynced and onRemoveSynced in that order.
 */
@Composable
fun DataStatsRow(
    stats: DataStats?,
    onRemoveUnsynced: () -> Unit,
    onRemoveSynced: () -> Unit
) {
    if (stats == null) return
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(R.string.meteorological_data_stats, stats.dataSize, stats.rowCount),
            Modifier.weight(1f, true),
            color = LocalContentColor.current.copy(alpha = 0.6f),
            style = MaterialTheme.typography.labelSmall,
        )
        z_2.p(
            onRemoveUnsynced, contentPadding = PaddingValues(8.dp, 2.dp, 8.dp, 2.dp),
        ) {
            Text("Стереть")
        }
        z_2.p(
            onRemoveSynced, contentPadding = PaddingValues(8.dp, 2.dp, 8.dp, 2.dp),
        ) {
            Text("Старые")
        }
    }
}

/**
 * Two equal-width date fields with a 4.dp gap when isTablet is true and 6.dp otherwise; both are
 * always clickable and fall back to the date hint.
 */
@Composable
fun DateRangeFields(
    isTablet: Boolean,
    labelSize: Float,
    startCaption: String,
    endCaption: String,
    onStartClick: () -> Unit,
    onEndClick: () -> Unit
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(if (isTablet) 4.dp else 6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        MeteorologicalValueField(
            value = stringResource(R.string.meteorological_from),
            caption = startCaption,
            captionSize = labelSize,
            modifier = Modifier.weight(1f, true),
            onClick = onStartClick,
        )
        MeteorologicalValueField(
            value = stringResource(R.string.meteorological_to),
            caption = endCaption,
            captionSize = labelSize,
            modifier = Modifier.weight(1f, true),
            onClick = onEndClick,
        )
    }
}

/**
 * Same layout as DateRangeFields but with the time hint and separate clickability for each field,
 * so the caller can lock a time until its date exists.
 */
@Composable
fun TimeRangeFields(
    isTablet: Boolean,
    labelSize: Float,
    startCaption: String,
    endCaption: String,
    isStartClickable: Boolean,
    isEndClickable: Boolean,
    onStartClick: () -> Unit,
    onEndClick: () -> Unit
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(if (isTablet) 4.dp else 6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        MeteorologicalValueField(
            value = stringResource(R.string.meteorological_from),
            caption = startCaption,
            captionSize = labelSize,
            modifier = Modifier.weight(1f, true),
            captionResId = R.string.meteorological_time_hint,
            isClickable = isStartClickable,
            onClick = onStartClick,
        )
        MeteorologicalValueField(
            value = stringResource(R.string.meteorological_to),
            caption = endCaption,
            captionSize = labelSize,
            modifier = Modifier.weight(1f, true),
            captionResId = R.string.meteorological_time_hint,
            isClickable = isEndClickable,
            onClick = onEndClick,
        )
    }
}

/**
 * LaunchedEffect keyed on Unit runs once when the section enters composition, so the alert is
 * raised once up front before any range is chosen.
 */
@Composable
fun MeteorologicalExportSection(compact: Boolean, config: MeteorologicalConfig) {
    LaunchedEffect(Unit) {
        config.actions.onShowAlert()
    }
    // A null Calendar means that end of the range has not been chosen yet.
    val startState = remember { mutableStateOf<Calendar?>(null) }
    val endState = remember { mutableStateOf<Calendar?>(null) }
    val startDatePickerState = remember { mutableStateOf(false) }
    val endDatePickerState = remember { mutableStateOf(false) }
    val startTimePickerState = remember { mutableStateOf(false) }
    val endTimePickerState = remember { mutableStateOf(false) }
    // The keys are remembered holders that keep the same instances, so ExportDateState is built
    // once and is not rebuilt on later recompositions.
    val state = remember(
        startState,
        endState,
        startDatePickerState,
        endDatePickerState,
        startTimePickerState,
        endTimePickerState,
    ) {
        ExportDateState(
            startState,
            endState,
            startDatePickerState,
            endDatePickerState,
            startTimePickerState,
            endTimePickerState,
        )
    }
    val uiState = config.state
    // Reading the visibility values here makes this composable recompose whenever a picker opens
    // or closes; every callback is a bound reference on the same ExportDateState.
    MeteorologicalPickers(
        PickerVisibility(
            state.showStartDatePicker.value,
            state.showEndDatePicker.value,
            state.showStartTimePicker.value,
            state.showEndTimePicker.value,
        ),
        state.startDate,
        state.endDate,
        uiState.pickerSettings,
        PickerCallbacks(
            state::onStartDateSelected,
            state::onEndDateSelected,
            state::onStartTimeSelected,
            state::onEndTimeSelected,
            state::dismissStartDatePicker,
            state::dismissEndDatePicker,
            state::dismissStartTimePicker,
            state::dismissEndTimePicker,
        ),
    )
    val actions = config.actions
    // The third argument is the stats row count, so the effect reruns when that count changes as
    // well as when either end of the range moves.
    RangeSelectionEffect(
        state.startDate,
        state.endDate,
        uiState.stats?.rowCount,
        uiState.status,
        actions.onUpdateRange,
        actions.onShowAlert,
        actions.onShowToast,
    )
    MeteorologicalExportContent(compact, config, state)
}

@Composable
fun MeteorologicalExportContent(compact: Boolean, config: MeteorologicalConfig, state: ExportDateState) {
    // Formatters are remembered, so each one is created once per composition. Display formats use
    // the device locale, while the file name uses Locale.US so its digits follow the US locale
    // whatever the device setting.
    val dateFormat = remember { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }
    val timeFormat = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    val fileNameFormat = remember { SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US) }
    // Box height passed as captionSize: 32 when compact, 36 otherwise.
    val fieldHeight = if (compact) 32f else 36f
    val spacing = if (compact) 6.dp else 12.dp
    val rangeStart = state.startDate
    val rangeEnd = state.endDate
    // Export needs a complete, ordered range and no export already in progress
    val exportEnabled = rangeStart != null && rangeEnd != null &&
        rangeStart.timeInMillis <= rangeEnd.timeInMillis &&
        config.state.status !is DefaultStateObject
    // Snapshot of the range for the launcher callback below.
    val exportStart = state.startDate
    val exportEnd = state.endDate
    val onExport = config.actions.onExport
    val context: Context = LocalContext.current
    // The callback returns without acting unless the uri and both ends are present, so cancelling
    // the create-document screen (null uri) exports nothing.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/csv")) { uri ->
        if (uri != null && exportStart != null && exportEnd != null) {
            onExport(context, uri, exportStart.timeInMillis to exportEnd.timeInMillis)
        }
    }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(spacing)) {
        DateRangeFields(
            compact,
            fieldHeight,
            formatCalendar(state.startDate, dateFormat),
            formatCalendar(state.endDate, dateFormat),
            { state.showStartDatePicker.value = true },
            { state.showEndDatePicker.value = true },
        )
        TimeRangeFields(
            compact,
            fieldHeight,
            formatCalendar(state.startDate, timeFormat),
            formatCalendar(state.endDate, timeFormat),
            state.startDate != null,
            state.endDate != null,
            { state.showStartTimePicker.value = true },
            { state.showEndTimePicker.value = true },
        )
        val countStart = state.startDate
        val countEnd = state.endDate
        // Same ordering check as exportEnabled but without the status test, so the count stays
        // visible while status is a DefaultStateObject. Equal start and end count as valid.
        val rangeValid = countStart != null && countEnd != null &&
            countStart.timeInMillis <= countEnd.timeInMillis
        val uiState = config.state
        ExportRangeCount(rangeValid, uiState.exportRangeCount)
        // The button stays disabled unless exportEnabled holds, so the click below always runs
        // with a chosen start.
        ModeSwitchRow(compact, exportEnabled, uiState.status) {
            val from = state.startDate
            // Suggested name is meteorological_ followed by the start formatted as yyyyMMdd_HHmmss
            // and then .csv; the current time is used only if the start is null.
            launcher.launch("meteorological_${fileNameFormat.format((from ?: Calendar.getInstance()).time)}.csv")
        }
        val actions = config.actions
        DataStatsRow(uiState.stats, actions.onRemoveUnsynced, actions.onRemoveSynced)
    }
}

/**
 * Effects are keyed on millisecond values rather than Calendar instances, so a new Calendar with
 * the same instant does not rerun them. A missing end or a start later than the end calls
 * onShowAlert, so on first composition with both ends null the alert runs here as well as in
 * MeteorologicalExportSection's own effect.
 */
@Composable
fun RangeSelectionEffect(
    startDate: Calendar?,
    endDate: Calendar?,
    oldestRowTimestamp: Long?,
    status: ScreenState,
    onUpdateRange: (Long?, Long?) -> Unit,
    onShowAlert: () -> Unit,
    onShowToast: () -> Unit
) {
    LaunchedEffect(
        startDate?.timeInMillis,
        endDate?.timeInMillis,
        oldestRowTimestamp,
    ) {
        if (startDate != null && endDate != null && startDate.timeInMillis <= endDate.timeInMillis) {
            onUpdateRange(startDate.timeInMillis, endDate.timeInMillis)
        } else {
            onShowAlert()
        }
    }
    // Keyed on status, so the toast fires when status changes to an ErrorState, not on every
    // recomposition.
    LaunchedEffect(status) {
        if (status is ErrorState) {
            onShowToast()
        }
    }
}

/**
 * Hidden entirely when visible is false; a null count is shown as 0.
 */
@Composable
fun ExportRangeCount(
    visible: Boolean,
    count: Long?,
) {
    if (visible) {
        Text(
            stringResource(R.string.meteorological_export_range_count, count ?: 0L),
            Modifier.fillMaxWidth(),
            color = LocalContentColor.current.copy(alpha = 0.7f),
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Icon size is 16.dp when checked and 20.dp otherwise. DefaultStateObject shows a spinner,
 * ThirdDefaultStateObject an icon tinted accentColor, ErrorState an error-coloured close icon, and
 * any other state draws nothing.
 */
@Composable
fun StatusIcon(checked: Boolean, status: ScreenState) {
    val iconSize = if (checked) 16.dp else 20.dp
    when (status) {
        is DefaultStateObject -> CircularProgressIndicator(
            Modifier.size(iconSize),
            MaterialTheme.colorScheme.primary,
            2.dp
        )
        is ThirdDefaultStateObject -> Icon(
            o7.b_2.e0(),
            contentDescription = null,
            Modifier.size(iconSize),
            tint = accentColor
        )
        is ErrorState -> Icon(
            Icons.Filled.Close,
            contentDescription = null,
            Modifier.size(iconSize),
            tint = MaterialTheme.colorScheme.error
        )
        else -> {}
    }
}

/**
 * A null calendar gives an empty string, which MeteorologicalValueField treats as no value and
 * answers with its hint; a calendar at 09:05 formatted with HH:mm gives "09:05".
 */
fun formatCalendar(calendar: Calendar?, format: SimpleDateFormat): String =
    calendar?.let { format.format(it.time) } ?: ""
