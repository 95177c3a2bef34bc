package biz.selrevio.pilot.upgrade.rcu.viewmodel

import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * The image-transmitter upgrade's first step, launched by the device-info screen's upgrade button:
 * checks that [file]'s hardware prefix matches the ground or sky ([isSky]) transmitter and tells
 * [onResult].
 */
class ImageUpgradeCheckTask(
    private val isSky: Boolean,
    private val viewModel: DeviceInfoViewModel,
    private val file: File,
    private val onResult: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.imageHardwarePrefixCheck(isSky, file, onResult)
    }
}
