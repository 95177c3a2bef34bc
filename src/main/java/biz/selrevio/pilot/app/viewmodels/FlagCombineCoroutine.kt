/*
 * Yields true only with internet and no USB tethering; (true, true) gives false.
 */
package biz.selrevio.pilot.app.viewmodels

private suspend fun combineFlags(
    hasInternet: Boolean,
    isUsbTethering: Boolean
): Boolean {
    return hasInternet && !isUsbTethering
}
