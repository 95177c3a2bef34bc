package biz.selrevio.pilot.business.camera.ui.operation.setting

import biz.selrevio.pilot.camera.model.AiRecognitionType

// Item row click; passes the inverted selection state on
class ItemToggleAction(
    private val selectCallback: (Boolean) -> Unit,
    private val item: AiRecognitionType,
) : () -> Unit {
    override operator fun invoke() {
        // select is read at click time, and the item itself is not changed here.
        selectCallback(!item.select)
    }
}
