/*
 * Builds RowScope content that, whenever it composes, reads the confirm string from the given
 * Context and shows it as a titleSmall Text.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import android.content.Context
import androidx.compose.foundation.layout.RowScope
import com.reebot.unigcs.R

fun ConfirmButtonContent(
    context: Context
): @Composable RowScope.() -> Unit = {
    val text = context.getString(R.string.firmware_mismatch_confirm)
    Text(text, style = MaterialTheme.typography.titleSmall)
}
