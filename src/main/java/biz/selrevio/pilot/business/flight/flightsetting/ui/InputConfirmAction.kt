package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

/**
 * 值输入对话框确认回调实现
 *
 * 验证逻辑：
 * - 输入值无法解析为数字时：仅关闭对话框
 * - 输入值超过最大值时：显示 Toast 提示，不关闭对话框
 * - 否则关闭对话框并调用 onClick 传入输入值
 *
 * @param maxInput 最大输入值，null 表示无限制
 * @param dismissCallback 关闭对话框回调
 * @param onClick 确认回调（传入有效输入值）
 * @param context 用于显示 Toast
 * @param inputText 输入值状态
 */
class InputConfirmAction(
    private val maxInput: Float?,
    private val dismissCallback: () -> Unit,
    private val onClick: (Float) -> Unit,
    private val context: Context,
    private val inputText: MutableState<String>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Text that does not parse, such as an empty field, falls through to the last branch.
        val value = inputText.value.toFloatOrNull()
        if (value != null) {
            if ("uav" == "uav") {
                // A value equal to maxInput is accepted; only a strictly larger one is refused.
                if (maxInput != null && value > maxInput) {
                    // 超过最大值，显示 Toast 提示
                    Toast.makeText(
                        context,
                        context.getString(R.string.flight_param_out_of_limit) + maxInput,
                        Toast.LENGTH_SHORT,
                    ).show()
                } else {
                    // The dialog is dismissed before onClick runs, so onClick sees it closed.
                    dismissCallback.invoke()
                    onClick.invoke(value)
                }
            } else {
                dismissCallback.invoke()
                onClick.invoke(value)
            }
        } else {
            // 输入无效，仅关闭对话框
            dismissCallback.invoke()
        }
    }
}
