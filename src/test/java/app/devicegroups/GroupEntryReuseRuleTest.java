/*
 * PowerStorage and ManualTemperatureStorage are driven directly. getOrCreateEntry takes one of
 * their entry maps, a channel key and a default, and returns a Setting. The test sets a value on a
 * first entry, asks again with a different default and checks that the same entry comes back with
 * the set value. It then checks that another key, or the same key in another map, gets a separate
 * entry seeded from its own default.
 */
package app.devicegroups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import settings.PowerState;
import settings.Setting;
import settings.SettingMode;

/**
 * How a flash group's power and colour temperature settings are stored (PowerStorage,
 * ManualTemperatureStorage; FlashGroupLambda and FlashSettingsCollector look them up per
 * channel): the first look-up of a channel creates its entry from the default, later ones return
 * the same entry with the value the user set (the new default ignored), and each map (manual,
 * auto, flash) keeps its own entry for the same channel.
 */
public class GroupEntryReuseRuleTest {

    @Test
    public void aChannelsEntryIsSeededOnceAndKeptPerMap() {
        PowerStorage power = new PowerStorage();
        // The entry for ch1 does not exist yet, so it is created holding the default −3.0.
        Setting manual = power.getOrCreateEntry(power.manualPowerEntries, "ch1", -3.0);
        assertEquals(-3.0, manual.getValue().getValue());
        manual.setValue(-1.5);
        // ch1 already exists, so −9.0 is ignored and the same Setting comes back holding −1.5.
        Setting again = power.getOrCreateEntry(power.manualPowerEntries, "ch1", -9.0);
        assertSame(manual, again);
        assertEquals(-1.5, again.getValue().getValue());
        // ch2 is new, so it takes the −9.0 default.
        assertEquals(-9.0, power.getOrCreateEntry(power.manualPowerEntries, "ch2", -9.0).getValue().getValue());
        // Same key in the auto map: a separate entry, seeded with a PowerState rather than a
        // number.
        Setting auto = power.getOrCreateEntry(power.autoPowerEntries, "ch1", PowerState.On);
        assertNotSame(manual, auto);
        assertSame(PowerState.On, auto.getValue().getValue());

        ManualTemperatureStorage temperature = new ManualTemperatureStorage();
        Setting kelvin = temperature.getOrCreateEntry(temperature.manualEntries, "ch1", 5600);
        kelvin.setValue(4300);
        // 5600 is ignored because ch1 already holds the 4300 set just before.
        assertEquals(4300, temperature.getOrCreateEntry(temperature.manualEntries, "ch1", 5600).getValue().getValue());
        // The auto map of the temperature storage is separate from its manual map and is seeded
        // with SettingMode.Auto.
        assertSame(SettingMode.Auto, temperature.getOrCreateEntry(temperature.autoEntries, "ch1", SettingMode.Auto).getValue().getValue());
    }
}
