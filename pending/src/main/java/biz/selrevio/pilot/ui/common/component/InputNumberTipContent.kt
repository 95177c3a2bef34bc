package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R
import app.ui.screens.h0_2

class InputNumberTipContent(
    private val inputString: x1<String>,
) : (p, Int) -> Unit {

    override fun invoke(p1: p, p2: Int) {
        // The composer skip check uses mask 11 and value 2 here, not the 81 and 16 used by the
        // three-argument button contents.
        if ((p2 and 11) == 2) {
            val composer = p1 as w_2
            if (composer.H()) {
                composer.V()
                return
            }
        }
        // The tip appears only while h0_2.N3 returns false for the current text.
        if (!h0_2.N3(inputString.value)) {
            el.b(
                f_2.v0(R.string.flight_input_number_tip, p1), null,
                z_2.G(p1).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, z_2.L(p1).o, p1, 0, 0, 65530
            )
        }
    }

}
