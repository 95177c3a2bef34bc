/*
 * Takes PasswordSetValidator through each rejection in turn and then one success, reading
 * Robolectric's latest toast after every invoke. The validator holds the expected old password and
 * reads the three MutableState fields on each call. The test therefore edits those states between
 * calls instead of building a new validator. The send callback collects into sent, which must stay
 * empty until every check passes.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import testutil.inDiscardedSnapshot
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// Setting the flight controller's password: the old one must match, the new one be given twice, and only then is it sent.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlightPasswordSetTest {

    @Test
    fun checksOldPasswordThenBothEntriesAndOnlyThenSendsTheNewOne() = inDiscardedSnapshot {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val sent = mutableListOf<String>()
        val old = mutableStateOf("1234")
        val new = mutableStateOf("")
        val confirm = mutableStateOf("")
        // The expected old password is "9999" while the old field starts at "1234", so the first
        // check fails.
        val set = PasswordSetValidator("9999", context, { sent += it }, old, new, confirm)

        set.invoke()
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast())

        // Once the old password matches, the empty new field is the next check to fail. The checks
        // therefore run in the order old, new, confirm.
        old.value = "9999"
        set.invoke()
        assertEquals("Password cannot be empty", ShadowToast.getTextOfLatestToast())
        new.value = "4321"
        set.invoke()
        assertEquals("Please confirm the password", ShadowToast.getTextOfLatestToast())
        // A confirmation that differs by one digit still blocks the send.
        confirm.value = "4322"
        set.invoke()
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), sent)

        confirm.value = "4321"
        set.invoke()
        assertEquals("Setting saved", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("4321"), sent)
    }

}
