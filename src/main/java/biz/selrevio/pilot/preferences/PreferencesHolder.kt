@file:JvmName("PreferencesHolder")

package biz.selrevio.pilot.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// Single preferences store of the app, run on the IO dispatcher.
public val Context.dataStore: DataStore<Preferences> by androidx.datastore.preferences.preferencesDataStore(
    "user_preferences", scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
)
