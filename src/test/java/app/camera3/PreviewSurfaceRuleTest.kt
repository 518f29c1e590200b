/*
 * Drives the provider's SurfaceTexture listener by hand: one texture becomes available, a second
 * replaces it, then the second is destroyed. After each step it checks the current value of
 * provider.surface and whether the earlier Surface is still valid.
 */
package app.camera3

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.WindowManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The preview surface state (ViewConfigurationProvider's surface, fed by its TextureView
 * listener): an available texture is published with a Surface wrapping it; when the texture goes
 * away or is replaced, the Surface published before is released, and the texture itself is left
 * to the caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreviewSurfaceRuleTest {

    @Test
    fun theSurfaceOfAGoneTextureIsReleased() {
        val context = RuntimeEnvironment.getApplication()
        val provider = ViewConfigurationProvider(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        // This is the listener a TextureView would call; the test calls it directly instead.
        val listener = provider.surfaceTextureListener

        val texture = SurfaceTexture(0)
        listener.onSurfaceTextureAvailable(texture, 1080, 1920)
        val first = provider.surface.value as AvailableSurface
        assertSame(texture, first.texture)
        assertTrue(first.nativeSurface.isValid)

        listener.onSurfaceTextureAvailable(SurfaceTexture(1), 1080, 1920)
        // Replacing the texture released the Surface made for the first one.
        assertFalse(first.nativeSurface.isValid)
        val second = provider.surface.value as AvailableSurface

        // Returning false tells the TextureView not to release the texture itself, which leaves it
        // to the caller.
        assertFalse(listener.onSurfaceTextureDestroyed(second.texture))
        // With no texture, the published value is the UnavailableSurface singleton.
        assertSame(UnavailableSurface.INSTANCE, provider.surface.value)
        assertFalse(second.nativeSurface.isValid)
    }
}
