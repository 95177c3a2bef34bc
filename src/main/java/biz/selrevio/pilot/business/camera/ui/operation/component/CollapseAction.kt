/*
 * Builds a lambda that sets the expand flag to false each time it runs.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.MutableState

private fun collapseAction(expand: MutableState<Boolean>): () -> Unit = { expand.value = false }
