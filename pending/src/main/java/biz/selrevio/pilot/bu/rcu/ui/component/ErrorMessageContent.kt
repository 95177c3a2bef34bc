/*
 * Adapts ErrorMessage to a (Composer, Int) lambda that holds the message text and the change
 * flags.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * 错误信息显示组件
 * 
 * 用于显示升级过程中的错误信息。
 */
class ErrorMessageContent(
    private val errorMessage: String,
    private val changed: Int
) : (Composer, Int) -> Unit{
    override fun invoke(
        composer: Composer,
        unused: Int
    ) {
        // The arguments go in this order: flags, then composer, then message.
        ErrorMessage(
            updateChangedFlags(changed or 1), composer, errorMessage
        )
    }
}
