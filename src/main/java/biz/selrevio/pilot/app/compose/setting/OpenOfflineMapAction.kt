/*
 * Opens the AMap offline map screen from the given context.
 */
package biz.selrevio.pilot.app.compose.setting

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.text.m1_2
import com.amap.api.maps.offlinemap.OfflineMapActivity
import com.reebot.unigcs.R

class OpenOfflineMapAction(private val context: Context): () -> Unit {
    override fun invoke() {
        try {
            context.startActivity(
                Intent(context, OfflineMapActivity::class.java)
            )
        } catch (e: Exception) {
            // Any exception from starting the activity is caught and reported with the
            // offline_map_open_fail string instead of propagating.
            m1_2.x(context, R.string.offline_map_open_fail, context, 0)
        }
    }
}
