/*
 * Passes the select_usb string resource with the context and 0 to m1_2.x on each invoke.
 */
package biz.selrevio.pilot.gnss.ui

import android.content.Context
import androidx.compose.foundation.text.m1_2
import com.reebot.unigcs.R

class SelectUsbToast(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        m1_2.x(context, R.string.select_usb, context, 0)
    }
}
