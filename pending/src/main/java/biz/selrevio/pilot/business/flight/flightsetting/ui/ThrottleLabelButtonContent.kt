/*
 * Supplies row content showing one label whose text depends on the vehicle type. A GROUND_ROVER
 * gets the flight_motor_throttle string. Any other type gets the text that appendResourceString
 * builds from flight_motor and the character '1'. Each branch sits in its own replaceable group
 * with a distinct key, so changing the type swaps the group rather than reusing the other branch's
 * slots. Apart from the text, both branches pass identical arguments to el.b.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.work.impl.model.f_2
import biz.selrevio.pilot.app.viewmodels.appendResourceString
import com.reebot.unigcs.R
import mavlink.MavType

class ThrottleLabelButtonContent(
    private val mavType: State<MavType>
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when the masked flags equal 16 and the composer allows skipping. mavType is
        // then not read again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // mavType.value is read during composition, so a change to it recomposes this content and
        // can switch branches.
        if (mavType.value == MavType.GROUND_ROVER) {
            composer.startReplaceableGroup(-2094635616)
            val text = f_2.v0(R.string.flight_motor_throttle, composer)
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
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                0x1FFFE
            )
            composer.endReplaceableGroup()
        } else {
            // This key differs from the rover branch's key. Start and end calls must stay paired
            // inside each branch.
            composer.startReplaceableGroup(-2094635502)
            val text = appendResourceString(R.string.flight_motor, composer, StringBuilder(), '1')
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
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                0x1FFFE
            )
            composer.endReplaceableGroup()
        }
    }
}
