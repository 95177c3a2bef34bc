package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

/**
 * Button row content for the disconnect label. It holds no state, so one shared object serves
 * every call site.
 */
object DisconnectButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        button: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // The early return is possible only when the masked changed bits equal 0x10; any other
        // value always draws the label.
        if ((changed and 0x51) == 0x10) {
            val composer_ = composer as w_2
            if (composer_.H()) {
                composer_.V()
                return
            }
        }
        el.b(
            f_2.v0(R.string.flight_disconnect, composer), null, 0L, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, z_2.L(composer).o, composer, 0, 0, 65534
        )
    }
}
