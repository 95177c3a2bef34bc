/*
 * Emits nothing; with changed = 2 and a skipping composer it only skips to its group end.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer

object EmptyComposable : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
