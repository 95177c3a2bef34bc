/*
 * Calls DigitsInputFilter with candidate texts and checks what it leaves in the state it was
 * given.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.inDiscardedSnapshot

// The system-setting number field takes empty text or up to two digits and ignores anything else.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DigitsInputFilterTest {

    @Test
    fun keepsOnlyUpToTwoDigits() = inDiscardedSnapshot {
        val text = mutableStateOf("7")
        val filter = DigitsInputFilter(text)
        filter("42")
        assertEquals("42", text.value)
        // Three digits and a letter are both rejected, so the state keeps the 42 it held before.
        filter("123")
        filter("4a")
        assertEquals("42", text.value)
        // Empty text is accepted, which lets the field be cleared.
        filter("")
        assertEquals("", text.value)
    }
}
