package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composer
import com.reebot.unigcs.R
import app.ui.screens.loadResourcePainter
import functions.TwoArgCallback

object FusionIconContentAlt : kotlin.jvm.internal.l_2(2), TwoArgCallback<Composer, Int, Unit> {
    override operator fun invoke(p1: Composer, p2: Int) {
        // Same skip check as FusionIconContent2: mask 0xB equal to 2 plus H() means return without
        // drawing.
        if ((p2 and 0xB) == 0x2) {
            val skipping2 = p1 as androidx.compose.runtime.ComposerImpl
            if (skipping2.H()) {
                skipping2.V()
                return
            }
        }
        // Draws the same fixed fusion icon with identical arguments every time it is not skipped.
        androidx.compose.material3.bb_2.a(loadResourcePainter(R.drawable.ic_fusion, p1), null, null, 0L, p1, 0x38, 0xC)
    }
}
