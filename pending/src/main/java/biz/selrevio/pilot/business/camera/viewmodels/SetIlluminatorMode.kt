/*
 * Forwards an illuminator mode to the controller, ignoring the call when none is set.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import messages.IlluminatorMode

suspend fun IlluminatorViewModel.setIlluminatorMode(mode: IlluminatorMode)
{
    illuminatorController?.setMode(mode)
}
