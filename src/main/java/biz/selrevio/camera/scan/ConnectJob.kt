/*
 * Invoking the job replaces holder.client with a new scan client for url, whose connection results
 * are logged before they reach connectCallback.
 */
package biz.selrevio.camera.scan

import biz.selrevio.client.camera.manufacturer.siyi.SiyiScanClient

internal class ConnectJob(
    private val holder: ScanHolder,
    private val url: String,
    private val connectCallback: (Boolean, String?) -> Unit

){

    operator fun invoke(){

         holder.client = SiyiScanClient(
            url,
            ConnectStateLogger(connectCallback)
        )

    }


}
