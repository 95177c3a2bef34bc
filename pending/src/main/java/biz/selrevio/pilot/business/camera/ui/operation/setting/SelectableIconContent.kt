package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.material3.bb_2
import androidx.compose.material3.q4_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import androidx.compose.ui.graphics.u_2
import app.ui.screens.loadResourcePainter

// Icon tinted with the primary colour when selected, else with the current content colour
class SelectableIconContent(
    private val iconResId: Int,
    private val dirtyFlags: Int,
    private val selected: Boolean,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // 0xb masks bits 0, 1 and 3. The early return is only possible when just bit 1 (2) is set
        // and H() is true.
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as w_2
            if (skippingComposer.H()) {
                skippingComposer.V()
                return
            }
        }
        val painterResource = loadResourcePainter(iconResId, composer)
        val composerImpl: w_2
        val tint: Long
        // selected is fixed at construction, so a new selection needs a new instance.
        if (selected) {
            composerImpl = composer as w_2
            composerImpl.b0(-1182881665)
            tint = z_2.G(composerImpl).a
        } else {
            composerImpl = composer as w_2
            composerImpl.b0(-1182881634)
            // The unselected tint is read from q4_2.a.
            tint = (composerImpl.n(q4_2.a) as u_2).a
        }
        composerImpl.u(false)
        bb_2.a(painterResource, null, null, tint, composer, 56, 4)
    }
}
