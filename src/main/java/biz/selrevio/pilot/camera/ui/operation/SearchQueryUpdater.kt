package biz.selrevio.pilot.camera.ui.operation

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Writes each received string into the query state that SearchFieldDecoration reads to toggle its
 * hint.
 */
class SearchQueryUpdater(
    private val searchQuery: MutableState<String>,
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
        searchQuery.value = it
    }
}
