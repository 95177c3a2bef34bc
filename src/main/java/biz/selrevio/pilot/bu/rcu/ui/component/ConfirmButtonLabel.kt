package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import android.content.Context
import androidx.compose.foundation.layout.RowScope
import com.reebot.unigcs.R

/**
 * 确认按钮标签
 * 
 * 显示：
 * - "确认"文字
 */
fun ConfirmButtonLabel(
    context: Context
): @Composable RowScope.() -> Unit = {
    // The text is read from resources on every composition, so it follows the current locale.
    val text = context.getString(R.string.firmware_mismatch_confirm)

    Text(text, style = MaterialTheme.typography.titleSmall)
}
