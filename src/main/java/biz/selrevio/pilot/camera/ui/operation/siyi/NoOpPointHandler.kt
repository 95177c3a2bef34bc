/*
 * An Offset callback whose body is empty, so every tap it receives is ignored.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.ui.geometry.Offset

val noOpPointHandler: (Offset) -> Unit = { }
