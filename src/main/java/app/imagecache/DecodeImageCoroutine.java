/*
 * Coroutine body that opens an image through the content resolver and decodes it into a drawable,
 * optionally with metadata. When both target dimensions are positive they are passed as a size
 * hint to the provider and also drive downsampling in SampleSizeListener. Decode failures from I/O
 * or permissions are logged at error level and give null, as does a provider that returns no file;
 * other failures, including any thrown while opening the file, propagate unchanged.
 */
package app.imagecache;

import android.content.res.AssetFileDescriptor;
import android.graphics.ImageDecoder;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import app.logging.FeatureLogger;
import app.logging.LogLevel;

import com.renrirel.imagegallery.provider.ImageReaderFeature;

import java.io.IOException;
import java.util.Objects;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.core.os.BundleKt;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

public final class DecodeImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ImageReader2 owner;

    public final Uri uri;

    public final int width;

    public final int height;

    public final boolean useMetadata;

    public DecodeImageCoroutine(ImageReader2 imageReader, Uri uri, int width, int height, boolean useMetadata, Continuation continuation) {
        super(2, continuation);
        this.owner = imageReader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.useMetadata = useMetadata;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DecodeImageCoroutine(this.owner, this.uri, this.width, this.height, this.useMetadata, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        return new DecodeImageCoroutine(this.owner, this.uri, this.width, this.height, this.useMetadata, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            LogLevel logLevel = LogLevel.Error;
            ResultKt.throwOnFailure(obj);
            ImageReader2 imageReader2 = this.owner;
            Uri uri = this.uri;
            int width = this.width;
            int height = this.height;
            Objects.requireNonNull(imageReader2);
            // The size extra is a hint for providers that can serve a smaller version; with either
            // dimension zero or negative an empty bundle is sent and no hint is given.
            Bundle bundle = width > 0 && height > 0 ? BundleKt.bundleOf(new Pair("android.content.extra.SIZE", new Point(width, height))) : BundleKt.bundleOf();
            AssetFileDescriptor openTypedAssetFile = imageReader2.context.getContentResolver().openTypedAssetFile(uri, "image/*", bundle, null);
            // The source hands ImageDecoder the already opened descriptor; a null descriptor
            // leaves no source and the method returns null.
            ImageDecoder.Source createSource = openTypedAssetFile != null ? ImageDecoder.createSource(() -> openTypedAssetFile) : null;
            if (createSource == null) {
                return null;
            }
            LoadedImage imageCache = null;
            try {
                // SampleSizeListener picks the downsampling factor once the header reveals the
                // image size.
                Drawable decodeDrawable = ImageDecoder.decodeDrawable(createSource, new SampleSizeListener(this.width, this.height));
                Intrinsics.checkNotNullExpressionValue(decodeDrawable, "decodeDrawable(source) {\u2026      }\n                }");
                // Metadata is read from the URI in a separate call only when useMetadata is set;
                // otherwise it stays null.
                imageCache = new LoadedImage(decodeDrawable, this.useMetadata ? this.owner.decodeFromUri(this.uri) : null);
            } catch (IOException e) {
                FeatureLogger featureLogger = FeatureLogger.instance;
                ImageReaderFeature imageReaderFeature = ImageReaderFeature.INSTANCE;
                String localizedMessage = e.getLocalizedMessage();
                // The exception is swallowed after logging, so the method returns the still-null
                // imageCache.
                featureLogger.log(imageReaderFeature, logLevel, localizedMessage != null ? localizedMessage : "", e);
            } catch (SecurityException e2) {
                FeatureLogger featureLogger2 = FeatureLogger.instance;
                ImageReaderFeature imageReaderFeature2 = ImageReaderFeature.INSTANCE;
                String localizedMessage2 = e2.getLocalizedMessage();
                featureLogger2.log(imageReaderFeature2, logLevel, localizedMessage2 != null ? localizedMessage2 : "", e2);
            }
            return imageCache;
        } catch (Throwable throwable) {
            // Rethrows the original throwable as is, checked or not, so callers see the real
            // failure type rather than a wrapper.
            throw rethrow(throwable);
        }
    }

    // Rethrows any exception, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable passes through; the
        // RuntimeException return type only lets callers write throw rethrow(...), and the method
        // never returns normally.
        throw (T) thrown;
    }
}
