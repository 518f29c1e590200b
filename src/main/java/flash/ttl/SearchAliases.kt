package flash.ttl

// The names the preflash search (SearchSession, ProcessEmitter) gives to the TTL classes.

/** The flashes' energy model: energy range at a shutter speed and each flash's share of an energy. */
typealias EnergySolver = FlashEnergyModel

/** Everything the final TTL solve needs, with the quavatia the search settled on. */
typealias TtlCalculation = TtlInput

/** The search's result: the TTL input for the chosen quavatia and every quavatia measured. */
typealias SearchOutcome = QuavatiaOutcome
