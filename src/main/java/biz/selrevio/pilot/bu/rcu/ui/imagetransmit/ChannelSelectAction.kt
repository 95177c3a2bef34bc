/*
 * Forwards a switch change to onAdaption unless the mode is bitrate priority; in that mode it only
 * shows a toast and the callback never runs.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import android.content.Context
import android.widget.Toast
import biz.selrevio.protocol.bu.rcu.ImageTransMode
import com.reebot.unigcs.R

class ChannelSelectAction(
    private val imageTransMode: ImageTransMode,
    private val onAdaption: (Boolean) -> Unit,
    private val context: Context
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (ImageTransMode.BITRATE_PRIORITY != imageTransMode) {
            onAdaption(enabled)
        } else {
            Toast.makeText(context, R.string.image_trans_not_set_channel, 0).show()
        }
    }
}
