/*
 * A click callback that calls resetCallback with false and the scanned item's mac.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import biz.selrevio.pilot.camera.model.ScanCameraDevice

class ResetItemClick(private val resetCallback : (Boolean, String) -> Unit,private val item:ScanCameraDevice) : () -> Unit{
    override fun invoke() : Unit {
        resetCallback.invoke(false,item.mac)
    }
}
