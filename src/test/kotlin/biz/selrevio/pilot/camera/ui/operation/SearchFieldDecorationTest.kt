/*
 * The hint text is read from the app's string resources at run time. The field's value and
 * onValueChange share the same query state that the decoration reads.
 */
package biz.selrevio.pilot.camera.ui.operation

import android.app.Application
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.reebot.unigcs.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The search field's decoration shows its hint only while the query is empty.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchFieldDecorationTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun hintShowsOnlyWhileTheQueryIsEmpty() {
        val hint = ApplicationProvider.getApplicationContext<Application>().getString(R.string.came_input_group_number)
        val query = mutableStateOf("")
        compose.setContent {
            BasicTextField(value = query.value, onValueChange = { query.value = it }, decorationBox = SearchFieldDecoration(query))
        }
        compose.onNodeWithText(hint).assertExists()
        // The query is set from the test rather than typed, so only the decoration's reaction to
        // the state is checked; the finders that follow wait for recomposition.
        compose.runOnIdle { query.value = "12" }
        compose.onNodeWithText(hint).assertDoesNotExist()
        // The value itself must still show, so the decoration keeps drawing the inner text field.
        compose.onNodeWithText("12").assertExists()
    }
}
