package appsetting

/**
 * Written for the rebuild: the merged helper holder (screens.AppSettingScreens) under the package some of
 * its callers import it from.
 */
typealias AppSettingScreens = screens.AppSettingScreens
