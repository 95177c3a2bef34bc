package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import com.reebot.unigcs.R

object PasswordInputLabel :
    (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        if (p2 and 11 == 2 && p1.skipping)
            p1.skipToGroupEnd()
        else
            androidx.compose.material3.el.b(
                androidx.work.impl.model.f_2.v0(R.string.flight_password_input, p1), null, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 0, 0, 131070
            )
    }

}
