package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Written for the rebuild (missing from the first commit): the shrunk build merged screen
 * composables into one class, named Screens in its callers' imports. Only the member called so far
 * stands here, worked out from its caller.
 */
object Screens {

    /**
     * The finish screen: its only caller (OnFinishContent) hands it nothing but onFinish, which it
     * runs once when it enters the composition.
     */
    @Composable
    fun FinishScreen(onFinish: () -> Unit) {
        LaunchedEffect(Unit) { onFinish() }
    }
}
