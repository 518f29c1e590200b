package app.capture

import flash.ttl.Metadata
import flash.ttl.Quavatia
import scoring.Usefulness
import java.util.UUID

/*
 * The names ExposureCaptureCoroutine reads back from the TTL information it builds
 * (TtlInfo(flashInfos, id, target, fraction) and FlashTtlInfo(id, flash, exposure, ambient, total,
 * status, energyLimits)): each is the field in the same constructor slot.
 */

/**
 * [Metadata.preflashes]. Its only producer, ExposureCaptureCoroutine, fills it with one [Quavatia] per
 * flash.
 */
@Suppress("UNCHECKED_CAST")
val Metadata.flashes: List<Quavatia> get() = preflashes as List<Quavatia>

/** [Metadata.targetCenter]: the target level. */
val Metadata.target: Double get() = targetCenter

/** [Metadata.flashLightPercent]: the flashes' share of the target. */
val Metadata.fraction: Float get() = flashLightPercent

/** [Quavatia.quavatiaId], which Quavatia's own toString prints as `id`. */
val Quavatia.id: UUID get() = quavatiaId

/** [Quavatia.darkCenter]: the ambient level. */
val Quavatia.ambient: Double get() = darkCenter

/** [Quavatia.pxCenter]: the total level. */
val Quavatia.total: Double get() = pxCenter

/** [Quavatia.usefulness]: the flash's exposure status. */
val Quavatia.status: Usefulness get() = usefulness

/** [Quavatia.flashEnergies]: each unit's energy with its upper limit. */
val Quavatia.energyLimits: List<*> get() = flashEnergies
