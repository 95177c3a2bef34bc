/*
 * Holds the home screen's query text and starts HomeStartupLauncher once when the model is
 * created. updateLocalCacheImage fetches first-screen page info and writes its image URL into the
 * preferences DataStore.
 */
package biz.selrevio.pilot.app.viewmodels

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.http.AppResourceApi
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.preferences.UrlUpdate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import log.Log

class HomeViewModel(
    internal val userPreferencesRepository: AppPreferences,
    private val appResourceApi: AppResourceApi
) : ViewModel() {

    private val query = MutableStateFlow("")
    val queryFlow = query.asStateFlow()
    /**
     * _query gives code in the module the writable flow, while outside readers get only the
     * read-only queryFlow.
     */
    internal val _query get() = query

    init {
        viewModelScope.launch {
            HomeStartupLauncher(this@HomeViewModel).run()
        }
    }

    suspend fun updateLocalCacheImage() {
        val response = appResourceApi.getFirstScreenPageInfo()
        Log.debug("updateLocalCacheImg response: $response", "HomeViewModel")
        // When the response has no data or no URL, the stored value stays as it was; a failing API
        // call throws to the caller.
        response.data?.url?.let {
            userPreferencesRepository.dataStore.edit(UrlUpdate(it))
        }
    }
}
