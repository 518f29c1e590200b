/*
 * Keeps a state flow that starts at Percent100 and a listener that overwrites its value. The
 * constructor also subscribes to ChargerSpeed events on the bus through a handler that holds this
 * tracker.
 */
package app.energy;

import app.capability.EventHandler2;

import bus.FlowUtils;

import device.messages.ChargerSpeed;
import device.messages.HssPercentage;

import kotlinx.coroutines.flow.MutableStateFlow;

import timing.Duration;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.StateFlowKt;
import charging.ChargeListener;

public final class EnergyUsageTracker {
  public final Duration settings;

  public final MutableStateFlow rounding;

  /**
   * Takes the charger speed that the flash reports and makes it the current one.
   */
  public final ChargeListener listener;

  public EnergyUsageTracker(final FlowUtils bus, final Duration settings) {
    super();
    this.settings = settings;
    this.rounding = StateFlowKt.MutableStateFlow(HssPercentage.Percent100);
    this.listener = this.rounding::setValue;
    // Subscribing comes last, so settings, rounding and listener are already set if the bus calls
    // the handler straight away.
    bus.subscribe(Reflection.getOrCreateKotlinClass(ChargerSpeed.class), new EventHandler2(this, 13));
  }

}
