/*
 * Passes message to el.b with flags dirty shr 3 and 0xe, so dirty 86 gives 10. When changed masked
 * with 11 equals 2 and H() is true, only V() runs.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2

import kotlin.jvm.internal.Lambda

/**
 * Input dialog message
 */
internal class InputDialogMessage(private val message: String, private val dirty: Int) :
    Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 11 == 2 && (composer as w_2).H()) {
            (composer as w_2).V()
        } else {
            el.b(
                message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                dirty shr 3 and 0xe, 0, 131070
            )
        }
    }
}
