/*
 * Supplies column content holding a Material 3 date picker driven by the caller's DatePickerState,
 * so the selected date lives in that state object and not here.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The picker fills the width, is capped at maxPickerHeight and scrolls vertically, so every row
 * stays reachable in a short space; title, headline and mode toggle are hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun DatePickerContent(
    maxPickerHeight: Dp,
    state: DatePickerState,
): @Composable ColumnScope.() -> Unit = {
    DatePicker(
        state = state,
        modifier = Modifier.fillMaxWidth(1.0f).heightIn(max = maxPickerHeight).verticalScroll(rememberScrollState()),
        title = null,
        headline = null,
        showModeToggle = false,
    )
}
