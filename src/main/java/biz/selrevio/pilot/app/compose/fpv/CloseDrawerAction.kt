/*
 * Handler that closes the drawer by clearing its state, then re-enables the app's back handling.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

class CloseDrawerAction(
  private val drawerState: MutableState<Boolean>,
  private val setAppBackEnable: (Boolean) -> kotlin.Unit
) : () -> kotlin.Unit {
  override operator fun invoke() {
    drawerState.value = false
    setAppBackEnable.invoke(true)
  }
}
