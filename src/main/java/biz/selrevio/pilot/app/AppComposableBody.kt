package biz.selrevio.pilot.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * Written for the rebuild (missing from the first commit): the launcher's splash, the content of the
 * surface that HomeThemedContent shows for its 3 s (AppComposables wraps it): the app's name.
 */
private val splash: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = stringResource(R.string.app_name), style = MaterialTheme.typography.headlineLarge)
    }
}

@Suppress("UNCHECKED_CAST")
object AppComposableBody : Function2<Composer, Int, Unit> by (splash as Function2<Composer, Int, Unit>)
