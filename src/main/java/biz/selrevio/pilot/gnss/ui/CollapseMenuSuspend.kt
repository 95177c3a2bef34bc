/*
 * Sets expanded to false only when isOpen is true; it never sets it to true.
 */
package biz.selrevio.pilot.gnss.ui

import androidx.compose.runtime.MutableState

internal suspend fun collapseMenuSuspend(isOpen: Boolean, expanded: MutableState<Boolean>) {
    if (isOpen) {
        expanded.value = false
    }
}
