/*
 * Exports the vehicle's current parameter list to a new file in the model's cache directory and
 * reports progress through two callbacks on the main dispatcher. fileIsExistsCallback says whether
 * the name was already taken, and an existing file is never overwritten. completeCallback gets
 * null without a cache directory, true after writing, or false if writing throws.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ParamFileWriter(
	private val model: FlightControlSettingViewModel,
	private val name: String,
	private val fileIsExistsCallback: (Boolean?) -> Unit,
	private val completeCallback: (Boolean?) -> Unit,
) {

	suspend operator fun invoke() {
		val mCacheFile = model.cacheFile
		if (mCacheFile == null) {
			withContext(Dispatchers.Main) {
				completeCallback.invoke(null)
			}
			return
		}
		val extension: String = if (model.useParamsExtension()) ".params" else ".param"
		val file = File(mCacheFile.absolutePath, name + extension)



		if (file.exists()) {
			withContext(Dispatchers.Main) {
				fileIsExistsCallback.invoke(true)
			}
			return
		}
		file.createNewFile()
		withContext(Dispatchers.Main) {
			fileIsExistsCallback.invoke(false)
		}


		try {
			RandomAccessFile(file, "rwd").use { accessFile ->
			// Append each formatted parameter to the end of the file.
			for (item in model.mav.params.value) {
				model.parameterService?.formatParam(item)?.let {
					// Seeking to the current length before each write appends every formatted
					// entry in list order; items the service cannot format are skipped.
					accessFile.seek(file.length())
					accessFile.write(it.toByteArray())
				}
			}
			}

			withContext(Dispatchers.Main) {
				completeCallback.invoke(true)
			}
		} catch (e: Exception) {
			e.printStackTrace()
			withContext(Dispatchers.Main) {
				completeCallback.invoke(false)
			}
		}
	}
}
