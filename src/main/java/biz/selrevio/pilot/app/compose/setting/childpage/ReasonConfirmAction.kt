/*
 * Confirms only when the reason captured at construction has some non-whitespace text. A blank or
 * all-space reason instead shows a toast that joins two string resources with a space.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import android.content.Context
import android.widget.Toast
import com.reebot.unigcs.R

class ReasonConfirmAction(
    private val reasonText: String,
    private val onConfirm: () -> Unit,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (reasonText.isNotBlank()) {
            onConfirm()
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.flight_input) + " " +
                    context.getString(R.string.flight_deactive_reason),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
