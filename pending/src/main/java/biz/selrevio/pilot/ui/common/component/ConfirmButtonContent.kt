/*
 * Draws one centred Text with the confirm string resource in the title style from
 * ComponentDefaults; being an object, one instance serves every use.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

/**
 * Content of the confirm button: the centred confirm label.
 */
object ConfirmButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        // The scope and flags arguments are unused, and the style is read through the composer
        // passed in.
        Text(text = stringResource(R.string.confirm), textAlign = TextAlign.Companion.Center, style = ComponentDefaults.getTitleStyle(composer))
    }
}
