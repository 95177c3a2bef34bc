package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.bb_2
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda
import resources.loadResourcePainter

/**
 * Holds no state, so one shared instance serves every use.
 */
object FusionIconContent : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val painter = loadResourcePainter(R.drawable.ic_fusion, composer)
        // The tint is fixed at 0L here rather than driven by state.
        bb_2.a(painter, null, null, 0L, composer, 56, 12)
    }
}
