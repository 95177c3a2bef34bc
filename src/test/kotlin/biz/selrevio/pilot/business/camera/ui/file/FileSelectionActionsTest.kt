/*
 * Drives the file screen's selection and back actions directly on snapshot state. It covers the
 * select-all toggles for files and for folders, and DebouncedBackHandler timed by Robolectric's
 * shadow clock.
 */
package biz.selrevio.pilot.business.camera.ui.file

import android.app.Application
import android.os.SystemClock
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import camera.media.CameraMediaFile
import camera.media.Directory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import testutil.inDiscardedSnapshot
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileSelectionActionsTest {

    private fun file(url: String?) = CameraMediaFile().also { it.url = url }
    private fun dir(path: String) = Directory().also { it.path = path }

    /**
     * "Select all" adds only what is missing (files without a url cannot be picked); once the
     * counts match, the same toggle clears the selection.
     */
    @Test
    fun selectAllAddsTheMissingPathsAndClearsWhenEverythingIsChecked() = inDiscardedSnapshot {
        // a starts checked, so only b is missing.
        val checked = mutableStateListOf("a")
        val files = mutableStateOf(listOf(file("a"), file(null), file("b")))
        SelectAllToggle(files, checked).invoke()
        // a stays first, the file without a url is skipped, and b is appended.
        assertEquals(listOf("a", "b"), checked.toList())

        val folders = mutableStateOf(listOf(dir("/DCIM"), dir("/VIDEO")))
        val checkedFolders = mutableStateListOf("/VIDEO")
        ToggleSelectAllAction(folders, checkedFolders).invoke()
        // The already checked /VIDEO stays first and /DCIM is appended after it.
        assertEquals(listOf("/VIDEO", "/DCIM"), checkedFolders.toList())
        // Now 2 of the 2 folders are checked, so the same toggle clears them all.
        ToggleSelectAllAction(folders, checkedFolders).invoke()
        assertEquals(emptyList<String>(), checkedFolders.toList())
    }

    /** A second back tap within 300 ms of the last one is ignored, and still restarts the wait. */
    @Test
    fun backTapsCloserThan300msAreDropped() = inDiscardedSnapshot {
        var backs = 0
        val last = mutableLongStateOf(0L)
        val handler = DebouncedBackHandler({ backs++ }, last)
        // One second in, the first tap comes well over 300 ms after last = 0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        handler.invoke()
        assertEquals(1, backs)
        // An accepted tap records its own time.
        assertEquals(SystemClock.uptimeMillis(), last.longValue)
        ShadowSystemClock.advanceBy(Duration.ofMillis(200))
        handler.invoke()
        ShadowSystemClock.advanceBy(Duration.ofMillis(200))
        // This tap is 200 ms after the dropped one but 400 ms after the accepted one, and it is
        // still dropped.
        handler.invoke()
        assertEquals(1, backs)
        ShadowSystemClock.advanceBy(Duration.ofMillis(301))
        // 301 ms after the last tap, so this one is accepted.
        handler.invoke()
        assertEquals(2, backs)
    }
}
