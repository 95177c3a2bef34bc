/*
 * Maps a lazy-list index to the content type of items[index]; an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package biz.selrevio.pilot.camera.ui.operation

import biz.selrevio.pilot.camera.model.CameraFile

class ItemContentTypeLambda(
    private val contentType: (CameraFile) -> Any?,
    private val items: List<CameraFile>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
