package app.energy;

import app.capability.EventHandler2;

import bus.FlowUtils;

import device.messages.ChargerSpeed;
import device.messages.HssPercentage;

import rounding.RoundingPolicy;

import usage.UsageSettings;
import kotlin.jvm.internal.Reflection;

public final class EnergyUsageTracker {
  public final UsageSettings settings;

  public final RoundingPolicy rounding;

  public EnergyUsageTracker(final FlowUtils bus, final UsageSettings settings) {
    super();
    this.settings = settings;
    // Rounding is fixed at the 100 percent level for all calculations.
    this.rounding = new RoundingPolicy(HssPercentage.Percent100, 24);
    // Each ChargerSpeed event on the bus is handled by this tracker.
    bus.subscribe(Reflection.getOrCreateKotlinClass(ChargerSpeed.class), new EventHandler2(this, 13));
  }

}
