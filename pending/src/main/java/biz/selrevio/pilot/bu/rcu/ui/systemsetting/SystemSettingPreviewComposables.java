/*
 * Holds two shared g_2 instances, one built around CancelButtonContent2.INSTANCE and one around
 * ConfirmButtonContent2.INSTANCE, each created once when the class initializes.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting;

import androidx.compose.runtime.internal.g_2;

public abstract class SystemSettingPreviewComposables {
    public static final g_2 contentFirst = new g_2(false, -269351939, CancelButtonContent2.INSTANCE);
    public static final g_2 contentSecond = new g_2(false, -875107034, ConfirmButtonContent2.INSTANCE);
}
