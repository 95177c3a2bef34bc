package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

/**
 * Public; forwards the image-encryption mode set result to setFlagSixtyFive (the result after
 * onImageEncryptMode).
 */
class BooleanBroadcast(
    private val result: Boolean
) : (RemoteCallback) -> Unit {
    override fun invoke(callback: RemoteCallback) {
        callback.setFlagSixtyFive(result)
    }
}
