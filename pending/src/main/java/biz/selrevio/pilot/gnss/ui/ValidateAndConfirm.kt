/*
 * Checks the dialog's address input for the current gnssConnectionType and calls onConfirm only
 * when every check for that type passes. TCP and UDP need text to match ipPortRegex completely.
 * They also need the string that d0_2.F1 returns for text and ':' to parse to an Int inside
 * validPortRange, and UDP checks portText the same way. Each failed check calls m1_2.x with
 * context and an error string resource and returns, so onConfirm runs at most once per call. NTRIP
 * passes text on unchecked, and any other type does nothing.
 */
package biz.selrevio.pilot.gnss.ui

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R
import connection.GnssConnectionType
import kotlin.text.d0_2
import util.PortRange

internal class ValidateAndConfirm(
    private val gnssConnectionType: GnssConnectionType,
    private val ipPortRegex: Regex,
    private val context: Context,
    private val validPortRange: PortRange,
    private val onConfirm: (String, Int) -> Unit,
    private val text: MutableState<String>,
    private val portText: MutableState<String>,
) : Function0<Unit> {

    override fun invoke() {
        when (gnssConnectionType) {
            GnssConnectionType.TCP -> {
                if (!ipPortRegex.matches(text.value)) {
                    m1_2.x(context, R.string.tcp_address_format_error, context, 0)
                    return
                }
                val portStr = d0_2.F1(text.value, ":", text.value)
                // toIntOrNull gives null for input such as '80a', which is reported with
                // target_port_range_error like an out-of-range number.
                val port = portStr.toIntOrNull()
                if (port == null || !validPortRange.contains(port)) {
                    m1_2.x(context, R.string.target_port_range_error, context, 0)
                    return
                }
                // The whole text goes on, not the parsed port; -1 fills the Int argument.
                onConfirm.invoke(text.value, -1)
            }

            GnssConnectionType.UDP -> {
                if (!ipPortRegex.matches(text.value)) {
                    m1_2.x(context, R.string.udp_address_format_error, context, 0)
                    return
                }
                val targetPortStr = d0_2.F1(text.value, ":", text.value)
                val targetPort = targetPortStr.toIntOrNull()
                if (targetPort == null || !validPortRange.contains(targetPort)) {
                    m1_2.x(context, R.string.target_port_range_error, context, 0)
                    return
                }
                // An empty portText gives null here and reports udp_port_format_error.
                val port = portText.value.toIntOrNull()
                if (port == null || !validPortRange.contains(port)) {
                    m1_2.x(context, R.string.udp_port_format_error, context, 0)
                    return
                }
                onConfirm.invoke(
                    text.value,
                    port
                )
            }

            GnssConnectionType.NTRIP -> {
                onConfirm.invoke(text.value, -1)
            }

            else -> {
            }
        }
    }
}
