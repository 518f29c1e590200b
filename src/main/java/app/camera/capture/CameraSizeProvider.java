/*
 * Looks up camera output sizes and publishes per-camera characteristics through the
 * CameraInfoProvider interface. findOutputSize walks the formats that CameraMetadataKeys reports
 * for a camera and takes the first LensKey whose kind equals the requested format. It then passes
 * that key's size list to a selector function and pairs the chosen Size with the key.
 * getSupportedSizes fixes the format to YUV and the selector to SizeSelectors.preferredSelector.
 * findCamera builds a flow for one camera id over the shared sizeFlow state, which every camera id
 * shares.
 */
package app.camera.capture;

import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.util.Size;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.camera2.CameraInfoProvider;
import app.camera2.DeviceCharacteristics;
import app.camera2.NoDurationSupported;

import checks.Preconditions;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function1;

import config.ConfigSelector;

import camera.ImageConfiguration;
import camera.ImageFormatType;
import camera.ImageReaderProvider;

import app.camera.characteristics.CameraMetadataKeys;
import app.camera.characteristics.LensKey;

import app.preview.CaptureStepFunction;

import collections.CollectionUtils;

public final class CameraSizeProvider implements CameraInfoProvider {
    public final CameraManager cameraManager;
    public final Handler cameraHandler;
    public final ImageReaderProvider imageReaderProvider;
    /**
     * Shared state flow handed to every SharedFlowState made by findCamera.
     */
    public final MutableStateFlow sizeFlow;

    public CameraSizeProvider(CameraManager androidCameraManager, Handler cameraHandler, ImageReaderProvider imageReaderProvider) {
        Preconditions.checkNotNullParameter(androidCameraManager, "androidCameraManager");
        Preconditions.checkNotNullParameter(cameraHandler, "cameraHandler");
        Preconditions.checkNotNullParameter(imageReaderProvider, "imageReaderProvider");
        this.cameraManager = androidCameraManager;
        this.cameraHandler = cameraHandler;
        this.imageReaderProvider = imageReaderProvider;
        // Seeded once with a fixed DeviceCharacteristics value, so collectors see that value until
        // something else updates the flow.
        this.sizeFlow = (MutableStateFlow) ConfigSelector.createStateFlow(new DeviceCharacteristics(30, true, NoDurationSupported.instance));
    }

    @Override // app.camera2.CameraInfoProvider
    public final Flow findCamera(String cameraId) {
        Preconditions.checkNotNullParameter(cameraId, "cameraId");
        // A new flow object is made on every call, but each one wraps the same sizeFlow and this
        // provider.
        return new SharedFlowState(this.sizeFlow, this, cameraId, 0);
    }

    public final ImageConfiguration findOutputSize(String cameraId, ImageFormatType format, Function1 selector) {
        Iterator iterator = ((ArrayList) CameraMetadataKeys.getFormats(this.cameraManager, cameraId)).iterator();
        ImageConfiguration result;
        Object candidate;
        // Finds the first key whose format matches the requested one.
        do {
            boolean hasNext = iterator.hasNext();
            result = null;
            // When the iterator runs out without a match, candidate and result stay null, so the
            // method returns null and never queries sizes.
            if (!hasNext) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while ((((LensKey) candidate).kind == format ? 1 : 0) == 0);
        LensKey key = (LensKey) candidate;
        if (key != null) {
            List list = CameraMetadataKeys.getSizes(this.cameraManager, cameraId, key);
            // The selector must be a CaptureStepFunction or this cast throws ClassCastException;
            // it picks one Size out of every size listed for the matched key.
            Size size = (Size) ((CaptureStepFunction) selector).invoke(list);
            result = new ImageConfiguration(key, size);
        }
        return result;
    }

    public final List getSupportedSizes(String cameraId) {
        Preconditions.checkNotNullParameter(cameraId, "cameraId");
        ImageConfiguration result = findOutputSize(cameraId, ImageFormatType.Yuv, SizeSelectors.preferredSelector);
        // Gives a one-element list when a YUV key exists and an empty list otherwise, so callers
        // never receive null.
        return result != null ? CollectionUtils.listOf(result) : EmptyList.INSTANCE;
    }
}
