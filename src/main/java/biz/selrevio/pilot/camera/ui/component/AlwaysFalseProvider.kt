/*
 * Supplies a no-argument predicate that returns false on every call.
 */
package biz.selrevio.pilot.camera.ui.component

import kotlin.jvm.internal.Lambda

object AlwaysFalseProvider : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
