/*
 * seekTo returns the new offset measured from the start of the file, so seekTo(fd, 0, SEEK_END)
 * gives the file size. A descriptor that cannot seek, such as a pipe, throws ErrnoException.
 */
package exif;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

/**
 * File descriptor helpers for rewriting an image file in place, handed on to android.system.Os.
 */
public final class ChannelValue {
    private ChannelValue() {
    }

    /**
     * Moves the file offset of fd, as lseek(2) does; whence is one of OsConstants.SEEK_*.
     */
    public static long seekTo(FileDescriptor fd, long offset, int whence) throws ErrnoException {
        return Os.lseek(fd, offset, whence);
    }
}
