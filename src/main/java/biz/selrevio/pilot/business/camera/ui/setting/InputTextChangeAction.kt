/*
 * Text-change callback that copies each new string into inputText, which the input field reads
 * back.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState

/**
 * 输入内容变化
 */
internal class InputTextChangeAction(
    private val inputText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        inputText.value = text
    }
}
