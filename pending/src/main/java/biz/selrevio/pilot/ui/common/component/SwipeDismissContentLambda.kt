/*
 * A stateless RowScope content lambda shared through INSTANCE. When flags and 81 equal 16 and the
 * composer is skipping, it skips to the group end. Otherwise it makes a single u_2.a call with
 * q3_2.c and 6.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class SwipeDismissContentLambda() : (RowScope, Composer, Int) -> Unit {
    override fun invoke(boxScope: RowScope, composer: Composer, flags: Int) {
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.q3_2.c, composer, 6)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = SwipeDismissContentLambda()
    }
}
