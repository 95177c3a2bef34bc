/*
 * Do-nothing callback object; the search icon button uses it as its onClick.
 */
package biz.selrevio.pilot.camera.ui.operation

import kotlin.jvm.internal.Lambda

object NoOpAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
