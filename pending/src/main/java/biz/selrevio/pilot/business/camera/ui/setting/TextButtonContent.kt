/*
 * Wraps a clickable text row as a content function, with its text, click handler and one flag
 * value fixed at construction.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.ClickableTextRow

internal class TextButtonContent(
    private val text: String,
    private val onClick: () -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Unlike the other wrappers, no default-flags value is passed here.
        ClickableTextRow(
            text,
            onClick,
            composer,
            updateChangedFlags(changedFlags or 0b1)
        )
    }
}
