/*
 * Confirm action of the channel value dialog that parses the typed text and branches three ways: a
 * number accepted by the PortRange check closes the dialog and goes to onClick, a rejected number
 * shows a range hint, and non-integer text just closes the dialog.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R
import g9.NoArgAction
import g9.ValueCallback
import kotlin.jvm.internal.Lambda

class ConfirmChannelValueAction(
    private val minInput: Int,
    private val maxInput: Int,
    private val onClick: ValueCallback,
    private val context: Context,
    private val inputText: MutableState<String>,
    private val showChannelValueInputDialog: MutableState<Boolean>
) : Lambda<Any?>(0), NoArgAction {

    override fun invoke(): Any? {
        perform()
        return Unit
    }

    fun perform() {
        // toIntOrNull gives null for empty text, letters or numbers beyond Int, e.g. "" or "7a";
        // "12" gives 12.
        val intValue = inputText.value.toIntOrNull()
        if (intValue != null) {
            if (l9.PortRange(minInput, maxInput, 1).contains(intValue)) {
                // The dialog flag is cleared before onClick runs.
                showChannelValueInputDialog.value = false
                onClick.invoke(intValue)
            } else {
                // 数字不在有效范围内，显示提示
                val message = context.getString(R.string.rcu_input_int_hint_tip)
                    .format(minInput, maxInput)
                // The dialog stays open on this path so the text can be corrected.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        } else {
            // 解析失败时关闭弹框
            showChannelValueInputDialog.value = false
        }
    }
}
