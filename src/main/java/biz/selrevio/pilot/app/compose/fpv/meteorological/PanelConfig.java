/*
 * Gathers everything the meteorological panel is drawn from. That covers whether settings mode is
 * on and which settings tab is open, each with a one-argument change callback, and the set of
 * selected item keys with its own change callback. It also holds the current sensor data, the
 * aircraft telemetry and the export configuration. The object is an immutable value, and changes
 * leave only through the callbacks. Equality, hashing and text form cover all nine fields.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological;

import java.util.Set;

import biz.selrevio.pilot.airspace.database.AircraftTelemetry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import messages.MeteorologicalSensorData;

public final class PanelConfig {
    public final boolean isSettingsMode;
    public final ContentTab settingsTab;
    public final Function1 onSettingsModeChange;
    public final Function1 onSettingsTabChange;
    /**
     * Raw Set of selected keys, compared by content in equals and hashed through the Set's own
     * hashCode.
     */
    public final Set selectedKeys;
    public final Function1 onSelectedKeysChange;
    public final MeteorologicalSensorData sensorData;
    public final AircraftTelemetry aircraftTelemetry;
    /**
     * The only reference field without a null check in the constructor; hashCode calls
     * exportConfig.hashCode(), so it must be non-null before hashing.
     */
    public final ExportUiConfig exportConfig;

    public PanelConfig(boolean isSettingsMode, ContentTab meteorologicalTab, Function1 onSettingsModeChange, Function1 onSettingsTabChange, Set set, Function1 onSelectedKeysChange, MeteorologicalSensorData meteorologicalSensorData, AircraftTelemetry aircraftTelemetry, ExportUiConfig exportUiConfig) {
        // The checks report parameters by their field names: meteorologicalTab as settingsTab, set
        // as selectedKeys and meteorologicalSensorData as sensorData.
        Intrinsics.checkNotNullParameter(meteorologicalTab, "settingsTab");
        Intrinsics.checkNotNullParameter(onSettingsModeChange, "onSettingsModeChange");
        Intrinsics.checkNotNullParameter(onSettingsTabChange, "onSettingsTabChange");
        Intrinsics.checkNotNullParameter(set, "selectedKeys");
        Intrinsics.checkNotNullParameter(onSelectedKeysChange, "onSelectedKeysChange");
        Intrinsics.checkNotNullParameter(meteorologicalSensorData, "sensorData");
        Intrinsics.checkNotNullParameter(aircraftTelemetry, "aircraftTelemetry");
        this.isSettingsMode = isSettingsMode;
        this.settingsTab = meteorologicalTab;
        this.onSettingsModeChange = onSettingsModeChange;
        this.onSettingsTabChange = onSettingsTabChange;
        this.selectedKeys = set;
        this.onSelectedKeysChange = onSelectedKeysChange;
        this.sensorData = meteorologicalSensorData;
        this.aircraftTelemetry = aircraftTelemetry;
        this.exportConfig = exportUiConfig;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PanelConfig)) {
            return false;
        }
        PanelConfig panelConfig = (PanelConfig) obj;
        if (this.isSettingsMode != panelConfig.isSettingsMode) {
            return false;
        }
        // settingsTab is compared by reference, not by equals, so two configs match only when they
        // hold the same ContentTab instance.
        if (this.settingsTab != panelConfig.settingsTab) {
            return false;
        }
        // The remaining fields go through Intrinsics.areEqual, which calls equals, so the
        // callbacks match only when their function objects compare equal.
        if (!Intrinsics.areEqual(this.onSettingsModeChange, panelConfig.onSettingsModeChange)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onSettingsTabChange, panelConfig.onSettingsTabChange)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedKeys, panelConfig.selectedKeys)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onSelectedKeysChange, panelConfig.onSelectedKeysChange)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sensorData, panelConfig.sensorData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aircraftTelemetry, panelConfig.aircraftTelemetry)) {
            return false;
        }
        return Intrinsics.areEqual(this.exportConfig, panelConfig.exportConfig);
    }

    public final int hashCode() {
        // A fold with multiplier 31 in declaration order, with the boolean counting as 1 or 0: a
        // true isSettingsMode contributes 31^8, and false contributes nothing before settingsTab
        // is added.
        return this.exportConfig.hashCode() + ((this.aircraftTelemetry.hashCode() + ((this.sensorData.hashCode() + ((this.onSelectedKeysChange.hashCode() + ((this.selectedKeys.hashCode() + ((this.onSettingsTabChange.hashCode() + ((this.onSettingsModeChange.hashCode() + ((this.settingsTab.hashCode() + ((this.isSettingsMode ? 1 : 0) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "PanelConfig(isSettingsMode=" + this.isSettingsMode + ", settingsTab=" + this.settingsTab + ", onSettingsModeChange=" + this.onSettingsModeChange + ", onSettingsTabChange=" + this.onSettingsTabChange + ", selectedKeys=" + this.selectedKeys + ", onSelectedKeysChange=" + this.onSelectedKeysChange + ", sensorData=" + this.sensorData + ", aircraftTelemetry=" + this.aircraftTelemetry + ", exportConfig=" + this.exportConfig + ")";
    }
}
