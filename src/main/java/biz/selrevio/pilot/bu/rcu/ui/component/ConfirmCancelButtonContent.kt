/*
 * Builds a button label. It shows the confirm string when dontRemindToday is true and the cancel
 * string otherwise, styled as titleSmall.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.reebot.unigcs.R

fun ConfirmCancelButtonContent(
    dontRemindToday: Boolean,
    context: Context,
): @Composable RowScope.() -> Unit = {
    Text(
        if (dontRemindToday) context.getString(R.string.firmware_mismatch_confirm)
        else context.getString(R.string.firmware_mismatch_cancel),
        style = MaterialTheme.typography.titleSmall,
    )
}
