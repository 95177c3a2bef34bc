/*
 * Writes the given Int under the video display mode key in preferences being edited.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setVideoDisplayMode(videoDisplayMode: Int) {
    this[PreferenceKeys.videoDisplayMode] = videoDisplayMode
}
