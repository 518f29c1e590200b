/*
 * Runs one capture from a CaptureConfiguration. It first picks a white balance source and builds
 * an exposure configuration, then takes one of two branches. The ambient branch emits the capture
 * straight away. The flash branch fires a quavatia inside a capture request, reads the ambient and
 * total levels from that frame, derives a brightness target, and solves ISO, shutter and flash
 * energy for the chosen mode. Both branches turn their exposure and energies into flash
 * parameters, a resolved white balance and metadata for the orchestrator's emitCapture, and
 * advanced flash captures then write the final settings to the orchestrator's last-capture store.
 */
package app.capture

import android.hardware.camera2.CaptureRequest
import ambient.CorrectStatus
import ambient.OverexposedStatus
import ambient.UnderexposedStatus
import camera.CameraSettings
import camera.ShutterValue
import imaging.ToneCurve
import imaging.ToneCurve.toTonemapCurve
import cameravalue.ApertureValue
import cameravalue.IsoValue
import cameravalue.shutterValueOf
import capturemetadata.EffectTtlMetadata
import capturemetadata.FixedExposureMetadata
import capturemetadata.FixedExposureTtlMetadata
import capturemetadata.FlashTtlMetadata
import capturemetadata.ManualAmbientMetadata
import capturemetadata.ManualEnergyTtlMetadata
import capturemetadata.SimpleAmbientMetadata
import capturemetadata.SimpleTtlMetadata
import camera.capture3.TtlMetadata
import capturesettings.AdvancedConfiguration
import capturesettings.AdvancedWbConfig
import capturesettings.AmbientExposureConfig
import capturesettings.AutoSetting
import capturesettings.AutoWbSource
import app.colorconfig.CaptureConfiguration
import capturesettings.ExposureConfiguration
import capturesettings.FlashExposureConfig
import capturesettings.ManualSetting
import capturesettings.ManualWbSource
import capturesettings.PresetWbSource
import capturesettings.SimpleConfiguration
import capturesettings.SimpleWbConfig
import capturesettings.WbSource
import com.renrirel.ttl.FeatureTtl
import exposurevalue.Exposure
import flashenergy.Energy
import flashmode.DEFAULT_ISO_RANGE
import flashmode.DEFAULT_SHUTTER_RANGE
import flashmode.Effect
import flashmode.EffectMode
import flashmode.FixedExposureMode
import flashmode.FlashSolution
import flashmode.ManualEnergyMode
import flashmode.solve
import interval.BoundedRange
import app.logging.LogLevel
import app.logging.FeatureLogger
import measuring.flashStatus
import rangeutil.intersect
import request.RequestBuilder
import snapshot.currentCapabilities
import snapshot.currentExposure
import timespan.TimeSpan
import ttl.FlashGroup
import ttl.FlashTtlInfo
import ttl.PreflashRequest
import ttl.TtlInfo
import whitebalance.wbChannels
import kotlin.math.log2
import kotlin.math.pow

/**
 * Keeps only the orchestrator and one capture's settings; the factories, session, calculator and
 * stores that capture() reads and writes are all reached through the orchestrator.
 */
