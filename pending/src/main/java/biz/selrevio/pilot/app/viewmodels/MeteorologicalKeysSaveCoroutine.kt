/*
 * Persists a set of meteorological keys as one comma-joined string through a DataStore edit,
 * launched in the view model's scope.
 */
package biz.selrevio.pilot.app.viewmodels

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.preferences.KeysWriter
import kotlinx.coroutines.launch

/**
 * The launched Job is returned. For example, keys a and b are written as "a,b", in set iteration
 * order.
 */
fun MeteorologicalViewModel.saveMeteorologicalKeys(keys: Set<String>) = viewModelScope.launch {
    userPreferencesRepository.dataStore.edit(
        KeysWriter(
            keys.joinToString(",")
        )
    )
}
