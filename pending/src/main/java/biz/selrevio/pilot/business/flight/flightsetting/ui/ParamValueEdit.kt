/*
 * Turns an edited float into a ParamValueMessage carrying the parameter's id and type, the new
 * value and two zero fields. It then passes the message with the original ParamItem to
 * editValueCallback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamItem
import messages.ParamValueMessage

class ParamValueEdit(
    val param: ParamItem,
    val editValueCallback: (ParamValueMessage, ParamItem) -> Unit
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        val newVal =
            ParamValueMessage(param.param.paramId, value, param.param.paramType, 0, 0)
        editValueCallback.invoke(newVal, param)
    }
}
