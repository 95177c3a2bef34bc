/*
 * Effect body for a DisposableEffectScope that returns s0_2 built from the cleanup function, the
 * constant 13 and the captured t1_2 value.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.animation.core.s0_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.t1_2

class DisposeEffectLambda(
    private val cleanup: (t1_2) -> Unit,
    private val onDispose: t1_2
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override operator fun invoke(disposable: DisposableEffectScope): DisposableEffectResult {
        return s0_2(cleanup, 13, onDispose)
    }
}
