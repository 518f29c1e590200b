package message

import timing.Duration

/** Builds a [Pkc5Message] from the fields of a raw pkc5 frame, named as the frame reader reads them. */
fun Pkc5Message(
    time: Duration,
    samples: IntArray,
    sampleBits: Byte,
    waveformSamples: IntArray,
    timeSinceLastSample: Duration,
): Pkc5Message = Pkc5Message(time, samples, sampleBits.toInt(), waveformSamples, timeSinceLastSample)
