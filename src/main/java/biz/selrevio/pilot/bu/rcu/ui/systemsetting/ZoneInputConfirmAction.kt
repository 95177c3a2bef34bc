/*
 * Confirm handler for the dead-zone input: parses inputText, then either applies the number, shows
 * a range warning, or closes the dialog.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

internal class ZoneInputConfirmAction(
    private val minInput: Int,
    private val maxInput: Int,
    private val onClick: (Int) -> Unit,
    private val context: Context,
    private val inputText: MutableState<String>,
    private val showZoneInputDialog: MutableState<Boolean>,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val num = inputText.value.toIntOrNull()
        if (num != null) {
            // The range is inclusive. With bounds 0..30, "30" is accepted, while "31" shows a
            // toast with both bounds and leaves the dialog open.
            if (num in minInput..maxInput) {
                // The dialog is hidden before onClick runs, so the flag is cleared even if onClick
                // throws.
                showZoneInputDialog.value = false
                onClick(num)
            } else {
                val msg = context.getString(R.string.rcu_input_int_hint_tip)
                Toast.makeText(
                    context,
                    String.format(msg, minInput, maxInput),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        } else {
            // Text that is empty, non-numeric or outside Int range makes toIntOrNull return null.
            // That closes the dialog without calling onClick.
            showZoneInputDialog.value = false
        }
    }
}
