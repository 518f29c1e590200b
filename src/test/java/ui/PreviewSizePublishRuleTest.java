/*
 * Sets the Robolectric display to ROTATION_90 and attaches the provider's surfaceCollector to a
 * CameraPreviewLayout as its preview size listener. The layout is measured once at exactly 1080 by
 * 2400, and the test reads the ViewConfiguration2 the provider then holds.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import app.camera3.ViewConfiguration2;
import app.camera3.ViewConfigurationProvider;
import app.camera3.ViewSize;
import com.renrirel.capture.ui.view.CameraPreviewLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Pins what the viewfinder publishes as the view configuration (SurfaceCollector, the provider's
 * preview size listener of CameraPreviewLayout): the measured preview size, the full width with the
 * room the bars leave as the largest size, and the display rotation in degrees on both sizes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreviewSizePublishRuleTest {

    @Test
    public void measuredPreviewAndRoomArePublishedWithTheRotationInDegrees() {
        Context context = RuntimeEnvironment.getApplication();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // ROTATION_90 is expected back as 90 degrees in both sizes and in the configuration
        // itself.
        shadowOf(windowManager.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        ViewConfigurationProvider provider = new ViewConfigurationProvider(windowManager);
        CameraPreviewLayout layout = new CameraPreviewLayout(context, null);
        // The three minimum heights 100, 0 and 200 add up to 300, and 2400 - 300 is the 2100
        // expected as the largest size's height.
        for (int minHeight : new int[] {100, 0, 200}) {
            View child = new View(context);
            child.setMinimumHeight(minHeight);
            layout.addView(child);
        }
        layout.setPreviewSizeListener(provider.surfaceCollector);

        // 1080 wide at 0.75 asks 1440 of the 2100 the bars leave.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));

        // The preview size carries the measured 1440 height, and the largest size keeps the full
        // 1080 width with the 2100 of room.
        assertEquals(new ViewConfiguration2(new ViewSize(1080, 1440, 90), new ViewSize(1080, 2100, 90), 90),
                provider.viewSize.getValue());
    }
}
