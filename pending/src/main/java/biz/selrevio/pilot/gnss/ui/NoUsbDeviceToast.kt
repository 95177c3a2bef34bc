/*
 * When the view model reports zero USB devices, passes the no_usb_device_detect string resource
 * with the context and 0 to m1_2.x; any other count does nothing.
 */
package biz.selrevio.pilot.gnss.ui

import android.content.Context
import androidx.compose.foundation.text.m1_2
import biz.selrevio.pilot.gnss.viewmodel.RTKControlViewModel
import com.reebot.unigcs.R

class NoUsbDeviceToast(
    private val gnssViewModel: RTKControlViewModel,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        if (gnssViewModel.usbDeviceCount() == 0) {
            m1_2.x(context, R.string.no_usb_device_detect, context, 0)
        }
    }
}
