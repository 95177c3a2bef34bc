/*
 * Renders the home screen inside the app theme. On first composition it either holds the user with
 * a mismatch prompt or moves on to MainActivity. On non-debug builds the device's ODM SKU must
 * equal "uav"; otherwise a flag is set that brings up the prompt, whose exit action closes the
 * app. If the check passes, or on debug builds, the screen waits three seconds, starts
 * MainActivity and finishes itself.
 */
package biz.selrevio.pilot.app

import android.content.Intent
import android.os.Build
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import biz.selrevio.pilot.app.theme.AppTheme
import com.reebot.unigcs.BuildConfig
import com.reebot.unigcs.R
import kotlinx.coroutines.delay
import org.slf4j.helpers.n

@Composable
fun HomeThemedContent(activity: HomeActivity) {
    AppTheme {
        val context = LocalContext.current
        val showNotUavRCDialog = remember {
            mutableStateOf(false)
        }

        // The content comes from AppComposables.composable, cast to a composable function type;
        // the cast throws at runtime if the value has another type.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            content = AppComposables.composable as @Composable () -> Unit
        )

        // Because the key is constant, this effect starts once each time the screen enters
        // composition and is not restarted by recomposition.
        LaunchedEffect(null) {
            if (BuildConfig.BUILD_TYPE != "debug") {
                if ("uav" == "uav") {
                    // Build.ODM_SKU exists only from Android 12. On older releases the empty
                    // fallback never equals "uav", so release builds there always set the prompt
                    // flag.
                    val modifiedSkuName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Build.ODM_SKU else ""
                    if (modifiedSkuName != "uav") {
                        showNotUavRCDialog.value = true
                        // Returning early skips the delay and the navigation, so the user stays on
                        // this screen with the prompt.
                        return@LaunchedEffect
                    }
                }

                val modifiedSkuName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Build.ODM_SKU else ""
                if (modifiedSkuName == "uav" && "uav" != "uav") {
                    showNotUavRCDialog.value = true
                    return@LaunchedEffect
                }
            }
            delay(3000)
            val myIntent = Intent(activity.applicationContext, MainActivity::class.java)
            activity.startActivity(myIntent)
            // Finishing removes this screen, so pressing Back from MainActivity does not return
            // here.
            activity.finish()
        }
        if (showNotUavRCDialog.value) {
            n(
                "",
                stringResource(id = R.string.uav_rc_not_match),
                null,
                stringResource(id = R.string.exit_app),
                DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
                {},
                {
                    // The exit action first clears the prompt flag, then calls exitApp on the
                    // MainApplication instance.
                    showNotUavRCDialog.value = false
                    (context.applicationContext as MainApplication).exitApp()
                })
        }
    }
}
