/*
 * Builds the preview-related flows from several injected settings objects in its constructor, then
 * only exposes them through final fields. Auto exposure, session exposure and flash availability
 * are wrapped in DelayedCollector with variants 0, 1 and 2. The white-balance mode and the capture
 * controller's exposure each feed a transformLatest stage. The cached capture-mode state drives
 * previewMode, a StateFlow shared in the given scope, and combined pairs the flash setting with
 * the wrapped availability flow through NegateLambda.
 */
package app.collect;


import app.camera3.AutoWhiteBalance;
import app.camera3.PreviewSettings;
import app.camera3.PreviewSettingsSource;

import app.coroutine2.CaptureModeSetting;
import app.coroutine2.FlashDependencies;
import app.coroutine2.FlashStateHolder;

import app.mode.CaptureController;

import imaging.ToneCurve;


import exposure.ExposureSetting;
import exposure.ModeLauncher;
import exposure.WhiteBalanceControl;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class ExposureFlowProcessor implements PreviewSettingsSource {
    public final Flow whiteBalanceFlow;
    public final Flow dynamicState;
    public final StateFlow previewMode;
    public final Flow combined;
    public final Flow source;
    public final MutableStateFlow cached;
    public final DelayedCollector exposureFlow;
    public final DelayedCollector isoFlow;
    public final DelayedCollector exposureCompensation;

    public ExposureFlowProcessor(FlashDependencies toneMapProvider, CaptureModeSetting captureModeSetting, ExposureSetting exposureSetting, CaptureController previewModeSetting, FlashStateHolder exposureCompensationSetting, WhiteBalanceControl wbSetting, CoroutineScope scope) {
        // Each argument is checked for null before any flow is built, so a missing dependency
        // fails here rather than later inside a collector.
        Intrinsics.checkNotNullParameter(toneMapProvider, "toneMapProvider");
        Intrinsics.checkNotNullParameter(captureModeSetting, "captureModeSetting");
        Intrinsics.checkNotNullParameter(exposureSetting, "exposureSetting");
        Intrinsics.checkNotNullParameter(previewModeSetting, "previewModeSetting");
        Intrinsics.checkNotNullParameter(exposureCompensationSetting, "exposureCompensationSetting");
        Intrinsics.checkNotNullParameter(wbSetting, "wbSetting");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.cached = captureModeSetting.stateFlow;
        this.exposureFlow = new DelayedCollector(exposureSetting.autoExposure, 0);
        this.isoFlow = new DelayedCollector(exposureSetting.sessionExposure, 1);
        this.whiteBalanceFlow = FlowKt.transformLatest(wbSetting.getMode(), new ModeLauncher(null, wbSetting, 1));
        this.source = toneMapProvider.flashSetting;
        this.exposureCompensation = new DelayedCollector(exposureCompensationSetting.availabilityFlow, 2);
        Objects.requireNonNull(ToneCurve.Companion);
        // Because stateIn starts eagerly, it begins collecting in scope immediately, so
        // previewMode has a value from construction on. Until the first transformed capture-mode
        // state arrives, it holds PreviewSettings with ToneCurve.DEFAULT, offset 0.0 and
        // AutoWhiteBalance. distinctUntilChanged drops consecutive equal settings. transformLatest
        // cancels the work for an older mode when a newer one arrives.
        this.previewMode = (StateFlow) FlowKt.stateIn(FlowKt.distinctUntilChanged(FlowKt.transformLatest(this.cached, new StateCollector(null, this, 0))), scope, SharingStarted.Companion.getEagerly(), new PreviewSettings(ToneCurve.DEFAULT, 0.0d, AutoWhiteBalance.INSTANCE));
        this.dynamicState = FlowKt.transformLatest(previewModeSetting.exposure, new StateCollector(null, this, 1));
        // combine emits only after both source and exposureCompensation have produced a value, and
        // then again whenever either changes. NegateLambda variant 1 builds each result.
        this.combined = FlowKt.combine(this.source, this.exposureCompensation, new NegateLambda(null, 1));
    }
}
