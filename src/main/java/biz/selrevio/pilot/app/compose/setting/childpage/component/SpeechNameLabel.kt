/*
 * Supplies the speech_name caption as composable content in the theme's bodySmall style.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.reebot.unigcs.R

/**
 * The returned lambda fetches the string from context each time it composes.
 */
internal fun SpeechNameLabel(
    context: Context,
): @Composable () -> Unit = {
    Text(
        text = context.getString(R.string.speech_name),
        style = MaterialTheme.typography.bodySmall
    )
}
