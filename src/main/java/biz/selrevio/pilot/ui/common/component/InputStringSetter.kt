/*
 * Replaces the captured string state's value with each input it receives, without any filtering or
 * checks.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableState

/**
 * 输入字符串设置器
 */
class InputStringSetter(
    private val inputString: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(input: String) {
        inputString.value = input
    }
}
