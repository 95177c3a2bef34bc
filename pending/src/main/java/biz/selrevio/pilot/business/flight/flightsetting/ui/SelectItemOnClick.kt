/*
 * On invocation, reports the key of one map entry, a ParameterOption, to onClick, and then sets
 * expanded to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterOption

class SelectItemOnClick(
    private val onClick: g9.c_2<ParameterOption, Unit>,
    private val item: Map.Entry<ParameterOption, String>,
    private val expanded: androidx.compose.runtime.x1<Boolean>
) : kotlin.jvm.internal.l_2<Unit>(0),
    g9.a_2<Unit> {

    override fun invoke() {
        onClick.invoke(item.key)
        // This runs after the callback, so if onClick throws, expanded keeps its old value.
        expanded.value = false
    }
}
