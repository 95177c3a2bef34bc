/*
 * Reports through the callback, synchronously and once, whether paramId is among the view model's
 * known parameter names.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

suspend fun checkParamExistsCoroutine(model: FlightControlSettingViewModel, paramId: String, callback: (Boolean) -> Unit) {
    val contains = model.knownParamNames.contains(paramId)
    callback.invoke(contains)
}
