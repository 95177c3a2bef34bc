/*
 * Sets the selection state to the given initial keys when run inside a coroutine.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Replaces the whole set rather than merging with keys already selected.
 */
suspend fun CoroutineScope.SelectedKeysInitializer(initialSelectedKeys: Set<String>, selectedKeys: MutableState<Set<String>>) { selectedKeys.value = initialSelectedKeys }
