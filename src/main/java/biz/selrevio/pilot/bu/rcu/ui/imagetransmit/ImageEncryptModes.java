/*
 * Exposes every ImageEncryptMode constant, in declaration order, as one static EnumEntries list
 * built when the class initializes.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit;

import biz.selrevio.protocol.bu.rcu.ImageEncryptMode;

public abstract class ImageEncryptModes {
    public static final kotlin.enums.EnumEntries encryptModeEntries = kotlin.enums.EnumEntriesKt.enumEntries(ImageEncryptMode.values());
}
