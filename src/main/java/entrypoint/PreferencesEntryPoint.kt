package entrypoint

import biz.selrevio.pilot.preferences.AppPreferences

/**
 * The application component's entry point to the preferences repository, for classes that are not
 * injected (CameraViewModel.userPreferences). Written from its caller (the first commit lacks it).
 */
interface PreferencesEntryPoint {
    fun appPreferences(): AppPreferences
}
