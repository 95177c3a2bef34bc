/*
 * A content slot that emits nothing. Its only logic is to skip the group when changed masked with
 * 0xb equals 2 and the composer is skipping.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.runtime.Composer

object EmptyContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
    }
}
