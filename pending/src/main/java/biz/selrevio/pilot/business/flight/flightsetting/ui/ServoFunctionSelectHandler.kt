/*
 * Turns a picked list index into a ServoFunction and asks the view model to set it on this
 * channel. The numeric value comes from whichever of three function enums the entry belongs to,
 * and the entry's enum name becomes the function name; setServoOutput then runs in the view
 * model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ServoOutputViewModel
import kotlinx.coroutines.launch
import messages.ServoChannel
import messages.ServoChannelFunction
import messages.ServoFunction
import messages.ServoFunctionType
import messages.ServoOutputFunction
import kotlin.enums.EnumEntries

class ServoFunctionSelectHandler(
    private val servoFunctionList: EnumEntries<*>,
    private val viewModel: ServoOutputViewModel,
    private val item: ServoChannel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val selectedFunction = servoFunctionList[index]
        // An entry of any other enum type falls back to value 0 but still keeps its own name.
        val functionValue = when (selectedFunction) {
            is ServoFunctionType -> selectedFunction.value
            is ServoOutputFunction -> selectedFunction.value
            is ServoChannelFunction -> selectedFunction.value
            else -> 0
        }
        val functionName = selectedFunction.name
        val channelIndex = item.index
        val servoFunction = ServoFunction(functionValue, functionName)
        getViewModelScope(viewModel).launch {
            setServoOutput(
                viewModel,
                channelIndex,
                servoFunction
            )
        }
    }
}
