/*
 * Draws one lazy-grid cell by casting the item at the given index to CameraErrorCode and rendering
 * it. The work is skipped when the scope and index are unchanged. The list is indexed without a
 * bounds check, so the index must lie within items.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer

class LazyGridItemContent(
    private val items: List<Any?>,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(grid: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        var resolvedChanged = changed
        // The scope is compared only when the caller left these bits at zero; for example, changed
        // 0 with an unchanged scope gives 2.
        if ((changed and 0xE) == 0) resolvedChanged = (if (composer.changed(grid)) 4 else 2) or changed
        if ((changed and 0x70) == 0) resolvedChanged = (if (composer.changed(index)) 32 else 16) or resolvedChanged

        // Skip when the arguments are unchanged and the composer allows skipping.
        val shouldSkip = (resolvedChanged and 731) == 146
                && composer.skipping

        if (shouldSkip) {
            composer.skipToGroupEnd()
            return
        }

        ItemSurface(
            items[index] as CameraErrorCode,
            composer,
            (resolvedChanged and 14) shr 3 and 14,
        )
    }
}
