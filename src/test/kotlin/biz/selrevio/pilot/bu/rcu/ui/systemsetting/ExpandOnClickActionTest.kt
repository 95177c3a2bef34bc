/*
 * Builds ExpandOnClickAction once disabled and once enabled over the same expanded state, counting
 * each hook call.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

// A system-setting dropdown always runs its before-expand hook, but opens only when enabled.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpandOnClickActionTest {

    @Test
    fun opensOnlyWhenEnabled() = inDiscardedSnapshot {
        var hooks = 0
        val expanded = mutableStateOf(false)
        // Disabled: the hook runs, hooks becomes 1, and expanded stays false.
        ExpandOnClickAction({ hooks++ }, false, expanded)()
        assertFalse(expanded.value)
        // Enabled: hooks becomes 2 and the dropdown opens.
        ExpandOnClickAction({ hooks++ }, true, expanded)()
        assertTrue(expanded.value)
        assertEquals(2, hooks)
    }
}
