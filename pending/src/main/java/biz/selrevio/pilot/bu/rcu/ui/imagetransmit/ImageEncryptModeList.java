package biz.selrevio.pilot.bu.rcu.ui.imagetransmit;

import biz.selrevio.protocol.bu.rcu.ImageEncryptMode;

public abstract class ImageEncryptModeList {
    /**
     * Computed once at class initialisation from values(), in declaration order.
     */
    public static final z8.b_2 encryptModeEntries = androidx.work.impl.model.f_2.A(ImageEncryptMode.values());
}
