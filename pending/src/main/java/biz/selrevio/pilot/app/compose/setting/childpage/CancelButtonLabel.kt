/*
 * Renders the localized cancel text as a button label, centered and in the theme's labelLarge
 * style. Its invoke signature matches the RowScope content slot of a Material3 button.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

/**
 * Holds no state, so the INSTANCE below can be reused wherever a cancel label is needed.
 */
class CancelButtonLabel : (RowScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(buttonScope: RowScope, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (changed and 0x51 != 0x10 || !composer.skipping) {
            // stringResource reads the current configuration, so the label follows locale changes.
            val textString = stringResource(R.string.cancel)
            val style = MaterialTheme.typography.labelLarge
            Text(
                text = textString,
                style = style,
                textAlign = TextAlign.Center
            )
        } else composer.skipToGroupEnd()
    }

    companion object {
        @JvmField
        val INSTANCE = CancelButtonLabel()
    }
}
