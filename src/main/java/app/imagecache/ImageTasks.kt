/*
 * Runs each image task by building its coroutine body with a null completion and calling
 * invokeSuspend once with Unit, directly on the caller's thread. Where the task has a result, the
 * returned value is cast to that type.
 */
package app.imagecache

import android.net.Uri

// The image store's blocking tasks, each run by its coroutine body class; callers pick the
// dispatcher with withContext.

/**
 * Queries the app's images, newest first.
 */
@Suppress("UNCHECKED_CAST")
fun queryImages(source: MediaQueryConfig): List<ImageDescriptor> =
    QueryImagesCoroutine(source, null).invokeSuspend(Unit) as List<ImageDescriptor>

/**
 * Deletes the images and notifies the image watchers once.
 */
fun deleteImages(ctx: ImageContext, uris: List<Uri>) {
    // The returned value is dropped; only the task's effects matter.
    DeleteImagesCoroutine(ctx, uris, null).invokeSuspend(Unit)
}

/**
 * Decodes the image sized for width by height, with its metadata when asked; null when it can't
 * be read.
 */
fun decodeImage(imageReader: ImageReader2, uri: Uri, width: Int, height: Int, useMetadata: Boolean): LoadedImage? =
    DecodeImageCoroutine(imageReader, uri, width, height, useMetadata, null).invokeSuspend(Unit) as LoadedImage?
