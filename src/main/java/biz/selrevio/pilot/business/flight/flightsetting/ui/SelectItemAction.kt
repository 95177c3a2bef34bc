/*
 * Item action that first sets expanded to false and then passes the index fixed at construction to
 * selectCallback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SelectItemAction(
    private val selectCallback: (Int) -> Unit,
    private val index: Int,
    private val expanded: MutableState<Boolean>,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        expanded.value = false
        selectCallback.invoke(index)
    }
}
