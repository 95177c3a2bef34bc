/*
 * Re-runs theme.TitleText with the stored text and modifier for whatever Composer invoke receives,
 * ignoring flags. changed is ORed with 1 before updateChangedFlags, and default passes through.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TextWrapperLambda(
    private val theme: AppTheme,
    private val text: String,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        theme.TitleText(text, modifier, composer, updateChangedFlags(changed or 1), default)
    }
}
