/*
 * Calls DebugScreen with the stored changedFlags ORed with 1 and passed through
 * updateChangedFlags; the changed argument given to invoke is ignored.
 */
package biz.selrevio.pilot.app.debug

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import screens.DebugScreen

class DebugScreenWrapper(
    private val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        DebugScreen(composer, updateChangedFlags(changedFlags or 1))
    }
}
