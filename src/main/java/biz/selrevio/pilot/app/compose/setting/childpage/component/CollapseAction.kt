/*
 * Builds a callback that closes a dropdown by setting its shared expanded state to false.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import androidx.compose.runtime.MutableState

internal fun collapseAction(expanded: MutableState<Boolean>): () -> Unit =
    { expanded.value = false }
