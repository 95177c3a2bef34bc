/*
 * Supplies the confirm text as RowScope button content, styled with ComponentDefaults.titleStyle.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import biz.selrevio.pilot.ui.common.component.ComponentDefaults
import com.reebot.unigcs.R

/**
 * Returns a lambda instead of drawing directly, and the rcu_confirm string is fetched from context
 * each time it composes.
 */
internal fun ConfirmButtonLabel(
    context: Context,
): @Composable RowScope.() -> Unit = {
    Text(
        text = context.getString(R.string.rcu_confirm),
        style = ComponentDefaults.titleStyle
    )
}
