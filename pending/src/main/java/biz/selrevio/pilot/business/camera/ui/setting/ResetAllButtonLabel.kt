package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.i_2
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

/**
 * 全部重置按钮内容
 */
object ResetAllButtonLabel : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        p1: RowScope,
        p2: Composer,
        p3: Int
    ) {
        // The RowScope is not used. Skipping depends only on the composer and the changed flags.
        if (p3 and 0x51 == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        val text = f_2.v0(
            R.string.camera_device_reset_all,
            p2
        )
        // The style is read from the current theme, so the label follows theme changes.
        val labelStyle = z_2.L(p2).o
        el.b(
            text,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            i_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            labelStyle,
            p2,
            0,
            0,
            65022
        )
    }
}
