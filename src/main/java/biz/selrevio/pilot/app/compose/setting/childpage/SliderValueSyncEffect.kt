/*
 * Copies the speech interval from the speech config state into the slider state as a float, in the
 * suspending shape an effect block takes. For example, an interval of 5 sets the slider to 5.0.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import biz.selrevio.pilot.bu.common.tts.module.SpeechConfig
import kotlinx.coroutines.CoroutineScope

class SliderValueSyncEffect(private val speechConfig: State<SpeechConfig>, private val sliderValue: MutableFloatState) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    sliderValue.floatValue = speechConfig.value.speechInterval.toFloat()
  }
}
