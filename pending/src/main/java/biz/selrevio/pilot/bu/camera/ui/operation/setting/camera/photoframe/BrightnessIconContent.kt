package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import androidx.compose.material3.bb_2
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R
import screens.loadResourcePainter

internal object BrightnessIconContent : (Composer?, Int) -> Unit {
    /**
     * p1 is asserted non-null only when the masked flags equal 2 and skipping is checked.
     * Otherwise it is passed along as is.
     */
    override fun invoke(p1: Composer?, i: Int) {
        // Skip drawing when nothing changed and the composer allows skipping
        if (((i and 0xb) != 2 || !p1!!.skipping)) {
            val painter = loadResourcePainter(R.drawable.ic_brightness, p1)
            bb_2.a(painter, null, null, 0L, p1, 56, 12)
        } else {
            p1.skipToGroupEnd()
        }
    }
}
