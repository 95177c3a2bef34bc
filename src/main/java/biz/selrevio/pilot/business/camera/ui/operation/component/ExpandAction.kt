/*
 * Returns a lambda that sets expand to true each time it is called.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.MutableState

private fun expandAction(expand: MutableState<Boolean>): () -> Unit = { expand.value = true }
