/*
 * Builds the session setup for one camera as a single-value Flow. findCamera looks up the camera's
 * DeviceCharacteristics in the CaptureOptions map and picks a Private-format size and a Yuv size
 * through chooseStreamConfig. It wraps each size in an ImageReaderCaptureSurface and derives a
 * CameraSize from the preview size and the platform CameraCharacteristics. It then bundles all of
 * this into a SessionConfiguration2. chooseStreamConfig takes the first stream key of the
 * requested format and lets the given selector choose among that key's output sizes.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.util.Size;
import app.camera2.CameraInfoProvider;
import app.camera2.DeviceCharacteristics;
import app.camera2.ImageListener;
import app.camera2.SessionConfiguration2;
import app.camera.characteristics.CameraMetadataKeys;
import app.camera.characteristics.LensKey;
import collections.CollectionUtils;
import flows.FlowUtils;
import config.ConfigSelector;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function1;
import camera.ImageConfiguration;
import camera.ImageFormatType;
import camera.ImageReaderCaptureSurface;
import camera.ImageReaderProvider;
import app.preview.CaptureStepFunction;
import app.camera3.CameraSize;
import app.gesture.SpecialEffectsUtils;
import app.camera.capture.SurfaceProvider;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CameraStreamFactory implements CameraInfoProvider {
    public final CameraManager cameraManager;
    public final Handler cameraHandler;
    public final ImageReaderProvider imageReaderProvider;
    /**
     * Its values map is keyed by camera id and read on every findCamera call, so replacing the map
     * changes later lookups.
     */
    public final CaptureOptions characteristicsProvider;

    public CameraStreamFactory(CameraManager cameraManager, Handler handler, ImageReaderProvider imageReaderProvider, CaptureOptions characteristicsProvider) {
        this.cameraManager = cameraManager;
        this.cameraHandler = handler;
        this.imageReaderProvider = imageReaderProvider;
        this.characteristicsProvider = characteristicsProvider;
    }

    @Override
    public final Flow findCamera(String cameraId) {
        try {
            DeviceCharacteristics deviceCharacteristics = (DeviceCharacteristics) this.characteristicsProvider.values.get(cameraId);
            // A camera id missing from the map fails here, before any surface is created.
            if (deviceCharacteristics == null) {
                throw new IllegalStateException(SpecialEffectsUtils.concatStrings("No characteristics for ", cameraId));
            }

            ImageConfiguration chooseStreamConfig = this.chooseStreamConfig(cameraId, ImageFormatType.Private, ImageSizeDefaults.PREVIEW_SIZE_SELECTOR);
            ImageReaderCaptureSurface previewSurface = new ImageReaderCaptureSurface(this.imageReaderProvider, chooseStreamConfig, 256L);
            // The listener pairs the camera handler with CaptureStepFunction.IMAGE_HANDLER for
            // images from the preview reader.
            previewSurface.setImageListener(new ImageListener(this.cameraHandler, CaptureStepFunction.IMAGE_HANDLER));

            // The preview size is read back from the configuration the surface was built with,
            // which is the size the preview selector chose.
            Size imageSize = previewSurface.configuration.imageSize;
            Number width = imageSize.getWidth();
            Number height = imageSize.getHeight();
            int intValue = width.intValue();
            int intValue2 = height.intValue();
            // getCameraCharacteristics can throw the checked CameraAccessException; the catch
            // below passes it on unchanged.
            CameraCharacteristics characteristics = this.cameraManager.getCameraCharacteristics(cameraId);

            CameraSize size = ConfigSelector.selectCameraSize(characteristics, intValue, intValue2);

            SurfaceProvider surfaceProvider = new SurfaceProvider(size, previewSurface, 1);

            ImageConfiguration imageConfiguration = this.chooseStreamConfig(cameraId, ImageFormatType.Yuv, ImageSizeDefaults.YUV_SIZE_SELECTOR);
            // The loop runs once, over the single Yuv configuration, and yields exactly one extra
            // surface.
            Iterable listOfNonNull = CollectionUtils.singletonList(imageConfiguration);
            ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(listOfNonNull, 10));
            for (final ImageConfiguration imageConfiguration2 : (Iterable<ImageConfiguration>) listOfNonNull) {
                arrayList.add(new ImageReaderCaptureSurface(this.imageReaderProvider, imageConfiguration2, 3L));
            }

            SessionConfiguration2 sessionConfiguration2 = new SessionConfiguration2(deviceCharacteristics, surfaceProvider, arrayList);
            return FlowUtils.flowOf(sessionConfiguration2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final ImageConfiguration chooseStreamConfig(String cameraId, ImageFormatType format, Function1 targetSizeSelector) {
        Object obj = null;

        Iterator iterator = ((ArrayList) CameraMetadataKeys.getStreamKeys(this.cameraManager, cameraId)).iterator();

        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                // Kinds are compared by reference. The first listed key with the requested format
                // wins.
                if (((LensKey) next).kind == format) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }

        LensKey lensKey = (LensKey) obj;
        if (lensKey == null) {
            throw new IllegalStateException("Format " + format + " is not supported");
        }

        List outputSizes = CameraMetadataKeys.getOutputSizes(this.cameraManager, cameraId, lensKey);

        // The selector must be a CaptureStepFunction, because it is cast to that type before it
        // picks from the output sizes.
        Size size = (Size) ((CaptureStepFunction) targetSizeSelector).invoke(outputSizes);
        return new ImageConfiguration(lensKey, size);
    }

    // rethrows checked camera exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
