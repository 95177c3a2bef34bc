/*
 * Returns a lambda that flips expand, turning true into false and false into true.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.MutableState

private fun toggleExpand(expand: MutableState<Boolean>): () -> Unit = { expand.value = !expand.value }
