/*
 * Wraps a function as a zero-argument Lambda; invoking it simply runs onClick.
 */
package biz.selrevio.pilot.app.compose.fpv

import kotlin.jvm.internal.Lambda

class ClickDelegate(private val onClick: () -> Unit) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onClick.invoke()
    }
}
