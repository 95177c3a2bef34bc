/*
 * Captures a t1_2 value, a cleanup function taking it and a flags value, then calls DisposeEffect
 * with those two and the flags with the lowest bit set.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.t1_2
import common.DisposeEffect

class OnDisposeLambda(
    private val onDispose: t1_2,
    private val cleanup: (t1_2) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, force: Int) {
        DisposeEffect(onDispose, cleanup, composer, updateChangedFlags(changed or 1))
    }
}
