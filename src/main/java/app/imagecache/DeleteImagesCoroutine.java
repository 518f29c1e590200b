/*
 * Coroutine body that deletes each given content URI and then notifies observers of the external
 * images collection once. It runs synchronously inside invoke and never suspends.
 */
package app.imagecache;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import kotlin.Unit;

public final class DeleteImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ImageContext holder;

    public final List uris;

    public DeleteImagesCoroutine(ImageContext imageContext, List list, Continuation continuation) {
        super(2, continuation);
        this.holder = imageContext;
        this.uris = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteImagesCoroutine(this.holder, this.uris, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        new DeleteImagesCoroutine(this.holder, this.uris, continuation).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ContentResolver contentResolver = this.holder.context.getContentResolver();
        Iterator it = this.uris.iterator();
        while (it.hasNext()) {
            // Each URI is deleted with no selection, so the whole item it names is removed; a
            // throw from any delete ends the loop and skips the notification.
            contentResolver.delete((Uri) it.next(), null, null);
        }
        Object[] args = {MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null};
        // One notify with a null observer excludes no observer of the images collection, and it
        // comes after all deletes rather than once per URI.
        contentResolver.notifyChange((android.net.Uri) args[0], (android.database.ContentObserver) args[1]);
        return Unit.INSTANCE;
    }
}
