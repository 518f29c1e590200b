/*
 * Coroutine body that lists every image in the configured collection, newest first by date added,
 * as descriptors holding a per-row content URI and the display name. It runs synchronously inside
 * invoke, and a null cursor from the resolver gives an empty list.
 */
package app.imagecache;

import android.database.Cursor;
import android.net.Uri;

import java.util.List;

import app.prefs.MathUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class QueryImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MediaQueryConfig query;

    public QueryImagesCoroutine(MediaQueryConfig mediaQueryConfig, Continuation continuation) {
        super(2, continuation);
        this.query = mediaQueryConfig;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QueryImagesCoroutine(this.query, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        return new QueryImagesCoroutine(this.query, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MediaQueryConfig mediaQueryConfig = this.query;
        String[] projection = mediaQueryConfig.projection;
        List list = CollectionsKt.createListBuilder();
        // No selection is passed, so all rows of the collection come back, ordered by date_added
        // descending.
        Cursor cursor = mediaQueryConfig.context.getContentResolver().query(mediaQueryConfig.baseUri, projection, null, null, "date_added DESC");
        if (cursor != null) {
            Throwable th = null;
            try {
                Cursor it = cursor;
                while (it.moveToNext()) {
                    // The numeric id becomes the last path segment of the row's URI; for example
                    // id 42 gives the base URI followed by /42.
                    String id = String.valueOf(it.getLong(it.getColumnIndex("_id")));
                    String name = it.getString(it.getColumnIndex("_display_name")).toString();
                    Uri withAppendedPath = Uri.withAppendedPath(mediaQueryConfig.baseUri, id);
                    Intrinsics.checkNotNullExpressionValue(withAppendedPath, "withAppendedPath(baseUrl, id)");
                    list.add(new ImageDescriptor(withAppendedPath, name));
                }
            } catch (Throwable ex) {
                // The failure is recorded before rethrowing so that closeFinally receives it when
                // the cursor is closed in finally.
                th = ex;
                throw ex;
            } finally {
                MathUtils.closeFinally(cursor, th);
            }
        }
        // Freezes the builder into the returned read-only list.
        return CollectionsKt.build(list);
    }
}
