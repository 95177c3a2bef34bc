package biz.selrevio.pilot.app.viewmodels

import app.log2.AppMessage

// Local Mapper: extract String info from AppMessage
private object MessageTextMapper : (AppMessage) -> CharSequence {
    /**
     * Returns info unchanged, with no trimming or formatting applied.
     */
    override fun invoke(message: AppMessage): CharSequence = message.info
}
