/*
 * Reports a storage format result. On success it picks storage_format_success, otherwise
 * storage_format_failed, and passes that resource id to m1_2.x together with the context twice and
 * 0.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.foundation.text.m1_2
import com.reebot.unigcs.R

class StorageFormatResultToast(
    private val context: Context,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        m1_2.x(
            context,
            if (success) R.string.storage_format_success else R.string.storage_format_failed,
            context,
            0,
        )
    }
}
