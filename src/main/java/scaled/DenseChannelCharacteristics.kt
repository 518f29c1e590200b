package scaled

/** The name ActionHandler's energy-band branch uses for [flash.characteristics.NormalChannelCharacteristics]. */
typealias DenseChannelCharacteristics = flash.characteristics.NormalChannelCharacteristics
