/*
 * Reports a param-set event, then asks the parameter service whether the parameter changed to the
 * value and runs the callback only if it did. A null service counts as unchanged and shows the
 * failure toast. An exception shows the mismatch toast instead. Both toasts run on the main
 * dispatcher.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 设置给定参数的值。
 * @param value 要设置的参数的新值。
 * @param paramId 参数的ID。
 * @param callback 参数设置成功时要执行的回调函数。
 */
suspend fun FlightControlSettingViewModel.setParamValueCoroutine(
    value: Number,
    paramId: String,
    callback: () -> Unit
) {
    try {
        
        // The event goes out before the check, so it is reported even when the change check fails.
        eventReporter.reportEvent(FlyEvent.FlyParamSet(paramId,value.toString(),getPlaneBasicInfo()),FlyEvent.EvenType.PARAM_SET.value)
        
        val needChange = parameterService?.isParameterChanged(paramId, value) ?: false
        
        if (!needChange) {
            withContext(Dispatchers.Main) {
                showFlightSetFailToast()
            }
        } else
            callback.invoke()
        
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            showParamMismatchToast()
        }
    }
}
