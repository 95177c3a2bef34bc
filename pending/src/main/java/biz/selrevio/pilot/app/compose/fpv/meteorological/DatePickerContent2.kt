/*
 * Opens the export date picker by handing the model, current date and both callbacks to
 * CalendarSheet.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composable
import java.util.Calendar

@Composable internal fun DatePickerContent2(model: ExportDatePickerModel, selectedDate: Calendar, onDateSet: (Calendar) -> Unit, onDismiss: () -> Unit) = CalendarSheet(model, selectedDate, onDateSet, onDismiss)
