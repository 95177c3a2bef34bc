/*
 * Calls the given callback at once and returns its Unit result.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

private fun ClickForwarder(onClick: () -> Unit) = onClick()
