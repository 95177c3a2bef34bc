/*
 * Supplies the warn_info caption as composable content in the theme's bodySmall style.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.reebot.unigcs.R

/**
 * The string is looked up through context whenever the returned lambda composes.
 */
internal fun WarnInfoLabel(
    context: Context,
): @Composable () -> Unit = {
    Text(
        text = context.getString(R.string.warn_info),
        style = MaterialTheme.typography.bodySmall
    )
}
