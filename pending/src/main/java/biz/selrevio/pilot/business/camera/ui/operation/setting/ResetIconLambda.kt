package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.material3.bb_2
import androidx.compose.runtime.Composer
import app.ui.screens.loadResourcePainter
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

/**
 * Holds no state, so one shared instance serves every caller.
 */
object ResetIconLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the changed flags report unchanged input and the composer allows
        // skipping.
        if ((changed and 11) != 2 || !composer.skipping) {
            bb_2.a(
                loadResourcePainter(
                    R.drawable.ic_reset_defalut,
                    composer
                ),
                null,
                null,
                0L,
                composer,
                56,
                12
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
