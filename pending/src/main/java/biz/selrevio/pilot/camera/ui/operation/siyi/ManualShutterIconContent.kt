package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.bb_2
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda
import resources.loadResourcePainter

/**
 * Stateless, so a single object instance is shared by every caller.
 */
object ManualShutterIconContent : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val painter = loadResourcePainter(R.drawable.ic_manual_shutter, composer)
        // The tint stays 0L because nothing here toggles it.
        bb_2.a(painter, null, null, 0L, composer, 56, 12)
    }
}
