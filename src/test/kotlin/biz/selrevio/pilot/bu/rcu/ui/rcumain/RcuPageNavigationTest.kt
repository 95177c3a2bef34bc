/*
 * Builds a two-destination NavHost whose buttons use NavToLinkInfo and LinkInfoNavigateBack as
 * click handlers, then clicks forward and back. The route names here must match the route
 * NavToLinkInfo navigates to, because the navigation library throws when a route is not in the
 * graph.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain

import android.app.Application
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import biz.selrevio.pilot.bu.rcu.ui.linkinfo.LinkInfoNavigateBack
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The RCU main page opens the link-info page by its route, and the link-info page's back action returns.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RcuPageNavigationTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun linkInfoOpensAndGoesBack() {
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "page_rcu_main") {
                composable("page_rcu_main") { Button(onClick = NavToLinkInfo(nav)) { Text("link info") } }
                composable("page_link_info") { Button(onClick = LinkInfoNavigateBack(nav)) { Text("back") } }
            }
        }
        compose.onNodeWithText("link info").performClick()
        // assertExists proves that the link-info destination is now showing.
        compose.onNodeWithText("back").assertExists().performClick()
        // The main page's button is visible again, so LinkInfoNavigateBack returned to the
        // previous destination.
        compose.onNodeWithText("link info").assertExists()
    }
}
