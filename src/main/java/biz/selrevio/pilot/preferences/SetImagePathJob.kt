/*
 * Saves the given path under the image transmission log download directory key in preferences
 * being edited.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setImagePath(path: String) {
    this[PreferenceKeys.imageTransmitLogDownloadDirectory] = path
}
