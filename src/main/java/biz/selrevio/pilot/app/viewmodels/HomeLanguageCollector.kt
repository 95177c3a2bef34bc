package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.preferences.AppPreferences
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

class HomeLanguageCollector(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // update may rerun its lambda under contention, so getLanguage can be called more than
        // once.
        viewModel._query.update {
            viewModel.userPreferencesRepository.getLanguage()
        }
    }

    /** invoke in the caller's coroutine (the scope argument is not used). */
    suspend fun run(): Unit = coroutineScope { invoke(this) }
}

/**
 * The language HomeViewModel's query holds. The first commit stores no language setting, so this is the language of
 * the device locale (as the app's other language reads take it).
 */
internal fun AppPreferences.getLanguage(): String = Locale.getDefault().language
