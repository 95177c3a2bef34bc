package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Content lambda delegating to [ItemGrid] with the captured arguments
 * and a pre-captured [outerChanged] value.
 */
class SelectedKeysContent(
    private val selectedKeys: Set<String>,
    private val onSelectedKeysChange: (Set<String>) -> Unit,
    private val isCompact: Boolean,
    private val outerChanged: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit set on outerChanged tells Compose this call is forced, so the grid does
        // not skip on restart.
        ItemGrid(
            selectedKeys,
            onSelectedKeysChange,
            isCompact,
            composer,
            updateChangedFlags(outerChanged or 1),
        )
    }
}
