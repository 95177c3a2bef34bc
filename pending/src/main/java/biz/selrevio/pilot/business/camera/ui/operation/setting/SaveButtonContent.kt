package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R

/**
 * Has no state, so one shared object serves every use.
 */
object SaveButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        button: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Same skip rule as the other labels: the text is redrawn unless the inputs are unchanged
        // and skipping is allowed.
        if ((changed and 81) != 16 || !composer.skipping) {
            el.b(
                androidx.work.impl.model.f_2.v0(R.string.camera_save, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
