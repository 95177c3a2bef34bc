/*
 * Decides what a channel card tap does. In bitrate priority mode it only shows a toast; otherwise
 * it calls onExpand, but only when enabled is false.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import android.content.Context
import android.widget.Toast
import biz.selrevio.protocol.bu.rcu.ImageTransMode
import com.reebot.unigcs.R

class ExpandClickAction(
    private val imageTransMode: ImageTransMode,
    private val enabled: Boolean,
    private val onExpand: () -> Unit,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (ImageTransMode.BITRATE_PRIORITY != imageTransMode) {
            if (!enabled) {
                onExpand.invoke()
            }
        } else {
            Toast.makeText(context, R.string.image_trans_not_set_channel, 0).show()
        }
    }
}
