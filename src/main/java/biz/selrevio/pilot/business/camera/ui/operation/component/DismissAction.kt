/*
 * Returns a lambda that sets expand to false only when it is called.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.MutableState

private fun dismissAction(expand: MutableState<Boolean>): () -> Unit = { expand.value = false }
