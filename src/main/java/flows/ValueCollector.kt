package flows

/** The name settinglabel.ShutterSource uses for kotlinx.coroutines' FlowCollector. */
typealias ValueCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
