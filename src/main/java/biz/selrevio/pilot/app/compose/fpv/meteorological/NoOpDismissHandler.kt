/*
 * A zero-argument dismiss handler that does nothing, shared through the single INSTANCE field.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import kotlin.jvm.internal.Lambda

class NoOpDismissHandler : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = NoOpDismissHandler()
    }
}
