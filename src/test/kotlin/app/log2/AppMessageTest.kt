/*
 * Checks the fields AppMessage derives from its arguments. The timeout comes from the level's
 * colour, the time stamp is set only when the fourth argument is non-zero, and the test also
 * covers the repeat suffix and matching.
 */
package app.log2

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppMessageTest {

    /** Each level takes its colour; repeats are counted in the suffix; matching looks at text and module only. */
    @Test
    fun levelColourRepeatSuffixAndMatching() {
        val error = AppMessage(LogLevel.ERROR, "GPS lost", 3, 0)
        assertEquals(LogColors.errorColor, error.timeout)
        assertEquals(LogColors.noticeColor, AppMessage(LogLevel.NOTICE, "x", 0, 0).timeout)
        assertEquals(0L, error.time)
        assertEquals("", error.repeatSuffix())
        error.repeatCount = 2
        // The suffix counts the first showing too, so repeatCount 2 prints "[3]" while 0 prints
        // nothing.
        assertEquals("[3]", error.repeatSuffix())

        val stamped = AppMessage(LogLevel.INFO, "GPS lost", 7, 4 or 8)
        assertEquals(0, stamped.module)
        assertTrue(stamped.time > 0)
        assertTrue(AppMessage(LogLevel.DEBUG, "GPS lost", 3, 0).matches(error))
        // The DEBUG message differs from error only in level and matches it, while stamped differs
        // in its third and fourth arguments and does not.
        assertFalse(stamped.matches(error))
    }
}
