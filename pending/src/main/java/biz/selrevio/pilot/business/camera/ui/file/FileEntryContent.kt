/*
 * Holds one media file's values, selection state and callbacks, and on invoke hands them all to
 * MediaFileItem together with the p argument it receives.
 */
package biz.selrevio.pilot.business.camera.ui.file

import app.ui.screens.MediaFileItem
import camera.media.MediaType

class FileEntryContent(
    private val mediaType: MediaType,
    private val name: String,
    private val path: String,
    private val isLoading: Boolean,

    private val checked: Boolean,
    private val onCheckedChange: callbacks.ValueCallback<Boolean, Unit>,
    private val onClick: callbacks.NoArgAction<Unit>,
    private val changed: Int) : callbacks.TwoArgCallback<androidx.compose.runtime.p, Int, Unit> {

    override fun invoke(p1: androidx.compose.runtime.p, p2: Int) {
        // The p2 argument is not passed on; the last argument is y_2.r of changed with bit 0 set,
        // e.g. changed 4 gives y_2.r(5).
        MediaFileItem(
            mediaType,
            name,
            path,
            isLoading,
            checked,
            onCheckedChange,
            onClick,
            p1,
            androidx.compose.runtime.y_2.r(changed or 1)
        )

    }

}