class ExposureCaptureCoroutine(
    private val orchestrator: CaptureOrchestrator,
    private val captureSettings: CaptureConfiguration,
) {

    /**
     * The steps run in a fixed order because both branches need the white balance source when they
     * build flash parameters. The call suspends on the quavatia capture in the flash branch.
     */
    suspend fun capture() {
        // White balance source for the configured flashes
        val ambientWb = orchestrator.wbSourceFactory.cameraState.ambientWb.value
        // Reduces either configuration kind to just its flash list and white balance fields, so
        // the next when can branch on the WB config alone.
        val wbConfig = when (captureSettings) {
            is SimpleConfiguration -> SimpleWbConfig(captureSettings.flashes, captureSettings.wbPreset)
            is AdvancedConfiguration -> AdvancedWbConfig(captureSettings.flashes, captureSettings.flashWb, captureSettings.wb)
        }
        // A simple configuration with no flashes gets a manual source with no flash entries and
        // automatic ambient WB; otherwise its preset is applied to channels derived from the
        // flashes. An advanced configuration uses AutoWbSource only when at least one flash WB
        // entry and the ambient WB are both AutoSetting. Any other mix, including an empty flashWb
        // list, falls to ManualWbSource.
        val wbSource: WbSource = when (wbConfig) {
            is SimpleWbConfig ->
                if (wbConfig.flashes.isEmpty()) {
                    ManualWbSource(emptyList(), ambientWb, AutoSetting())
                } else {
                    PresetWbSource(wbChannels(wbConfig.flashes), wbConfig.wbPreset, ambientWb)
                }
            is AdvancedWbConfig ->
                if (wbConfig.flashWb.any { it is AutoSetting<*> } && wbConfig.wb is AutoSetting<*>) {
                    AutoWbSource(wbChannels(wbConfig.flashes), wbConfig.flashWb, ambientWb)
                } else {
                    ManualWbSource(wbConfig.flashWb, ambientWb, wbConfig.wb)
                }
        }

        // Exposure configuration derived from the capture settings
        val configFactory = orchestrator.exposureConfigFactory
        // With flashes, the mix of automatic and manual settings picks the path. All manual goes
        // to ambientConfiguration, auto energies with manual ISO and shutter use
        // FixedExposureMode, other auto energies use EffectMode, and manual energies with any
        // automatic ISO or shutter use ManualEnergyMode.
        val exposureConfig: ExposureConfiguration = when (captureSettings) {
            is SimpleConfiguration ->
                if (captureSettings.flashes.isEmpty()) {
                    // Without flashes, a simple capture leaves ISO and shutter automatic and
                    // passes an empty manual energy list.
                    configFactory.ambientConfiguration(
                        emptyList(),
                        ManualSetting(emptyList()),
                        AutoSetting(),
                        AutoSetting(),
                        configFactory.exposureCompensation(),
                    )
                } else {
                    // Simple flash captures always use EffectMode, with the effect taken by index
                    // from Effect.values(); an index outside that array throws.
                    FlashExposureConfig(
                        captureSettings.flashes,
                        EffectMode(Effect.values()[captureSettings.effect]),
                        configFactory.exposureCompensation(),
                        currentExposure(configFactory.cameraSettings),
                        currentCapabilities(configFactory.capabilities),
                    )
                }
            is AdvancedConfiguration -> {
                val energies = captureSettings.energies
                val iso = captureSettings.iso
                val shutter = captureSettings.shutter
                // Without flashes, the advanced ISO and shutter settings pass through unchanged,
                // whether automatic or manual.
                if (captureSettings.flashes.isEmpty()) {
                    configFactory.ambientConfiguration(
                        emptyList(),
                        ManualSetting(emptyList()),
                        iso,
                        shutter,
                        configFactory.exposureCompensation(),
                    )
                } else if (energies is ManualSetting<*> && iso is ManualSetting<*> && shutter is ManualSetting<*>) {
                    // With every value manual, the same ambientConfiguration call as the no-flash
                    // case is used, now carrying the flashes and their manual energies, so nothing
                    // is metered or solved.
                    configFactory.ambientConfiguration(
                        captureSettings.flashes,
                        energies,
                        iso,
                        shutter,
                        configFactory.exposureCompensation(),
                    )
                } else if (energies is AutoSetting<*> && iso is ManualSetting<*> && shutter is ManualSetting<*>) {
                    val isoSetting = iso as? ManualSetting<*>
                    val shutterSetting = shutter as? ManualSetting<*>
                    require(isoSetting != null)
                    require(shutterSetting != null)
                    // Combines the manual ISO and shutter with the aperture currently in the
                    // camera settings. Later only flash energy is solved for this mode.
                    val fixedExposure = Exposure(
                        (isoSetting.value as IsoValue).value,
                        (shutterSetting.value as ShutterValue).duration,
                        configFactory.cameraSettings.value.aperture.value,
                    )
                    FlashExposureConfig(
                        captureSettings.flashes,
                        FixedExposureMode(fixedExposure),
                        configFactory.exposureCompensation(),
                        currentExposure(configFactory.cameraSettings),
                        currentCapabilities(configFactory.capabilities),
                    )
                } else if (energies is AutoSetting<*>) {
                    // Each value stays null when its setting is automatic. In EffectMode a null
                    // lets the solution step search the quavatia limits, while a value pins the
                    // range to that single value.
                    val isoValue = ((iso as? ManualSetting<*>)?.value as IsoValue?)?.value
                    val shutterDuration = ((shutter as? ManualSetting<*>)?.value as ShutterValue?)?.duration
                    FlashExposureConfig(
                        captureSettings.flashes,
                        EffectMode(iso = isoValue, shutter = shutterDuration),
                        configFactory.exposureCompensation(),
                        currentExposure(configFactory.cameraSettings),
                        currentCapabilities(configFactory.capabilities),
                    )
                } else {
                    // Reached only with manual energies and at least one of ISO or shutter
                    // automatic. Any other energies setting fails this require.
                    val energiesSetting = energies as? ManualSetting<*>
                    require(energiesSetting != null)
                    val isoValue = ((iso as? ManualSetting<*>)?.value as IsoValue?)?.value
                    val shutterDuration = ((shutter as? ManualSetting<*>)?.value as ShutterValue?)?.duration
                    FlashExposureConfig(
                        captureSettings.flashes,
                        ManualEnergyMode(energiesSetting.value as List<Energy>, isoValue, shutterDuration),
                        configFactory.exposureCompensation(),
                        currentExposure(configFactory.cameraSettings),
                        currentCapabilities(configFactory.capabilities),
                    )
                }
            }
        }

        when (exposureConfig) {
            is AmbientExposureConfig -> {
                // An ambient capture fires any flashes at fraction 1.0 with the configured
                // energies, and no quavatia or metering happens.
                val flashParameters = orchestrator.flashParameters(
                    exposureConfig.exposure,
                    exposureConfig.flashes,
                    wbSource,
                    exposureConfig.energies,
                    1.0f,
                )
                // Resolved with the same parameters and fraction as the flashes, so the white
                // balance matches the flash settings.
                val wb = wbSource.resolve(flashParameters, 1.0f)
                // Records what the user fixed: nothing for a simple capture, the manual ISO and
                // shutter (null when automatic) for advanced captures without flashes, and the
                // configuration's exposure for all-manual flash captures.
                val metadata = when (captureSettings) {
                    is SimpleConfiguration -> SimpleAmbientMetadata
                    is AdvancedConfiguration ->
                        if (captureSettings.flashes.isEmpty()) {
                            // The nullable casts let a null from manualValue reach the metadata as
                            // a missing value.
                            val iso = orchestrator.manualValue(captureSettings.iso) as IsoValue?
                            val shutter = orchestrator.manualValue(captureSettings.shutter) as ShutterValue?
                            ManualAmbientMetadata(iso?.value, shutter?.duration)
                        } else {
                            FixedExposureMetadata(exposureConfig.exposure.iso, exposureConfig.exposure.shutter)
                        }
                }
                orchestrator.emitCapture(exposureConfig.exposure, wb, exposureConfig.flashes, flashParameters, metadata)
            }
            is FlashExposureConfig -> {
                // Ambient exposure used for the quavatia
                val restrictionsProvider = orchestrator.flashDurationRestrictionsProvider
                val flashUnits = exposureConfig.flashes.map { it.unit }
                val mode = exposureConfig.mode
                // FlashGroup and the quavatia both need at least one unit, so an empty list fails
                // fast here.
                require(flashUnits.isNotEmpty()) { "At least one flash channel is required" }
                // Besides being passed on with the quavatia request, the group supplies the energy
                // range that bounds the ambient search at fraction 1.0.
                val flashGroup = FlashGroup(restrictionsProvider, flashUnits, mode)
                val ttlCalculator = orchestrator.ttlCalculator
                val ambientExposure = exposureConfig.ambientExposure
                val capabilities = exposureConfig.capabilities
                val ambientSolver = ttlCalculator.ambientSolver
                // Each search range is the solver's own range cut down to what the camera
                // capabilities report.
                val ambientIsoRange = intersect(ambientSolver.isoRange, capabilities.isoRange)
                val ambientShutterRange = intersect(ambientSolver.shutterRange, capabilities.shutterRange)
                // Squared aperture is reused in the search lambdas below, so it is computed once.
                val apertureSquared = ambientExposure.aperture.pow(2)
                // The ambient level is aperture squared over shutter times ISO. For example, f/2
                // with a shutter of 0.01 and ISO 100 gives 4 / 1 = 4, and a brighter setting gives
                // a smaller value.
                val ambientLevel = apertureSquared / (ambientExposure.shutter.toDouble(4) * ambientExposure.iso)
                FeatureLogger.instance.logAll(FeatureTtl.instance, LogLevel.Debug) {
                    "Ambient search: iso $ambientIsoRange, shutter $ambientShutterRange, ambient $ambientExposure"
                }
                // The last two lambdas map a candidate ISO and shutter to the same level formula
                // and to its ratio against ambientLevel, so a candidate equal to the ambient
                // exposure gives a ratio of 1. Energy bounds for each shutter come from
                // flashGroup.
                val ambientResult = ambientSolver.searcher.find(
                    { it },
                    ambientIsoRange,
                    ambientShutterRange,
                    { level -> level / ambientLevel },
                    { shutter -> flashGroup.energyRange(shutter, 1.0) },
                    { iso, shutter -> apertureSquared / (shutter.toDouble(4) * iso) },
                    { iso, shutter -> apertureSquared / (shutter.toDouble(4) * iso) / ambientLevel },
                )
                val quavatiaShutter = ambientResult.shutter
                val quavatiaIso = ambientResult.iso
                val quavatiaEnergy = ambientResult.energy
                FeatureLogger.instance.logAll(FeatureTtl.instance, LogLevel.Debug) {
                    "Quavatia: energy $quavatiaEnergy for $flashGroup, shutter $quavatiaShutter, iso $quavatiaIso, ambient $ambientLevel"
                }
                // Only ISO is clamped to the camera range; the shutter is used as the search
                // returned it.
                val quavatiaExposure = ambientExposure.copy(
                    iso = quavatiaIso.coerceIn(capabilities.isoRange),
                    shutter = quavatiaShutter,
                )
                // Bundles the calculator, both exposures, the quavatia energy, the group and the
                // capabilities for fireQuavatia inside the capture block.
                val quavatiaRequest = PreflashRequest(
                    ttlCalculator,
                    quavatiaExposure,
                    quavatiaEnergy,
                    ambientExposure,
                    flashGroup,
                    capabilities,
                    null,
                )
                val captureSession = orchestrator.captureSession
                // The request uses the quavatia ISO and shutter, matching quavatiaExposure, and
                // not the ambient exposure.
                val requestBuilder = RequestBuilder(quavatiaExposure.iso, shutterValueOf(quavatiaExposure.shutter))
                // A fixed contrast curve is used so the quavatia frame's brightness reflects scene
                // light rather than an adaptive tone map. The metering depends on that.
                requestBuilder.set(CaptureRequest.TONEMAP_MODE, CaptureRequest.TONEMAP_MODE_CONTRAST_CURVE)
                requestBuilder.set(CaptureRequest.TONEMAP_CURVE, toTonemapCurve(ToneCurve.DEFAULT))
                // The quavatia is fired from inside the capture block, so the flash and the frame
                // belong to the same request. Everything after this depends on
                // quavatiaResult.input.
                val quavatiaResult = captureSession.capture(requestBuilder, { it }) {
                    orchestrator.fireQuavatia(quavatiaRequest, quavatiaExposure, exposureConfig, wbSource)
                }

                // Target level from the measured ambient light
                val compensation = exposureConfig.compensation
                // Everything after this point reads from this input: both exposures, the
                // measurement, the limits, the group and the searcher.
                val ttlInput = quavatiaResult.input
                // The ambient reading was taken at the quavatia exposure, so it is rescaled by
                // 2^(EV difference) to the ambient exposure. A difference of 1 EV doubles the
                // reading, so 40 becomes 80.
                val measuredLevel = 2.0.pow(ttlInput.quavatiaExposure.ev - ttlInput.ambientExposure.ev) *
                    ttlInput.measurement.ambient
                // Maps the measured level to a target level. Readings up to 30 become 60, and
                // readings from 30 to 90 are raised by 2^((90 - m) * 0.017), so 50 becomes about
                // 80 and 90 stays 90. Readings from 90 to 130 are kept, and anything above 130 is
                // capped at 130.
                val targetLevel = when {
                    measuredLevel <= 30.0 -> 60.0
                    measuredLevel <= 90.0 -> 2.0.pow((90 - measuredLevel) * 0.017) * measuredLevel
                    measuredLevel > 130.0 -> 130.0
                    else -> measuredLevel
                }
                // Compensation is in EV: +1 doubles the target level, so 80 becomes 160, and -1
                // halves it.
                val target = 2.0.pow(compensation) * targetLevel
                FeatureLogger.instance.logAll(FeatureTtl.instance, LogLevel.Debug) {
                    "Measured $measuredLevel, compensation $compensation, target level $targetLevel, target $target"
                }

                // Every mode begins with the same check: when flash light above ambient is under
                // 0.5, the flash share can't be scaled from the measurement, and a fallback
                // exposure is used with group energies taken from the top of the group's energy
                // range at that shutter.
                val solution = when (mode) {
                    is EffectMode -> {
                        val effect = mode.effect
                        val iso = mode.iso
                        val shutter = mode.shutter
                        // A manual ISO or shutter collapses its range to a single value. Otherwise
                        // the limits reported by the quavatia are intersected with the defaults.
                        val isoRange = if (iso != null) iso..iso else intersect(ttlInput.limits.isoRange, DEFAULT_ISO_RANGE)
                        val shutterRange = if (shutter != null) shutter..shutter else intersect(ttlInput.limits.shutterRange, DEFAULT_SHUTTER_RANGE)
                        val group = ttlInput.flashGroup
                        val quavatiaEnergyValue = ttlInput.quavatiaEnergy().value
                        val measuredExposure = ttlInput.quavatiaExposure
                        FeatureLogger.instance.logAll(FeatureTtl.instance, LogLevel.Debug) { "Effect $effect: target $target, iso $iso, shutter $shutter" }
                        val measurement = ttlInput.measurement
                        val total = measurement.total
                        val ambient = measurement.ambient
                        if (total - ambient < 0.5) {
                            FeatureLogger.instance.logAll(FeatureTtl.instance, LogLevel.Debug) { "Flash contribution too low, using the ambient exposure" }
                            val fallbackExposure = ttlInput.ambientExposure
                            // The cast requires the group's energy range at this shutter to be a
                            // BoundedRange, and fails otherwise.
                            val energies = group.energies((group.energyRange(fallbackExposure.shutter, 1.0) as BoundedRange).upper)
                            FlashSolution(fallbackExposure, energies)
                        } else {
                            // Avoid dividing by a zero ambient level
                            val ambientValue = if (ambient < 1e-06) 1e-06 else ambient
                            // Ambient light per unit of shutter * iso, measured at the quavatia
                            // exposure. Multiplying it by a candidate's shutter * iso predicts
                            // that candidate's ambient level.
                            val ambientPerExposure = ambientValue / (measuredExposure.shutter.toDouble(4) * measuredExposure.iso)
                            val flashMeasurement = ttlInput.measurement
                            // Flash light per unit of iso * energy, taken from the quavatia minus
                            // ambient. For example, total 80 with ambient 20 at ISO 100 and energy
                            // 2 gives 60 / 200 = 0.3.
                            val flashPerEnergy = (flashMeasurement.total - flashMeasurement.ambient) / (measuredExposure.iso * quavatiaEnergyValue)
                            // Gives the energy needed to supply a remaining level at a candidate
                            // ISO. With 0.3 per ISO times energy, 60 remaining at ISO 100 needs 60
                            // / 30 = 2.
                            val flashEnergy = { candidateIso: Int, remaining: Double ->
                                Energy(remaining / (candidateIso * flashPerEnergy))
                            }
                            // Gives the target minus the ambient level predicted for a candidate.
                            // With 20 per unit of shutter times ISO, ISO 200 at 0.01 predicts 40,
                            // so a target of 100 leaves 60.
                            val ambientRemainder = { candidateIso: Int, candidateShutter: TimeSpan ->
                                target - candidateIso * candidateShutter.toDouble(4) * ambientPerExposure
                            }
                            val groupEnergies = { energy: Energy -> group.energies(energy) }
                            // Effects are chosen by ordinal. Ordinal 0 solves with a last argument
                            // of 0.0 and ordinal 2 with 32.0. Ordinal 1 first solves with 32.0,
                            // then solves again with half the log2 of that result's flash level
                            // over its ambient level; a flash level four times the ambient gives
                            // 1.0.
                            val result = when (effect.ordinal) {
                                0 -> solve(ambientPerExposure, flashPerEnergy, ttlInput, isoRange, shutterRange, groupEnergies, ambientRemainder, flashEnergy, 0.0)
                                1 -> {
                                    val balanced = solve(ambientPerExposure, flashPerEnergy, ttlInput, isoRange, shutterRange, groupEnergies, ambientRemainder, flashEnergy, 32.0)
                                    val balancedIso = balanced.iso
                                    val balancedAmbient = balanced.shutter.toDouble(4) * (balancedIso * ambientPerExposure)
                                    solve(
                                        ambientPerExposure, flashPerEnergy, ttlInput, isoRange, shutterRange, groupEnergies, ambientRemainder, flashEnergy,
                                        log2((balanced.iso * flashPerEnergy * balanced.energy.value + balancedAmbient - balancedAmbient) / balancedAmbient) / 2.0,
                                    )
                                }
                                2 -> solve(ambientPerExposure, flashPerEnergy, ttlInput, isoRange, shutterRange, groupEnergies, ambientRemainder, flashEnergy, 32.0)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val solvedShutter = result.shutter
                            val solvedIso = result.iso
                            val solvedEnergy = result.energy
                            // ISO is clamped to the quavatia limits even when the mode pinned a
                            // manual ISO; the shutter is used as solved.
                            val solvedExposure = measuredExposure.copy(
                                iso = solvedIso.coerceIn(ttlInput.limits.isoRange),
                                shutter = solvedShutter,
                            )
                            // Per-unit energies are derived from the single solved energy by the
                            // group.
                            val energies = group.energies(solvedEnergy)
                            FeatureLogger.instance.logAll(FeatureTtl.instance, LogLevel.Debug) {
                                "Effect solution: iso $solvedIso, shutter $solvedShutter, energy $solvedEnergy for $group " +
                                    "(ambient $ambientPerExposure, flash $flashPerEnergy, iso range $isoRange, shutter range $shutterRange, target $target)"
                            }
                            FlashSolution(solvedExposure, energies)
                        }
                    }
                    is ManualEnergyMode -> {
                        val energies = mode.energies
                        val iso = mode.iso
                        val shutter = mode.shutter
                        val measurement = ttlInput.measurement
                        // The fallback ignores the manual energies and takes the top of the
                        // group's energy range, just as the effect fallback does.
                        if (measurement.total - measurement.ambient < 0.5) {
                            FeatureLogger.instance.logAll(FeatureTtl.instance, LogLevel.Debug) { "Flash contribution too low, using the ambient exposure with manual energies" }
                            val fallbackExposure = ttlInput.ambientExposure
                            val group = ttlInput.flashGroup
                            val fallbackEnergies = group.energies((group.energyRange(fallbackExposure.shutter, 1.0) as BoundedRange).upper)
                            FlashSolution(fallbackExposure, fallbackEnergies)
                        } else {
                            // Unlike the effect modes, the unset ranges here use the quavatia
                            // limits without the default ranges.
                            val isoRange = if (iso != null) iso..iso else ttlInput.limits.isoRange
                            val shutterRange = if (shutter != null) shutter..shutter else ttlInput.limits.shutterRange
                            val group = ttlInput.flashGroup
                            val ambient = ttlInput.measurement.ambient
                            val measuredExposure = ttlInput.quavatiaExposure
                            // Same per-unit rates as in the effect branch: ambient per shutter
                            // times ISO, and flash per ISO times energy.
                            val ambientPerExposure = ambient / (measuredExposure.shutter.toDouble(4) * measuredExposure.iso)
                            val flashMeasurement = ttlInput.measurement
                            val flashPerEnergy = (flashMeasurement.total - flashMeasurement.ambient) /
                                (ttlInput.quavatiaExposure.iso * ttlInput.quavatiaEnergy().value)
                            val flashEnergy = { candidateIso: Int, remaining: Double ->
                                Energy(remaining / (candidateIso * flashPerEnergy))
                            }
                            val ambientRemainder = { candidateIso: Int, candidateShutter: TimeSpan ->
                                target - candidateIso * candidateShutter.toDouble(4) * ambientPerExposure
                            }
                            // Scales every manual energy by one factor, so their ratios are kept;
                            // energies 2 and 4 at scale 0.5 become 1 and 2.
                            val relativeEnergies = { scale: Double -> energies.map { Energy(it.value * scale) } }
                            // Group energies for a scale are derived from the largest scaled
                            // energy, so that energy sets the level for the whole group.
                            val groupEnergies = { scale: Double -> group.energies(relativeEnergies(scale).max()) }
                            FeatureLogger.instance.logAll(FeatureTtl.instance, LogLevel.Debug) { "Manual energies $energies: target $target, iso $iso, shutter $shutter" }
                            // Uses the searcher carried by the quavatia input, with the manual or
                            // limit ranges and with the scaling lambdas in place of the ambient
                            // search's ones.
                            val result = ttlInput.searcher.find(
                                { it },
                                isoRange,
                                shutterRange,
                                relativeEnergies,
                                groupEnergies,
                                ambientRemainder,
                                flashEnergy,
                            )
                            val solvedShutter = result.shutter
                            val solvedIso = result.iso
                            val solvedEnergy = result.energy
                            // As in the effect branch, only ISO is clamped to the quavatia limits.
                            val solvedExposure = ttlInput.quavatiaExposure.copy(
                                iso = solvedIso.coerceIn(ttlInput.limits.isoRange),
                                shutter = solvedShutter,
                            )
                            val flashEnergies = group.energies(solvedEnergy)
                            FeatureLogger.instance.logAll(FeatureTtl.instance, LogLevel.Debug) {
                                "Manual energy solution: iso $solvedIso, shutter $solvedShutter, energy $solvedEnergy for $group " +
                                    "(ambient $ambientPerExposure, flash $flashPerEnergy, iso range $isoRange, shutter range $shutterRange)"
                            }
                            FlashSolution(solvedExposure, flashEnergies)
                        }
                    }
                    is FixedExposureMode -> {
                        val fixedExposure = mode.exposure
                        val measurement = ttlInput.measurement
                        val total = measurement.total
                        val ambient = measurement.ambient
                        // The fallback keeps the fixed exposure and uses the top of the energy
                        // range at the fixed shutter.
                        if (total - ambient < 0.5) {
                            FeatureLogger.instance.logAll(FeatureTtl.instance, LogLevel.Debug) { "Flash contribution too low, using the fixed exposure" }
                            val energyRange = ttlInput.flashGroup.energyRange(fixedExposure.shutter, 1.0)
                            val energies = ttlInput.flashGroup.energies((energyRange as BoundedRange).upper)
                            FlashSolution(fixedExposure, energies)
                        } else {
                            // With exposure fixed, only energy is solved. The ambient level is
                            // scaled from the quavatia exposure to the fixed ISO and shutter.
                            val ambientAtIso = ambient * fixedExposure.iso
                            // The ambient level is scaled to the fixed ISO and shutter. With
                            // ambient 20 measured at ISO 100 and 0.01, a fixed ISO 200 and 0.02
                            // gives 20 * 200 * 0.02 / (0.01 * 100) = 80.
                            val ambientAtExposure = fixedExposure.shutter.toDouble(4) * ambientAtIso
                            val measuredExposure = ttlInput.quavatiaExposure
                            val ambientShare = ambientAtExposure / (measuredExposure.shutter.toDouble(4) * measuredExposure.iso)
                            val flashMeasurement = ttlInput.measurement
                            // The flash rate is rescaled to the fixed ISO. With 60 of flash light
                            // at ISO 100 and energy 2, a fixed ISO 200 gives 60 * 200 / 200 = 60
                            // per unit of energy.
                            val flashPerEnergy = (flashMeasurement.total - flashMeasurement.ambient) * fixedExposure.iso /
                                (ttlInput.quavatiaExposure.iso * ttlInput.quavatiaEnergy().value)
                            // Covers the part of the target left after ambient: with target 200
                            // and ambient 80, (200 - 80) / 60 = 2. A target below the ambient
                            // share gives a negative value, which the clamp below pulls into
                            // range.
                            val requiredEnergy = Energy((target - ambientShare) / flashPerEnergy)
                            val energyRange = ttlInput.flashGroup.energyRange(fixedExposure.shutter, 1.0)
                            // Clamped into the group's energy range at the fixed shutter, so the
                            // result may fall short of or exceed the target.
                            val energy = requiredEnergy.coerceIn(energyRange)
                            val energies = ttlInput.flashGroup.energies(energy)
                            FeatureLogger.instance.logAll(FeatureTtl.instance, LogLevel.Debug) {
                                "Fixed exposure $fixedExposure: ambient $ambientShare, flash $flashPerEnergy, " +
                                    "required $requiredEnergy, target $target, range $energyRange, energy $energy"
                            }
                            FlashSolution(fixedExposure, energies)
                        }
                    }
                }

                val finalExposure = solution.exposure
                val solvedEnergies = solution.energies
                // Uses the final exposure of whichever mode or fallback produced the solution,
                // scaling the quavatia ambient reading to that ISO and shutter.
                val ambientAtFinal = ttlInput.measurement.ambient * finalExposure.iso
                val ambientScaled = finalExposure.shutter.toDouble(4) * ambientAtFinal
                val measuredExposure = ttlInput.quavatiaExposure
                // Share of the target that the flashes have to provide
                val flashFraction = (1.0f - (ambientScaled / (measuredExposure.shutter.toDouble(4) * measuredExposure.iso) / target).toFloat())
                    .coerceIn(0f..1f)

                // Builds one FlashTtlInfo per quavatia measurement, each with its own levels and
                // status and the energies derived from that measurement's quavatia energy.
                val flashInfos = quavatiaResult.measurements.map { flashMeasurement ->
                    val id = flashMeasurement.id
                    val flash = flashMeasurement.flash
                    val exposure = quavatiaResult.input.quavatiaExposure
                    val ambient = flashMeasurement.ambient
                    val total = flashMeasurement.total
                    val status = flashStatus(flashMeasurement)
                    val input = quavatiaResult.input
                    val group = input.flashGroup
                    val measuredEnergy = flashMeasurement.quavatia.energy
                    val shutterSpeed = input.quavatiaExposure.shutter
                    // Restrictions are taken at the quavatia shutter, not at the final one,
                    // because the limits describe the quavatia that was fired.
                    val restrictions = group.restrictionsProvider.restrictions(shutterSpeed)
                    val unitEnergies = group.energies(measuredEnergy)
                    // Each unit's energy is paired with the upper limit that unit allows at the
                    // quavatia shutter speed.
                    val energyLimits = group.units.zip(unitEnergies) { unit, unitEnergy ->
                        unitEnergy to (unit.energyLimits(restrictions) as BoundedRange).upper
                    }
                    FlashTtlInfo(id, flash, exposure, ambient, total, status, energyLimits)
                }
                // Bundles the per-flash infos with the measurement id, the target and the flash
                // fraction.
                val ttlInfo = TtlInfo(flashInfos, ttlInput.measurement.id, target, flashFraction)

                // This is the same call as in the ambient branch, but with the solved exposure and
                // energies and the computed fraction instead of 1.0.
                val flashParameters = orchestrator.flashParameters(
                    finalExposure,
                    exposureConfig.flashes,
                    wbSource,
                    solvedEnergies,
                    flashFraction,
                )
                // Resolved with the computed fraction, so the white balance follows the flash
                // share of the target.
                val wb = wbSource.resolve(flashParameters, flashFraction)

                val ttlMetadata = TtlMetadata(
                    ttlInfo.flashes.map { info ->
                        val statusCode = when (info.status) {
                            is UnderexposedStatus -> 2
                            is OverexposedStatus -> 3
                            is CorrectStatus -> 1
                        }
                        FlashTtlMetadata(info.id, info.exposure, info.ambient, info.total, statusCode, info.energyLimits)
                    },
                    ttlInfo.target,
                    ttlInfo.fraction,
                )
                // Simple captures record the effect index and WB preset. Advanced captures record
                // the mode's ISO and shutter (null when automatic) or the fixed exposure, together
                // with the TTL metadata.
                val metadata = when (captureSettings) {
                    is SimpleConfiguration -> SimpleTtlMetadata(captureSettings.effect, captureSettings.wbPreset, ttlMetadata)
                    is AdvancedConfiguration -> when (val flashMode = exposureConfig.mode) {
                        is EffectMode -> EffectTtlMetadata(flashMode.iso, flashMode.shutter, ttlMetadata)
                        is ManualEnergyMode -> ManualEnergyTtlMetadata(flashMode.iso, flashMode.shutter, ttlMetadata)
                        is FixedExposureMode -> FixedExposureTtlMetadata(flashMode.exposure.iso, flashMode.exposure.shutter, ttlMetadata)
                    }
                }
                orchestrator.emitCapture(finalExposure, wb, exposureConfig.flashes, flashParameters, metadata)

                // Remember the settings of an advanced capture
                if (captureSettings !is SimpleConfiguration) {
                    val lastCapture = orchestrator.lastCaptureStore
                    val flashes = exposureConfig.flashes
                    val lastCamera = lastCapture.camera
                    // The final solved exposure is stored as ISO, shutter and aperture values, not
                    // the configured settings.
                    lastCamera.settings = CameraSettings(
                        IsoValue(finalExposure.iso),
                        shutterValueOf(finalExposure.shutter),
                        ApertureValue(finalExposure.aperture),
                    )
                    // The stored white balance is the one resolved with the computed flash
                    // fraction.
                    lastCamera.wb = wb
                    val lastFlashes = lastCapture.flashes
                    // zip pairs flashes and parameters by position and stops at the shorter list.
                    // Entries are keyed by flash id, so a repeated id keeps the values of its last
                    // pair.
                    flashes.zip(flashParameters) { flash, parameters ->
                        lastFlashes.temperatures[flash.id] = parameters.temperature
                        lastFlashes.energies[flash.id] = parameters.energy
                    }
                }
            }
        }
    }

}
