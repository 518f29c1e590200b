/*
 * Acts as a stack-trace filter and as a module version source, using two int fields. With mode 1,
 * filter trims a long trace to value frames, keeping its head and tail. Every other mode collapses
 * runs of a repeated frame sequence to at most value copies. As a version source, it reports value
 * locally and 0 remotely. nextSequence steps value through 0..127.
 */
package dynamite.loader;

import android.content.Context;

import text.Strings;

import java.util.HashMap;

public final class StackTraceLimiter implements ModuleVersionSource, app.trace.StackTraceFilter {
    /**
     * Set to 0 by the one-int constructor, 3 by the no-arg one, or given explicitly; filter
     * singles out only 1.
     */
    public final int mode;
    /**
     * Serves as the frame or repetition limit, the local module version, and the sequence counter.
     */
    public int value;

    public StackTraceLimiter(int value) {
        this.mode = 0;
        this.value = value;
    }

    @Override
    public final StackTraceElement[] filter(StackTraceElement[] elements) {
        switch (mode) {
            case 1: {
                // Keep the first and last parts of the trace, dropping the middle
                if (elements.length <= this.value) return elements;
                // For example, with value 5 and 10 frames, half is 2, so frames 0-2 and 8-9 are
                // kept; an odd limit gives the extra frame to the head.
                int half = this.value / 2;
                StackTraceElement[] trimmed = new StackTraceElement[this.value];
                System.arraycopy(elements, 0, trimmed, 0, this.value - half);
                System.arraycopy(elements, elements.length - half, trimmed, this.value - half, half);
                return trimmed;
            }
            default: {
                // Collapse repeated sequences of frames, keeping at most "value" repetitions
                HashMap<StackTraceElement, Integer> lastIndex = new HashMap<>();
                StackTraceElement[] buffer = new StackTraceElement[elements.length];
                int count = 0;
                int repeats = 1;
                int next;
                for (int index = 0; index < elements.length; index = next + 1) {
                    StackTraceElement element = elements[index];
                    Integer previous = lastIndex.get(element);
                    boolean repeated = false;
                    if (previous != null) {
                        int distance = index - previous;
                        // The candidate period is distance; it is compared only when a full second
                        // copy fits inside the array.
                        if (index + distance <= elements.length) {
                            repeated = true;
                            for (int offset = 0; offset < distance; offset++) {
                                if (!elements[previous + offset].equals(elements[index + offset])) {
                                    repeated = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (repeated) {
                        int distance = index - previous;
                        // repeats counts copies including the first. For frames A B A B A B with
                        // value 2, index 2 matches and copies A B, and index 4 matches again but
                        // is dropped. The result is A B A B.
                        if (repeats < this.value) {
                            System.arraycopy(elements, index, buffer, count, distance);
                            count += distance;
                            repeats++;
                        }
                        // Skips the whole matched block: the loop's +1 lands on index + distance,
                        // whether or not the block was copied.
                        next = distance - 1 + index;
                    } else {
                        buffer[count] = elements[index];
                        count++;
                        // A non-repeating frame ends the run, so a later repetition starts
                        // counting from one again.
                        repeats = 1;
                        next = index;
                    }
                    // Frames skipped inside a matched block are never recorded; only the block's
                    // first frame has its position updated.
                    lastIndex.put(element, index);
                }
                StackTraceElement[] result = new StackTraceElement[count];
                System.arraycopy(buffer, 0, result, 0, count);
                // When nothing was removed, the original array is returned instead of the copy.
                return count < elements.length ? result : elements;
            }
        }
    }

    public StackTraceLimiter(int value, int mode, Strings marker) {
        super();
        this.mode = mode;
        this.value = value;
    }

    /**
     * As a version source this reports -1, and the first nextSequence call returns 0.
     */
    public StackTraceLimiter() {
        super();
        this.mode = 3;
        this.value = -1;
    }

    @Override
    public final int getModuleVersion(Context context, String moduleName) {
        return this.value;
    }

    @Override
    public final int getRemoteModuleVersion(Context context, String moduleName, boolean flag) {
        return 0;
    }

    public final int nextSequence() {
        // Wraps from 127 to 0. Java's % keeps the sign, so a value of -5 would step to -4 rather
        // than wrap.
        this.value = (this.value + 1) % 128;
        return this.value;
    }
}
