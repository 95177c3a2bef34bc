/*
 * Row content that calls eh.a with the captured background color, a shape from o.f_2.a(8) and a
 * content color from z_2.G. SnackbarBody is built from message, dirty, actionText and
 * onActionClick and is passed in as the inner content. Nothing runs when the composer can skip.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.eh
import androidx.compose.runtime.Composer

class SwipeDismissSnackbar(
    private val backgroundColor: Long,
    private val dirty: Int,
    private val message: String,
    private val actionText: String,
    private val onActionClick: () -> Unit,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        if ((flags and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val shape = o.f_2.a(8)
        val contentColor = androidx.compose.material3.z_2.G(composer).u
        eh.a(null, shape, backgroundColor, contentColor, 0.0f, 4, null,
            kotlin.jvm.internal.k_2.s(composer, -999041107, SnackbarBody(message, dirty, actionText, onActionClick)),
            composer, ((dirty shr 12) and 0x380) or 0xc30000, 81)
    }
}
