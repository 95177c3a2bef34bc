/*
 * Renders the dialogs for choosing an export start and end, limiting selectable days to a set of
 * ISO date strings, to today or earlier, and, for the end date, to the start day or later.
 * CalendarPanels composes four independent dialogs, each shown by its own ExportPickerVisibility
 * flag and reporting to the matching ExportPickerCallbacks entry. SingleCalendarPanel normalises
 * the day strings, derives an initial selection and a year range, and bundles them into an
 * ExportDatePickerModel for CalendarSheet. CalendarSheet checks the picked day again with
 * isDateAvailable and builds the result Calendar through toAvailableCalendar. Picker millis are
 * read as UTC midnights, while result Calendars are placed in the system zone and keep the hour
 * and minute of the date being edited.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Calendar

/**
 * Width bounds in dp, applied to the DatePicker through widthIn.
 */
private const val PANEL_MIN_WIDTH = 340f
private const val PANEL_MAX_WIDTH = 560f

/**
 * Subtracted in dp from the 88% screen-height cap to get the DatePicker's fixed height.
 */
private const val PANEL_VERTICAL_MARGIN = 72f

/**
 * Floor in dp for that height; on a 300 dp screen the cap is 264, 264 - 72 = 192, which is raised
 * to 280.
 */
private const val PANEL_MIN_HEIGHT = 280f

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SingleCalendarPanel(
    visible: Boolean,
    currentDate: Calendar?,
    minDate: Calendar?,
    availableExportDays: Set<String>,
    onDateSelected: (Calendar) -> Unit,
    onDismiss: () -> Unit
) {
    // Returning early takes every remembered value below out of composition, so each reopening
    // recomputes them and builds fresh picker state.
    if (!visible) return

    // Remembered without keys, so today stays fixed while the panel is shown, even past midnight.
    val zoneId = remember { ZoneId.systemDefault() }
    val today = remember { LocalDate.now(zoneId) }
    // Converted in the system zone; the start panel passes null, so it has no lower bound.
    val minLocalDate = remember(minDate) {
        minDate?.let {
            Instant.ofEpochMilli(it.timeInMillis)
                .atZone(zoneId)
                .toLocalDate()
        }
    }

    // Trims each string, drops any that LocalDate.parse rejects and re-renders the rest in ISO
    // form, so lookups by LocalDate.toString() match; a padded value is kept trimmed, while one
    // with a single-digit month fails to parse and is dropped.
    val normalizedExportDays = remember(availableExportDays) {
        availableExportDays.mapNotNull { raw ->
            runCatching { LocalDate.parse(raw.trim()).toString() }.getOrNull()
        }.toSet()
    }

    val selectableDates = remember(normalizedExportDays, minLocalDate, today) {
        ExportSelectableDates(
            availableDays = normalizedExportDays,
            minLocalDate = minLocalDate,
            today = today
        )
    }

    // Picker millis must be UTC midnights, so each candidate day is converted with ZoneOffset.UTC
    // rather than the system zone.
    val initialMillis = remember(currentDate, normalizedExportDays, minLocalDate, today) {
        val current = currentDate?.let {
            Instant.ofEpochMilli(it.timeInMillis).atZone(zoneId).toLocalDate()
        }
        when {
            // The date already being edited is preselected when it still passes the range and set
            // checks.
            current != null && isDateAvailable(
                current,
                normalizedExportDays,
                minLocalDate,
                today
            ) ->
                current.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

            // Otherwise the first available entry in the set's iteration order is chosen, falling
            // back to today if today is available, else null so no day starts selected.
            normalizedExportDays.isNotEmpty() -> {
                normalizedExportDays
                    .mapNotNull { raw -> runCatching { LocalDate.parse(raw) }.getOrNull() }
                    .filter { date ->
                        isDateAvailable(date, normalizedExportDays, minLocalDate, today)
                    }
                    .firstOrNull()
                    ?.atStartOfDay(ZoneOffset.UTC)
                    ?.toInstant()
                    ?.toEpochMilli()
                    ?: if (isDateAvailable(today, normalizedExportDays, minLocalDate, today))
                        today.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
                    else
                        null
            }

            else ->
                if (isDateAvailable(today, normalizedExportDays, minLocalDate, today))
                    // With an empty day set, isDateAvailable cannot succeed, so this branch yields
                    // null.
                    today.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
                else
                    null
        }
    }

    // The range runs from the earliest export year, else the minimum date's year, else five years
    // back, to the current year.
    val yearRange = remember(normalizedExportDays, today, minLocalDate) {
        val exportYears = normalizedExportDays.mapNotNull { raw ->
            runCatching { LocalDate.parse(raw).year }.getOrNull()
        }
        val start = when {
            exportYears.isNotEmpty() -> exportYears.minOrNull() ?: today.year
            minLocalDate != null -> minLocalDate.year
            else -> today.year - 5
        }
        val end = today.year
        // An export day dated after this year would put start past end, so start is clamped and
        // the range collapses to this year alone.
        IntRange(if (start > end) end else start, end)
    }

    // Rebuilt on every recomposition; it only bundles values that are already remembered above.
    val model = ExportDatePickerModel(
        zoneId = zoneId,
        today = today,
        minLocalDate = minLocalDate,
        availableExportDays = normalizedExportDays,
        selectableDates = selectableDates,
        initialSelectedUtcMillis = initialMillis,
        yearRange = yearRange
    )

    // Recreate the picker state whenever the selectable range changes.
    key(model.availableExportDays, model.minLocalDate, model.yearRange) {
        // A change in currentDate alone does not alter the key, so the existing picker state and
        // its selection are kept.
        CalendarSheet(
            model = model,
            currentDate = currentDate,
            onDateSelected = onDateSelected,
            onDismiss = onDismiss
        )
    }
}

