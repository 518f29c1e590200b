/*
 * Reads single bytes, byte runs and unsigned little-endian integers in sequence from a fixed
 * array, tracking a read position under a movable limit. Every read first calls ensureAvailable
 * against the limit, then advances through setPosition, which checks the position only against the
 * capacity. setLimit pulls the position back whenever the new limit falls below it.
 */
package buffer;

import app.gesture.SpecialEffectsUtils;

import errors.BufferException;

import j1.u_2;

import kotlin.jvm.internal.Intrinsics;

public final class ByteReader {
    // 1 means least significant byte first.
    public final int byteOrder;
    /**
     * The array is read in place; capacity and the starting limit are both its length.
     */
    public final byte[] data;

    public final int capacity;
    public int limit;
    public int position;

    public ByteReader(byte[] bArr) {
        Intrinsics.checkNotNullParameter(bArr, "data");
        this.data = bArr;
        // Set to 1 here and nowhere else, so readNumber always assembles bytes least significant
        // first.
        this.byteOrder = 1;
        this.limit = bArr.length;
        this.capacity = bArr.length;
    }

    public final void ensureAvailable(int size) {
        try {
            // A negative size passes this check, so readNumber then returns 0 without moving the
            // position.
            if (this.position + size > this.limit) {
                StringBuilder n = u_2.n("Limit: ", this.limit, ", capacity: ", this.capacity, ", position: ");
                n.append(this.position);
                n.append(", requested size ");
                n.append(size);
                throw new BufferException(n.toString(), 2);
            }
        } catch (Throwable thrown) {
            // The thrown exception object is rethrown unchanged, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final void readBytes(byte[] arr) {
        ensureAvailable(arr.length);
        byte[] bArr = this.data;
        int i2 = this.position;
        int length = i2 + arr.length;
        Intrinsics.checkNotNullParameter(bArr, "<this>");
        // length - i2 equals arr.length; an empty array copies nothing and leaves the position
        // where it was.
        System.arraycopy(bArr, i2, arr, 0, length - i2);
        setPosition(this.position + arr.length);
    }

    public final void setLimit(int i2) {
        if (!(i2 >= 0 && i2 <= this.capacity)) {
            throw new IllegalStateException(SpecialEffectsUtils.concatWithTwoInts("Limit ", i2, " is out of range 0 .. ", this.capacity).toString());
        }
        this.limit = i2;
        // Keeps position at or below limit; e.g. position 10 followed by setLimit(4) moves the
        // position to 4.
        if (this.position > i2) {
            setPosition(i2);
        }
    }

    public final void setPosition(int i2) {
        if (!(i2 >= 0 && i2 <= this.capacity)) {
            throw new IllegalStateException(SpecialEffectsUtils.concatWithTwoInts("Position ", i2, " is out of range 0 .. ", this.capacity).toString());
        }
        this.position = i2;
    }

    public final byte readByte() {
        ensureAvailable(1);
        byte[] bArr = this.data;
        int i2 = this.position;
        setPosition(i2 + 1);
        return bArr[i2];
    }

    public final long readNumber(int size) {
        ensureAvailable(size);
        long j2 = 0;
        for (int i2 = 0; i2 < size; i2++) {
            byte[] bArr = this.data;
            int i3 = this.position;
            setPosition(i3 + 1);
            // Byte i lands at bit 8*i after masking with 255, so a negative byte cannot spread
            // sign bits: bytes 0x34 then 0x12 with size 2 give 0x1234. Size should be at most 8,
            // because Java keeps only the low 6 bits of a long shift count, so a ninth byte would
            // be ORed in at shift 0.
            long j3 = (((long) bArr[i3]) & 255) << (this.byteOrder == 1 ? i2 * 8 : (size - i2 - 1) * 8);
            j2 |= j3;
        }
        return j2;
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
