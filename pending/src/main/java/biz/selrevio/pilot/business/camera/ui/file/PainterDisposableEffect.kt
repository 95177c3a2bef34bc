/*
 * A one-argument callback that returns c_2 built from 14 and the held painter, without using its
 * argument.
 */
package biz.selrevio.pilot.business.camera.ui.file

/**
 * 图片绘制器的 DisposableEffect 回调
 */
class PainterDisposableEffect(val painter: coil.compose.s_2) :
     callbacks.ValueCallback<androidx.compose.runtime.z0_2, androidx.compose.runtime.y0_2> {
        override fun invoke(p1: androidx.compose.runtime.z0_2): androidx.compose.runtime.y0_2 {
            return androidx.activity.compose.c_2(14, painter)
        }
}
