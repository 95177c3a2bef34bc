package biz.selrevio.pilot.business.common.intent.http

import androidx.datastore.preferences.core.edit
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.preferences.PreferenceKeys
import com.google.gson.Gson
import identity.RequestSigner

/**
 * Written for the rebuild (missing from the first commit): the stored UOM identity (key
 * uom_identity, as JSON), null when none was stored.
 */
suspend fun AppPreferences.getUomIdentity(): RequestSigner? =
    getString("", PreferenceKeys.uomIdentity.name).takeIf { it.isNotEmpty() }
        ?.let { Gson().fromJson(it, RequestSigner::class.java) }

/** Written for the rebuild: stores [identity] as the UOM identity (JSON under uom_identity). */
suspend fun AppPreferences.saveUomIdentity(identity: RequestSigner) {
    dataStore.edit { it[PreferenceKeys.uomIdentity] = Gson().toJson(identity) }
}
