package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Shape

/**
 * All eleven arguments are held so a restart can call the popup again with exactly the same
 * values.
 */
class PopupLambda(
    private val onDismissRequest: () -> Unit,
    private val gravity: PopupGravity,
    private val offset: Long,
    private val padding: Float,
    private val elevation: Float,
    private val verticalSpace: Float,
    private val shape: Shape,
    private val color: Long,
    private val content: (ColumnScope, Composer, Int) -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The changed mask gets bit 1 so the call is a forced recompose. The caller's flags are
        // not used.
        org.slf4j.helpers.g_2.x(
            onDismissRequest,
            gravity,
            offset,
            padding,
            elevation,
            verticalSpace,
            shape,
            color,
            content,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
