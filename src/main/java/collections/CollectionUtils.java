/*
 * Java entry points for Kotlin standard-library and coroutine helpers; the class keeps no state,
 * and many of its methods are several names for one call. The range helpers clamp values and build
 * ranges and progressions. channel and createChannel rebuild Kotlin's default arguments from a bit
 * mask before they make a channel. A list builder comes from newListBuilder or createList first
 * and gets one build or buildList call last.
 */
package collections;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * List, range, channel and lazy helpers of the Kotlin standard library and coroutines, handed on
 * to CollectionsKt, ArraysKt, RangesKt, ChannelKt and LazyKt.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Immutable list holding just the given element.
     */
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    /**
     * Immutable list of the given elements, in order.
     */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> singletonListOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> listOfOne(T element) {
        return CollectionsKt.listOf(element);
    }

    /**
     * Fixed-size list view of the array; writes to either one show in the other.
     */
    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    /**
     * Size of a collection, or defaultSize for any other iterable; used as an initial capacity.
     */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        // e.g. a list of five gives 5 whatever defaultSize is, while an Iterable that is not a
        // Collection gives defaultSize.
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /**
     * Mutable list builder of buildList; finish it with build.
     */
    public static <E> List<E> newListBuilder() {
        return CollectionsKt.createListBuilder();
    }

    public static <E> List<E> createList() {
        return CollectionsKt.createListBuilder();
    }

    /**
     * Freezes a list made by newListBuilder or createList and returns it read-only.
     */
    public static <E> List<E> build(List<E> builder) {
        return CollectionsKt.build(builder);
    }

    public static <E> List<E> buildList(List<E> builder) {
        return CollectionsKt.build(builder);
    }

    public static <E> List<E> emptyMutableList() {
        // Each call gives a new ArrayList that no other caller shares.
        return new ArrayList<>();
    }

    /**
     * Read-only copy of the list, so later changes to the source do not reach it.
     */
    public static <T> List<T> copyList(Iterable<? extends T> iterable) {
        // The returned list is never the source object itself, so later writes to the source do
        // not reach it.
        return CollectionsKt.toList(iterable);
    }

    /**
     * Throws the ArithmeticException of an index that overflowed Integer.MAX_VALUE.
     */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /**
     * Index of the last element, -1 for an empty list.
     */
    public static int lastIndex(List<?> list) {
        // Computed as size - 1, e.g. 2 for a three-element list.
        return CollectionsKt.getLastIndex(list);
    }

    /**
     * The value clamped into the range.
     */
    public static int coerceIn(int value, ClosedRange<Integer> range) {
        // A value below the start gives the start and a value above the end gives the end, e.g. 12
        // in 0..10 gives 10; an empty range throws IllegalArgumentException.
        return RangesKt.coerceIn(value, range);
    }

    /**
     * The value clamped into the range.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Comparable coerceIn(Comparable value, ClosedRange range) {
        return RangesKt.coerceIn(value, range);
    }

    /**
     * Throws IllegalArgumentException when minimumValue is above maximumValue; otherwise, e.g.,
     * 1.5 with bounds 0.0 and 1.0 gives 1.0.
     */
    public static double coerceIn(double value, double minimumValue, double maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    /**
     * The value clamped into the range; the callers clamp an energy into its source range.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Comparable attach(Comparable value, ClosedRange range) {
        // Same clamp as coerceIn: an empty range throws IllegalArgumentException rather than
        // returning the value.
        return RangesKt.coerceIn(value, range);
    }

    /**
     * The ISO value clamped into the camera's ISO range.
     */
    public static int findIndex(int value, ClosedRange<Integer> range) {
        // e.g. ISO 6400 with a range of 100..3200 gives 3200 and 50 gives 100; an empty range
        // throws IllegalArgumentException.
        return RangesKt.coerceIn(value, range);
    }

    public static long clamp(long value, long minimumValue, long maximumValue) {
        // Throws IllegalArgumentException when minimumValue exceeds maximumValue.
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    /**
     * Closed range from start to endInclusive; a start above the end gives an empty range.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ClosedRange rangeTo(Comparable start, Comparable endInclusive) {
        return RangesKt.rangeTo(start, endInclusive);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ClosedRange rangeOf(Comparable start, Comparable endInclusive) {
        return RangesKt.rangeTo(start, endInclusive);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ClosedRange toRange(Comparable start, Comparable endInclusive) {
        return RangesKt.rangeTo(start, endInclusive);
    }

    /**
     * from up to, but not including, to.
     */
    public static IntRange range(int from, int to) {
        // e.g. range(0, 3) walks 0, 1, 2 and range(3, 3) is empty; any to at or below from gives
        // an empty range.
        return RangesKt.until(from, to);
    }

    /**
     * The same progression walked in steps of step.
     */
    public static IntProgression step(IntProgression progression, int step) {
        // step must be positive or IllegalArgumentException is thrown; e.g. range(0, 10) with step
        // 3 walks 0, 3, 6, 9.
        return RangesKt.step(progression, step);
    }

    public static IntProgression progression(IntProgression progression, int step) {
        return RangesKt.step(progression, step);
    }

    /**
     * Channel(capacity, onBufferOverflow, onUndeliveredElement) with Kotlin's default mask: a set
     * bit 1, 2 or 4 leaves capacity (rendezvous), onBufferOverflow (suspend) or
     * onUndeliveredElement (none) at its default.
     */
    public static Channel channel(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement, int mask) {
        // Each set bit overrides the argument given for it, whatever that argument holds: mask 3
        // makes a rendezvous channel that suspends on overflow and keeps onUndeliveredElement,
        // while mask 0 uses all three arguments as given.
        if ((mask & 1) != 0) {
            capacity = Channel.RENDEZVOUS;
        }
        if ((mask & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((mask & 4) != 0) {
            onUndeliveredElement = null;
        }
        return ChannelKt.Channel(capacity, onBufferOverflow, onUndeliveredElement);
    }

    public static Channel createChannel(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement, int mask) {
        return channel(capacity, onBufferOverflow, onUndeliveredElement, mask);
    }

    /**
     * Synchronized lazy value computed by initializer on first access.
     */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        // The initializer runs at most once, even when several threads read the value first at the
        // same time; the other readers block until it finishes, and if it throws, the value stays
        // unset for the next read.
        return LazyKt.lazy(initializer);
    }

    /**
     * The context holding the elements of both; right-hand elements replace those with the same key.
     */
    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        // e.g. a dispatcher in other replaces the one in context, and a job in context stays when
        // other has none.
        return context.plus(other);
    }
}
