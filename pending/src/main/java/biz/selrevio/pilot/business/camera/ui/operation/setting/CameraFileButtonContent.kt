package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

// Button content label text
object CameraFileButtonContent : (RowScope, Composer, Int) -> Unit {
    override operator fun invoke(buttonScope: RowScope, composer: Composer, changed: Int) {
        // 0x51 masks bits 0, 4 and 6. The early return is only possible when bit 4 (16) is the
        // only one of them set and H() is true.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        el.b(f_2.v0(R.string.camera_file, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, z_2.L(composer).o, composer, 0, 0, 65534)
    }
}
