package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import android.content.Context
import androidx.compose.foundation.layout.RowScope
import com.reebot.unigcs.R

/**
 * 取消按钮标签
 * 
 * 显示：
 * - "取消"文字
 */
fun CancelButtonLabel(
    context: Context
): @Composable RowScope.() -> Unit = {
    // The text is read from resources on every composition, so it follows the current locale.
    val text = context.getString(R.string.firmware_mismatch_cancel)

    Text(text, style = MaterialTheme.typography.titleSmall)
}
