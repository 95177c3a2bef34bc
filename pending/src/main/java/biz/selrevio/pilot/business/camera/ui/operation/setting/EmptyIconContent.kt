/*
 * Draws bb_2.b with f_2.R() and fixed arguments, unless the early return below is taken.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.material3.bb_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import androidx.work.impl.model.f_2

// Icon content
object EmptyIconContent : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The early return needs changed and 0xb to equal 2 and H() to return true; changed 2 can
        // return early, changed 3 always draws.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        bb_2.b(f_2.R(), null, null, 0L, composer, 48, 12)
    }
}
