/*
 * Copies the current pitch value into pitchText with one decimal place; for example, 12.34 becomes
 * "12.3". The format uses the default locale.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * 俯仰值文本刷新委托。
 */
class PitchTextUpdater(
    private val pitchValue: State<Float>,
    private val pitchText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        pitchText.value = "%.1f".format(pitchValue.value)
    }
}
