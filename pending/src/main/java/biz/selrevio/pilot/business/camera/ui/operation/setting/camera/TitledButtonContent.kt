package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

private class TitledButtonContent(
    private val title: String,
    private val dirty: Int
) : (RowScope, Composer?, Int) -> Unit {
    override fun invoke(thisButton: RowScope, composer: Composer?, i: Int) {
        // Masked flags equal to 16 with a skipping composer keep the previous output; composer
        // must then be non-null.
        if ((i and 0x51) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Text's flags are dirty shr 3 and 14; dirty 0x70 gives 14.
        Text(
            title,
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
            androidx.compose.material3.z_2.L(composer).o,
            composer,
            dirty shr 3 and 14,
            0,
            65534
        )
    }
}
