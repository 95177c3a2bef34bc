package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R
import screens.loadResourcePainter

object FusionIcon3 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When no argument changed and the composer allows skipping, the icon is not emitted.
        if ((changed and 0xb) == 2) {
            if (composer.skipping) { composer.skipToGroupEnd(); return }
        }
        Icon(loadResourcePainter(R.drawable.ic_fusion, composer), null, null, 0L, composer, 56, 12)
    }
}
