/*
 * Clears the enableCreateBevelRoute flag; bevelRouteCreateAction is the code that sets it to true.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

internal class DisableBevelRouteAction(
    private val enableCreateBevelRoute: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        enableCreateBevelRoute.value = false
    }
}