/**
 * Shows a 24-hour time picker seeded from currentDate; it shows nothing while no date is being
 * edited, so a time can only be set after a date exists.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TimePickerDialog(
    visible: Boolean,
    currentDate: Calendar?,
    onTimeSelected: (Int, Int) -> Unit,
    onDismiss: () -> Unit
) {
    if (!visible || currentDate == null) return

    // The initial hour and minute are read only when the state is first created, so later changes
    // to currentDate do not move the dials while the dialog stays open.
    val state = rememberTimePickerState(
        initialHour = currentDate.get(Calendar.HOUR_OF_DAY),
        initialMinute = currentDate.get(Calendar.MINUTE),
        is24Hour = true
    )

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            tonalElevation = 6.dp,
            shadowElevation = 6.dp,
            shape = RoundedCornerShape(12.dp),
            color = Color.White
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "选择时间",
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.height(12.dp))
                TimePicker(state = state)
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier.align(Alignment.End)
                ) {
                    // Cancel closes the dialog without reporting a time.
                    TextButton(onClick = onDismiss) { Text("取消") }
                    // The chosen time is reported before onDismiss runs, so the handler sees it
                    // while the dialog is still marked visible.
                    TextButton(
                        onClick = {
                            onTimeSelected(state.hour, state.minute)
                            onDismiss()
                        }
                    ) {
                        Text("确定")
                    }
                }
            }
        }
    }
}

/**
 * All four dialogs are composed on every pass and each decides from its own flag, so more than one
 * can show if several flags are set.
 */
@Composable
fun CalendarPanels(
    visibility: ExportPickerVisibility,
    pickingDate: Calendar?,
    pickingEndDate: Calendar?,
    availableExportDays: Set<String>,
    callbacks: ExportPickerCallbacks
) {
    SingleCalendarPanel(
        visible = visibility.showStartDate,
        currentDate = pickingDate,
        minDate = null,
        availableExportDays = availableExportDays,
        onDateSelected = callbacks.onStartDateSet,
        onDismiss = callbacks.onDismissStartDate
    )
    // Passing the start date as the minimum disables end days before the start's local day.
    SingleCalendarPanel(
        visible = visibility.showEndDate,
        currentDate = pickingEndDate,
        minDate = pickingDate,
        availableExportDays = availableExportDays,
        onDateSelected = callbacks.onEndDateSet,
        onDismiss = callbacks.onDismissEndDate
    )
    // The time pickers edit the same Calendars as the date panels, so they appear only once that
    // date exists.
    TimePickerDialog(
        visible = visibility.showStartTime,
        currentDate = pickingDate,
        onTimeSelected = callbacks.onStartTimeSet,
        onDismiss = callbacks.onDismissStartTime
    )
    TimePickerDialog(
        visible = visibility.showEndTime,
        currentDate = pickingEndDate,
        onTimeSelected = callbacks.onEndTimeSet,
        onDismiss = callbacks.onDismissEndTime
    )
}

