/*
 * Composable body for a text input bound to inputText: it reads the current string, builds a
 * change callback cached in the composer, and hands both to rd.b with
 * SettingComposables.inputLabel.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.rd
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * 输入框内容
 */
internal class InputTextFieldContent(
    private val inputText: MutableState<String>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // When the mask test holds and the composer allows skipping, the previous output is kept
        // and this body does no work.
        if ((i and 11) == 2) {
            if(composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Reading value here subscribes this body to inputText, so each edit recomposes it with
        // the new text.
        val value = inputText.value as String
        val modifier = q3_2.f(androidx.compose.ui.p.b, 1.0f)
        val state = inputText
        // 以输入状态为键缓存输入回调
        composer.startReplaceableGroup(1157296644)
        // InputTextChangeAction writes typed text back into inputText; it is rebuilt only when the
        // state object itself changes or nothing is cached, keeping one callback across
        // recompositions.
        val changed = composer.changed(state)
        var onValueChange = composer.rememberedValue()
        if (changed || onValueChange == Composer.Empty) {
            onValueChange = InputTextChangeAction(state)
            composer.updateRememberedValue(onValueChange)
        }
        composer.endReplaceableGroup()
        rd.b(
            value, onValueChange as (String) -> Unit, modifier, false, false, null, SettingComposables.inputLabel,
            null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null,
            composer, 1573248, 12582912, 0, 8257464
        )
    }
}
