/*
 * Checks the input string state against an unsigned decimal pattern. On a match it forwards the
 * parsed float to onValueChange; otherwise it passes the input_error resource to m1_2.x.
 */
package biz.selrevio.pilot.ui.common.component

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R

/**
 * 数字输入验证器
 * 验证输入是否为有效的十进制数字格式
 */
class NumericInputValidator(
    private val onValueChange: (Float) -> Unit,
    private val context: Context,
    private val inputStringValue: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val text = inputStringValue.value
        // Accepts "12", "12." and ".5", and rejects "-1" and "1e3". The empty string and "." match
        // but do not parse, so neither the callback nor the error runs.
        if (Regex("^(\\d+)?(\\.\\d*)?\$").matches(text)) {
            inputStringValue.value.toFloatOrNull()?.let {
                onValueChange.invoke(it)
            }
        } else {
            // 提示输入错误
            m1_2.x(context, R.string.input_error, context, 1)
        }
    }
}
