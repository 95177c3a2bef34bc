/*
 * A Composable that passes all of its arguments unchanged, and in the same order, to
 * ParameterEditor.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable
import dialogs.ParameterEditor

@Composable
fun ParameterEditorDialog(
    tip: String,
    name: String,
    value: String,
    bitmask: Map<String, String>,
    values: Map<String, String>,
    minInput: Float?,
    maxInput: Float?,
    dismissCallback: () -> Unit,
    onClick: (Int) -> Unit
) {
    // No defaults or conversions are added here, and null min and max bounds are passed on as
    // null.
    ParameterEditor(tip, name, value, bitmask, values, minInput, maxInput, dismissCallback, onClick)
}
