/*
 * Returns the captured float divided by 100 on every call, so 75f yields 0.75f.
 */
package biz.selrevio.pilot.app.compose.topbar

import kotlin.jvm.internal.Lambda

class ValueDividedBy100(private val value: Float) : Lambda<Float>(0), () -> Float {
    override fun invoke(): Float {
        return value / 100
    }
}
