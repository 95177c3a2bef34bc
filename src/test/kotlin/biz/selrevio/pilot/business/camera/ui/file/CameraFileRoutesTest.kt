/*
 * Checks the photo and file-list route objects. Each must have one argument, named index and
 * mediatype respectively, typed NavType.IntType, with its placeholder in the route string.
 */
package biz.selrevio.pilot.business.camera.ui.file

import android.app.Application
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraFileRoutesTest {

    /** The photo and file-list destinations each declare their one placeholder as an int argument. */
    @Test
    fun routesDeclareTheirPlaceholderAsAnIntArgument() {
        for ((route, name) in listOf(PhotoRoute.photoRoute to "index", FileListRoute.fileListRoute to "mediatype")) {
            // single() throws if a route declares no argument or more than one.
            val argument = route.arguments.single() as NamedNavArgument
            assertEquals(name, argument.name)
            // assertSame works here because NavType.IntType is one shared instance.
            assertSame(NavType.IntType, argument.argument.type)
            assertEquals(true, route.route.contains("{$name}"))
        }
    }
}
