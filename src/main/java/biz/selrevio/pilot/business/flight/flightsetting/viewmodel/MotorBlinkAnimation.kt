/*
 * Animates one motor slot by moving its AileronConfig up, down, then center, 500 ms apart, and
 * calls finishCallback after the last delay.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.delay

class MotorBlinkAnimation(
    private val viewModel: MotorCalibrationViewModel,
    private val index: Int,
    private val finishCallback: () -> Unit
) : suspend () -> Unit {

    override suspend fun invoke() {
        val slots = viewModel.motorSlots
        val slot = slots[index]
        slots[index] = AileronConfig.copy(slot as AileronConfig, AileronPosition.UP)
        delay(500L)
        // The slot is read again, so each copy starts from its current contents.
        val downSlot = AileronConfig.copy(slots[index] as AileronConfig, AileronPosition.DOWN)
        slots[index] = downSlot
        delay(500L)
        val centerSlot = AileronConfig.copy(slots[index] as AileronConfig, AileronPosition.CENTER)
        slots[index] = centerSlot
        delay(500L)
        // Cancellation during any delay skips the callback.
        finishCallback.invoke()
    }
}
