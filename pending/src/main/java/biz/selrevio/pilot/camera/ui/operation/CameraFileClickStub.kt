package biz.selrevio.pilot.camera.ui.operation

import biz.selrevio.pilot.camera.model.CameraFile

/** Key lambda for the preset list. */
object CameraFileClickStub : (CameraFile) -> Any? {
    /**
     * Passed as the key selector to ItemKeyLambda in PresetLazyListBuilder.
     */
    override fun invoke(cameraFile: CameraFile): Any? = throw NullPointerException()
}
