package eventloop

import queue.CircularQueue

/**
 * Base class for event loops that run queued tasks and count the uses registered on them.
 */
public abstract class EventLoop : EventLoopBase() {
    public companion object {
        public const val DEFAULT_MASK: Int = 0
    }


    /** Set once a confined use is registered; the loop then shuts down when no uses remain. */
    public var shutdownRequested: Boolean = false

    /** Weighted count of uses: each unconfined use adds 2^32, each other use adds 1. */
    public var useCount: Long = 0L

    /** Ring buffer of tasks waiting to run. */
    public var queue: CircularQueue? = null

    /** Weight that one use adds to [useCount]. */
    public fun delta(unconfined: Boolean): Long = if (unconfined) 4294967296L else 1L

    /** Returns true if at least one unconfined use is registered. */
    public fun isUnconfined(): Boolean = useCount >= delta(true)

    public abstract fun getNextTime(): Long

    public abstract fun shutdown()

    public abstract fun thread(): Thread

    /** Registers one use; a confined use also marks the loop for shutdown once it is unused. */
    public fun incrementUseCount(unconfined: Boolean) {
        val delta = delta(unconfined)
        useCount += delta
        if (unconfined) return
        shutdownRequested = true
    }

    /** Passes [continuation] on to the shared scheduler. */
    public open fun executeScheduledResume(
        delayNanos: Long,
        continuation: ExposureController
    ) {
        CalibrationCoroutine.Delay.schedule(delayNanos, continuation)
    }

    /** Appends [task] to the ring buffer, doubling its capacity when it becomes full. */
    public fun enqueue(task: ScanFlow) {
        val queue = this.queue ?: CircularQueue().also { this.queue = it }
        val elements = queue.elements as Array<Any?>
        val tail = queue.tail
        elements[tail] = task
        // The mask wraps the index only while the capacity is a power of two; with 16 slots, tail
        // 15 becomes 0.
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        // Tail meeting head right after a write means every slot is filled, so the buffer grows
        // before a later task can overwrite the head.
        if (queue.tail == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any?>(size shl 1)
            // The head-to-end run goes first and the wrapped front follows it; with 4 slots and
            // head 2, slots 2,3,0,1 land at 0 to 3 and tail becomes 4.
            elements.copyInto(grown, startIndex = head)
            val current = queue.elements as Array<Any?>
            val currentHead = queue.head
            current.copyInto(grown, destinationOffset = current.size - currentHead, endIndex = currentHead)
            queue.elements = grown
            queue.head = 0
            queue.tail = size
        }
    }

    /** Runs the oldest queued task, if any; returns whether one was run. */
    public fun processNextTask(): Boolean {
        val queue = this.queue ?: return false
        var task: Any? = null
        val head = queue.head
        if (head != queue.tail) {
            val elements = queue.elements as Array<Any?>
            task = elements[head]
            // Clearing the slot keeps the buffer from holding a reference to a task that has
            // already been taken.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
        }
        val next = task as ScanFlow? ?: return false
        next.run()
        return true
    }

    /** Removes one use and shuts the loop down once no uses remain and a confined use was registered. */
    public fun decrementUseCount(unconfined: Boolean) {
        val delta = delta(unconfined)
        useCount -= delta
        // Shutdown is considered only when the weighted count reaches zero or below.
        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }

}
