package biz.selrevio.pilot.app.compose.setting

import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R

/**
 * Has no fields, so the single shared INSTANCE serves every use.
 */
class CancelButtonLabel : Function3<o3_2, Composer, Int, Unit> {
    override fun invoke(scope: o3_2, composer: Composer, changed: Int) {
        // Skips when the flags report unchanged input and the composer allows skipping.
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The label comes from R.string.cancel.
        val label = androidx.work.impl.model.f_2.v0(R.string.cancel, composer)
        val style = androidx.compose.material3.z_2.L(composer).i
        el.b(
            label, null, 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.i_2(3), 0L, 0, false, 0, 0,
            null, style, composer, 0, 0, 65022,
        )
    }

    companion object {
        @JvmField
        val INSTANCE = CancelButtonLabel()
    }
}
