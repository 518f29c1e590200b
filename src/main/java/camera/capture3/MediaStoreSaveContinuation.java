/*
 * Coroutine continuation for MediaStoreSaver.saveImage. It keeps a content resolver, content
 * values, a URI and a file descriptor across suspension, along with the resumed result and a
 * label, and it re-enters saveImage when resumed.
 */
package camera.capture3;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MediaStoreSaveContinuation extends ContinuationImpl {
    public ContentResolver contentResolver;
    public ContentValues contentValues;
    public Uri uri;
    public ParcelFileDescriptor fileDescriptor;

    public Object result;
    public int label;
    /**
     * The saver whose saveImage is called again on each resumption.
     */
    public final MediaStoreSaver owner;

    public MediaStoreSaveContinuation(MediaStoreSaver mediaStoreSaver, Continuation continuation) {
        super(continuation);
        this.owner = mediaStoreSaver;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks a resumption of the suspended call.
        this.label |= 0x80000000;
        // Re-enters saveImage with null arguments and passes this continuation as the holder of
        // the saved state.
        return this.owner.saveImage(null, null, null, this);
    }
}
