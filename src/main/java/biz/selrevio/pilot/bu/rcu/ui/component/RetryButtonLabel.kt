package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import android.content.Context
import androidx.compose.foundation.layout.RowScope
import com.reebot.unigcs.R

/**
 * 重试按钮标签
 * 
 * 显示：
 * - "重试"文字
 */
fun RetryButtonLabel(
    context: Context
): @Composable RowScope.() -> Unit = {
    // The text is read from resources on every composition, so it follows the current locale.
    val text = context.getString(R.string.firmware_mismatch_retry)

    Text(text, style = MaterialTheme.typography.titleSmall)
}
