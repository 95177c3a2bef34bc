package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

object SaveButton : (RowScope, Composer, Int) -> Unit {
    override fun invoke(padding: RowScope, composer: Composer, flags: Int) {
        // When flags masked with 0x51 equal 16 and H() holds, the body is skipped after calling
        // V().
        if ((flags and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        // The label comes from R.string.camera_save, resolved through the composer.
        el.b(f_2.v0(R.string.camera_save, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
