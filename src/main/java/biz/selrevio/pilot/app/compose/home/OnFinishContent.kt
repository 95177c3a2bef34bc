/*
 * Returns a composable lambda showing the finish screen with the given callback.
 */
package biz.selrevio.pilot.app.compose.home

import androidx.compose.runtime.Composable

import screens.Screens

fun OnFinishContent(
    onFinish: () -> Unit,
): @Composable () -> Unit = {
        Screens.FinishScreen(onFinish)
}