/**
 * Confirm is enabled only when the current selection passes isDateAvailable; a non-null
 * toAvailableCalendar result goes to onDateSelected, and closing the dialog is left to that
 * callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CalendarSheet(
    model: ExportDatePickerModel,
    currentDate: Calendar?,
    onDateSelected: (Calendar) -> Unit,
    onDismiss: () -> Unit
) {
    val datePickerState = rememberDatePickerState(
        yearRange = model.yearRange,
        initialSelectedDateMillis = model.initialSelectedUtcMillis,
        initialDisplayedMonthMillis = model.initialSelectedUtcMillis,
        selectableDates = model.selectableDates
    )

    // Nothing selected means confirm stays disabled; the selection is read in UTC because reading
    // a UTC midnight in a zone west of UTC would give the previous day.
    val canConfirm = datePickerState.selectedDateMillis?.let { selectedUtcMillis ->
        isDateAvailable(
            date = millisToLocalDate(selectedUtcMillis),
            availableExportDays = model.availableExportDays,
            minLocalDate = model.minLocalDate,
            maxLocalDate = model.today
        )
    } ?: false

    val screenHeightDp = LocalConfiguration.current.screenHeightDp.dp
    // Caps the dialog at 88% of the screen height.
    val maxDialogHeight = remember(screenHeightDp) { screenHeightDp * 0.88f }
    // An 800 dp screen gives a 704 dp cap and a DatePicker height of 704 - 72 = 632 dp.
    val dialogHeight = remember(maxDialogHeight) {
        (maxDialogHeight - PANEL_VERTICAL_MARGIN.dp).coerceAtLeast(PANEL_MIN_HEIGHT.dp)
    }

    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = {
                    datePickerState.selectedDateMillis
                        ?.let { selectedUtcMillis ->
                            toAvailableCalendar(
                                utcMillis = selectedUtcMillis,
                                selectedTime = currentDate,
                                availableExportDays = model.availableExportDays,
                                minLocalDate = model.minLocalDate,
                                maxLocalDate = model.today,
                                zoneId = model.zoneId
                            )
                        }
                        ?.let(onDateSelected)
                },
                enabled = canConfirm,
                colors = SASAppStyle.primaryButtonColors()
            ) {
                Text("确定")
            }
        },
        modifier = Modifier.heightIn(max = maxDialogHeight),
        dismissButton = {
            OutlinedButton(
                onClick = onDismiss,
                colors = SASAppStyle.cancelButtonColors()
            ) {
                Text("取消")
            }
        }
    ) {
        // Empty title and headline slots and a hidden mode toggle leave the calendar grid without
        // the header or the text-input switch.
        DatePicker(
            state = datePickerState,
            modifier = Modifier
                .widthIn(min = PANEL_MIN_WIDTH.dp, max = PANEL_MAX_WIDTH.dp)
                .height(dialogHeight),
            title = {},
            headline = {},
            showModeToggle = false,
            colors = DatePickerDefaults.colors(containerColor = Color.White)
        )
    }
}

/**
 * Turns the picker's UTC-midnight millis into that day in zoneId at selectedTime's hour and
 * minute, or at midnight when selectedTime is null; a day that fails isDateAvailable gives null.
 * Picking a day while selectedTime reads 14:30 yields that day at 14:30:00.000 local time.
 */
private fun toAvailableCalendar(
    utcMillis: Long,
    selectedTime: Calendar?,
    availableExportDays: Set<String>,
    minLocalDate: LocalDate?,
    maxLocalDate: LocalDate,
    zoneId: ZoneId
): Calendar? {
    // Read in UTC to match the picker's UTC-midnight convention; the system zone could shift the
    // day.
    val selectedDate = millisToLocalDate(utcMillis)
    if (
        !isDateAvailable(
            date = selectedDate,
            availableExportDays = availableExportDays,
            minLocalDate = minLocalDate,
            maxLocalDate = maxLocalDate
        )
    ) {
        return null
    }
    // If the time falls in a daylight-saving gap, atZone moves it later by the gap's length,
    // following java.time rules.
    val epochMillis = selectedDate
        .atTime(
            selectedTime?.get(Calendar.HOUR_OF_DAY) ?: 0,
            selectedTime?.get(Calendar.MINUTE) ?: 0
        )
        .atZone(zoneId)
        .toInstant()
        .toEpochMilli()
    return Calendar
        .getInstance()
        .apply {
            timeInMillis = epochMillis
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
}

/**
 * Returns a new Calendar at selectedDate's instant with the hour and minute replaced and seconds
 * and millis zeroed, leaving selectedDate unchanged; the fields are set in the default zone of
 * Calendar.getInstance.
 */
internal fun withTimeOfDay(
    selectedDate: Calendar,
    hour: Int,
    minute: Int
): Calendar {
    return Calendar.getInstance().apply {
        timeInMillis = selectedDate.timeInMillis
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}

/**
 * A day passes only if it is not after maxLocalDate, not before minLocalDate when one is given,
 * and its ISO string is in the set; a day equal to either bound passes.
 */
private fun isDateAvailable(
    date: LocalDate,
    availableExportDays: Set<String>,
    minLocalDate: LocalDate?,
    maxLocalDate: LocalDate
): Boolean {
    if (date.isAfter(maxLocalDate)) return false
    if (minLocalDate != null && date.isBefore(minLocalDate)) return false
    // Works only because the set holds normalised ISO strings, the same form LocalDate.toString()
    // produces.
    return availableExportDays.contains(date.toString())
}

/**
 * Uses UTC so that a picker midnight maps back to the same calendar day in every device zone.
 */
private fun millisToLocalDate(utcMillis: Long): LocalDate {
    return Instant
        .ofEpochMilli(utcMillis)
        .atZone(ZoneOffset.UTC)
        .toLocalDate()
}
