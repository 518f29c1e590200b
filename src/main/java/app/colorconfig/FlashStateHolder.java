/*
 * Builds, once in the constructor, a flow graph for flash and exposure state. A flash state mapped
 * from the flash manager's controller feeds a snapshot flow and a delayed suggestion flow, and the
 * three are combined into combinedState. ISO, shutter and white balance each pair their mode flow
 * with a tracker flow, and the three are combined into settingsFlow. exposureFlow then joins
 * combinedState with settingsFlow. The two coordinators are only stored, and each later flow reads
 * earlier fields, so the assignments must keep this order.
 */
package app.colorconfig;

import app.bluetooth.CoroutineLambda;
import app.collect.DelayedCollector;
import app.exposure.RangeFlowCombiner;
import config.ConfigSelector;
import app.capture.controls3.DelayedFlowWrapper;
import app.coroutine2.SuspendBody;
import app.devicegroups.ManualPowerCoordinator;
import app.devicegroups.TemperatureCoordinator2;
import flows.FlowUtils;
import exposure.IsoControl;
import exposure.ShutterControl;
import exposure.WhiteBalanceControl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class FlashStateHolder {
  public final ManualPowerCoordinator flashPowerSetting;
  public final TemperatureCoordinator2 flashTemperatureSetting;
  public final Flow flashState;
  public final Flow flashStateSnapshot;
  public final DelayedCollector flashSuggestion;
  public final Flow combinedState;
  public final Flow isoFlow;
  public final Flow shutterSpeedFlow;
  public final Flow whiteBalanceFlow;
  public final Flow settingsFlow;
  public final Flow exposureFlow;

  public FlashStateHolder(
          ManualPowerCoordinator flashPowerSetting,
          TemperatureCoordinator2 flashTemperatureSetting,
          ShutterControl shutterSpeedSetting,
          app.flash2.FlashStateHolder flashManager,
          IsoControl isoSetting,
          WhiteBalanceControl wbSetting
  ){
    // Every argument is checked before any flow is built, so a missing dependency fails at once
    // with a NullPointerException that names it.
    Intrinsics.checkNotNullParameter(flashPowerSetting, "flashPowerSetting");
    Intrinsics.checkNotNullParameter(flashTemperatureSetting, "flashTemperatureSetting");
    Intrinsics.checkNotNullParameter(shutterSpeedSetting, "shutterSpeedSetting");
    Intrinsics.checkNotNullParameter(flashManager, "flashManager");
    Intrinsics.checkNotNullParameter(isoSetting, "isoSetting");
    Intrinsics.checkNotNullParameter(wbSetting, "wbSetting");

    this.flashPowerSetting = flashPowerSetting;
    this.flashTemperatureSetting = flashTemperatureSetting;

    // Flash state derived from the flash manager
    flashState = ConfigSelector.mapFlow(
            flashManager.flashController,
            app.preview.CaptureStepFunction.FLASH_CAPABILITIES_15);

    // FlatMapSettingsFunction is given this holder while the constructor is still running, so it
    // must not rely on fields assigned further down being set yet.
    flashStateSnapshot = ConfigSelector.flatMapFlow(flashState, new FlatMapSettingsFunction(this, 1));

    Flow flashSugg = new DelayedCollector(
            ConfigSelector.flatMapFlow(
                    flashState,
                    new FlatMapSettingsFunction(this, 0)
            ), 13
    );

    // The DelayedCollector was held as a plain Flow above, so it is cast back to fit the typed
    // field.
    flashSuggestion = (DelayedCollector) flashSugg;
    // Reads flashState, flashStateSnapshot and flashSuggestion from their fields, so it must stay
    // after all three assignments.
    combinedState = FlowUtils.combineFlows(
            flashState,
            flashStateSnapshot,
            flashSuggestion,
            new RangeFlowCombiner(null, 5)
    );

    // Each setting's mode flow is the source, so every mode change starts the tracker flow again;
    // all three fields must be set before settingsFlow reads them.
    isoFlow = combine(isoSetting.getMode(), isoSetting.isoStateTracker);
    shutterSpeedFlow = combine(shutterSpeedSetting.getMode(), shutterSpeedSetting.shutterStateTracker);
    whiteBalanceFlow = combine(wbSetting.getMode(), wbSetting.wbFlow);

    Flow isoFlow = this.isoFlow;
    Flow shutterSpeedFlow = this.shutterSpeedFlow;
    settingsFlow = FlowUtils.combineFlows(
            isoFlow,
            shutterSpeedFlow,
            whiteBalanceFlow,
            new RangeFlowCombiner(null, 4)
    );
    // Built last because it needs both combinedState and settingsFlow; the shared result is cast
    // to Flow for the field.
    exposureFlow = (Flow) FlowUtils.combineToShared(combinedState, settingsFlow, new CoroutineLambda(null, 26));
  }

  // Switches to a flow built from the second one for every new value of the first
  public final Flow combine(Flow source, Flow other) {
    // other is captured once in the SuspendBody and reused for every value of source, for example
    // after each ISO mode change.
    return FlowUtils.transformLatest(
            source,
            new SuspendBody(null, other, 9)
    );
  }
}
