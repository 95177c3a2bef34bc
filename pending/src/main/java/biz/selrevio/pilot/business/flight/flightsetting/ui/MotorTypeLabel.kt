/*
 * Supplies the label content for a row slot as a function object, choosing its text from the
 * vehicle type held in mavType. For GROUND_ROVER it passes the steering string resource to el.b.
 * For every other type it passes the result of appendResourceString, called with the motor string,
 * a new StringBuilder and the character '2'. The body runs only when changed masked with 81
 * differs from 16 or the composer's H() returns false; otherwise only V() is called.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.w_2
import androidx.work.impl.model.f_2
import biz.selrevio.pilot.app.model.VehicleType
import biz.selrevio.pilot.app.viewmodels.appendResourceString
import com.reebot.unigcs.R

class MotorTypeLabel(
    private val mavType: State<VehicleType>
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(button: RowScope, composer: Composer, changed: Int) {
        if (changed and 81 != 16 || !(composer as w_2).H()) {
            val composerImpl = composer as w_2
            // mavType.value is read only inside this branch, so the label reflects the type
            // current when the body runs.
            if (mavType.value == VehicleType.GROUND_ROVER) {
                // Each branch puts its el.b call between b0 with its own key and u(false); keep
                // that pairing when editing either branch.
                composerImpl.b0(-2094634850)
                el.b(
                    f_2.v0(R.string.flight_motor_steering, composerImpl), null, 0L, 0L,
                    null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composerImpl, 0, 0, 131070
                )
                composerImpl.u(false)
            } else {
                composerImpl.b0(-2094634728)
                el.b(
                    appendResourceString(
                        R.string.flight_motor,
                        composerImpl,
                        StringBuilder(),
                        '2'
                    ), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070
                )
                composerImpl.u(false)
            }
        } else {
            (composer as w_2).V()
        }
    }
}
