/*
 * ConfirmCancelButtonContent takes the "don't remind today" flag and a Context and returns row
 * content. The test renders it for true and for false side by side and looks up both labels in the
 * app's resources.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import android.app.Application
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.reebot.unigcs.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The firmware-mismatch dismiss button reads confirm when "don't remind today" is checked, else cancel.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmCancelButtonContentTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun labelFollowsDontRemindToday() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        compose.setContent {
            // The Context comes from the composition rather than from the test's Application.
            val context = LocalContext.current
            // The returned content is a RowScope function, called here with the Row's scope as its
            // receiver. True selects firmware_mismatch_confirm.
            Row { ConfirmCancelButtonContent(true, context)(this) }
            Row { ConfirmCancelButtonContent(false, context)(this) }
        }
        compose.onNodeWithText(app.getString(R.string.firmware_mismatch_confirm)).assertExists()
        compose.onNodeWithText(app.getString(R.string.firmware_mismatch_cancel)).assertExists()
    }
}
