package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import androidx.work.impl.model.EnumEntriesSupport;
import enums.EnumEntryList;
import modes.FixedWingMode;
import modes.MultirotorMode;
import modes.RoverMode;

/**
 * Entry lists for the three mode enums, kept in each enum's values() order and built once when the
 * class loads.
 */
public abstract class EnumEntries {
    public static final EnumEntryList firstEntries = EnumEntriesSupport.entriesOf(MultirotorMode.values());
    public static final EnumEntryList secondEntries = EnumEntriesSupport.entriesOf(FixedWingMode.values());
    public static final EnumEntryList thirdEntries = EnumEntriesSupport.entriesOf(RoverMode.values());
}
