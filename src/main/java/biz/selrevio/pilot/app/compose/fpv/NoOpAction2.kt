/*
 * A single shared zero-argument action whose invoke does nothing, for places that need a callback
 * but want no effect.
 */
package biz.selrevio.pilot.app.compose.fpv

import kotlin.jvm.internal.Lambda

object NoOpAction2 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
