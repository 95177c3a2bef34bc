/*
 * Builds a bare NavHostController with a three-route Compose graph and no UI, so the navigation
 * actions can be checked through the back stack alone as the test walks from home to flightCheck
 * to fpv.
 */
package biz.selrevio.pilot.app.compose

import android.app.Application
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Leaving the pre-flight check for the flight screen drops the check page from the back stack.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigateToFpvActionTest {

    @Test
    fun goingToFpvPopsFlightCheckInclusively() {
        // ComposeNavigator has to be registered before the graph is set, because composable
        // destinations are created through it.
        val navController = NavHostController(ApplicationProvider.getApplicationContext<Application>())
        navController.navigatorProvider.addNavigator(ComposeNavigator())
        navController.graph = navController.createGraph(startDestination = "home") {
            composable("home") {}
            composable("flightCheck") {}
            composable("fpv") {}
        }
        NavigateToFlightCheckAction(navController).invoke()
        assertEquals("flightCheck", navController.currentDestination?.route)

        NavigateToFpvAction(navController).invoke()
        assertEquals("fpv", navController.currentDestination?.route)
        // The previous entry is home and not flightCheck, which shows that the check page was
        // popped inclusively.
        assertEquals("home", navController.previousBackStackEntry?.destination?.route)
    }
}
