/*
 * Forwards a parameter id and value to the parameter controller, skipping when none exists.
 */
package biz.selrevio.pilot.app.viewmodels

private suspend fun FpvViewModel.setParameter(id: String, value: Float) {
    parameterController?.isParameterChanged(id = id,value = value)
}
