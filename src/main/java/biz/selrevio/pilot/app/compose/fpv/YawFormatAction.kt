/*
 * Rewrites the yaw text from the current yaw value with one decimal, using the default locale's
 * separator: 12.34 becomes 12.3.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class YawFormatAction(
    private val yawValue: State<Float>,
    private val yawText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        yawText.value = String.format("%.1f", yawValue.value)
    }
}
