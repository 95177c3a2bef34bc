/*
 * Turns each preferences snapshot into a RequestSigner for the upstream collector: it decodes the
 * stored JSON and substitutes a fresh RequestSigner() when the value is missing, blank,
 * unparseable or lacks a key or secret.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import identity.RequestSigner
import kotlinx.coroutines.flow.FlowCollector

class UomIdentityFlow(
    val upstream: FlowCollector<RequestSigner>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val uomIdentity = value[PreferenceKeys.uomIdentity] ?: ""
        val uomIdentityDefault = if (uomIdentity.isNullOrBlank()) {
            RequestSigner()
        } else {
            try {
                val parse = Gson().fromJson(uomIdentity, RequestSigner::class.java)
                // Gson leaves absent JSON fields null, so a record without key or secret is
                // replaced rather than passed on.
                if (parse.key == null || parse.secret == null) {
                    RequestSigner()
                } else {
                    parse
                }
            } catch (e: Exception) {
                e.printStackTrace()
                RequestSigner()
            }
        }
        upstream.emit(uomIdentityDefault)
    }

}
