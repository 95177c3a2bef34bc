package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.reebot.unigcs.R

/**
 * This is a shared, stateless label for the gripper hook count. As an object, one instance serves
 * every call site.
 */
object GripperHookCountText : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the group when nothing changed and the composer allows skipping.
        if (changed and 0xB != 2 || !(composer as ComposerImpl).H()) {
            androidx.compose.material3.el.b(
                androidx.work.impl.model.f_2.v0(R.string.flight_gripper_hook_count, composer),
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
                131070,
            )
        } else {
            // Nothing changed here, so the composer skips and keeps the text it already has.
            composer.V()
        }
    }
}
