/*
 * Maps a lazy-list index to the key of items[index]; an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package biz.selrevio.pilot.camera.ui.operation

import biz.selrevio.pilot.camera.model.CameraFile

class ItemKeyLambda(
    private val key: (CameraFile) -> Any?,
    private val items: List<CameraFile>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
