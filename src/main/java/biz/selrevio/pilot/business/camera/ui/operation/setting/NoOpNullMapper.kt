/*
 * Content-type function that returns null for every item it is given.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

object NoOpNullMapper : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
