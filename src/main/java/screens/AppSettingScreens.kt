package screens

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

/**
 * Written for the rebuild (missing from the first commit): the shrunk build merged many small app
 * helpers and composables into one class, named AppSettingScreens in its callers' imports (screens.,
 * settings., util., appsetting., ...). Only the members written so far stand here, each worked out
 * from its callers.
 */
object AppSettingScreens {

    /** Whether the active network reports internet capability (the check UserViewModel makes first). */
    fun isNetworkAvailable(context: Context): Boolean {
        val cmg = context.getSystemService(ConnectivityManager::class.java) ?: return false
        return cmg.getNetworkCapabilities(cmg.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /** Same check as [isNetworkAvailable], under the name RequestNetworkAction calls. */
    fun isNetworkConnected(context: Context): Boolean = isNetworkAvailable(context)

    /** Same check as [isNetworkAvailable], under the name ApplySelectedNodeAction calls. */
    fun isAvailable(context: Context): Boolean = isNetworkAvailable(context)

    /**
     * The camera's hold-to-act icon button (zoom in/out, focus in/out): onPress(true) when the press
     * begins and onPress(false) once it is released or cancelled.
     */
    @Composable
    fun ControlIconButton(onPress: (Boolean) -> Unit, painter: Painter) {
        Icon(
            painter,
            null,
            Modifier.pointerInput(onPress) {
                detectTapGestures(onPress = {
                    onPress(true)
                    try {
                        awaitRelease()
                    } finally {
                        onPress(false)
                    }
                })
            },
            Color.Unspecified,
        )
    }

    /** One text entry of the fpv illuminator menu (IlluminatorControls); a tap runs onClick. */
    @Composable
    fun MenuItem(text: String, onClick: () -> Unit) {
        Text(
            text,
            Modifier.clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp),
            style = MaterialTheme.typography.labelMedium,
        )
    }

    /** The debug nav's "camera" page (DebugNavDestination), under the explicit-composer form its caller uses. */
    fun DebugHome(composer: Composer, changed: Int) = DebugScreenCalls.DebugHome(composer, changed)

    /** The whole debug screen (DebugPreviewContent), under the explicit-composer form its caller uses. */
    fun DebugPreview(composer: Composer, changed: Int) = DebugScreenCalls.DebugPreview(composer, changed)
}
