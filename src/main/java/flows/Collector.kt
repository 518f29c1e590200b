package flows

/** The name CameraCoroutine, CameraFetchCoroutine and ConfigurationCollector use for kotlinx.coroutines' FlowCollector. */
typealias Collector<T> = kotlinx.coroutines.flow.FlowCollector<T>
