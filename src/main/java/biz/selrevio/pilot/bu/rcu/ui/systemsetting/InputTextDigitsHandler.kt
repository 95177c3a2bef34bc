/*
 * Returns a text-change handler that stores the new text only when it is empty or made entirely of
 * digits. For example, typing "12a" after "12" leaves inputText at "12".
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.MutableState

/**
 * 用户输入字符后回调
 */
fun inputTextDigitsHandler(
    inputText: MutableState<String>,
): (String) -> Unit {
    val handler: (String) -> Unit = {
        val digitsPattern = it.all {
            // 判断字符串是否全为数字, 是则通过, 否则拦截这次输入
            char -> char.isDigit()
        }
        if (it.isEmpty() || digitsPattern) {
            // Char.isDigit accepts any Unicode decimal digit, not only 0–9, and no length or
            // numeric range check is made here.
            inputText.value = it
        }
    }
    return handler
}
