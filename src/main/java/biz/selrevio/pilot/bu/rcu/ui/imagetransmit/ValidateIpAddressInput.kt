/*
 * Checks the IP text entered in the dialog. Valid input closes the dialog and is forwarded to the
 * callback.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R

class ValidateIpAddressInput(
    private val changeCallback: (String) -> Unit,
    private val context: Context,
    private val showIPDialog: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Accepts only a dotted-quad IPv4 address.
        if (
            Regex(
                "^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$"
            ).matches(input)
        ) {
            this.showIPDialog.value = false
            this.changeCallback.invoke(input)
        } else {
            // Invalid input passes the error string resource to m1_2.x, and the dialog flag is
            // left unchanged.
            m1_2.x(this.context, R.string.image_transmit_ip_error, this.context, 0)
        }
    }
}
