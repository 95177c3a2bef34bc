/*
 * Brings a text state in line with a nullable Float when run as a coroutine effect; null becomes
 * an empty string.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

class InputStringSyncEffect(
    private val value: Float?,
    private val inputString: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Going through toString and then BigDecimal avoids exponent form; for example, 1.0E-5f
        // becomes "0.000010".
        val state = value?.let { BigDecimal(it.toString()).toPlainString() } ?: ""
        if (inputString.value != state) {
            inputString.value = state
        }
    }
}
