/*
 * Sets up an offscreen OpenGL ES 2 context through EGL, creates a texture, and wraps it in a
 * SurfaceTexture whose frames are latched on a Handler's thread. init must run first, on the
 * thread the handler posts to. It opens the display, picks a config, creates the context and
 * surface, makes them current and generates the texture, in that order. Each available frame posts
 * this object as a Runnable, and run calls updateTexImage. release undoes init and nulls the
 * shared EGL fields, after which run does nothing.
 */
package gl.texture;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;

public final class EglSurfaceTexture implements SurfaceTexture.OnFrameAvailableListener, Runnable {

    public interface Listener {
    }

    /**
     * EGL attribute list of key/value pairs ending in EGL_NONE: ES 2 renderable, 8 bits per RGBA
     * channel, no depth buffer, configs without a caveat, and window-capable surfaces.
     */
    public static final int[] CONFIG_ATTRIBS = {
            EGL14.EGL_RENDERABLE_TYPE,
            EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_RED_SIZE,
            8,
            EGL14.EGL_GREEN_SIZE,
            8,
            EGL14.EGL_BLUE_SIZE,
            8,
            EGL14.EGL_ALPHA_SIZE,
            8,
            EGL14.EGL_DEPTH_SIZE,
            0,
            EGL14.EGL_CONFIG_CAVEAT,
            EGL14.EGL_NONE,
            EGL14.EGL_SURFACE_TYPE,
            EGL14.EGL_WINDOW_BIT,
            EGL14.EGL_NONE
    };

    public EGLDisplay display;
    public EGLContext context;
    public EGLSurface surface;
    /**
     * Single-slot array that receives the generated texture name the SurfaceTexture is bound to.
     */
    public final int[] textureIds;
    public SurfaceTexture surfaceTexture;
    /**
     * Thread target for frame updates; updateTexImage only works there if init made the context
     * current on that same thread.
     */
    public final Handler handler;

    public EglSurfaceTexture(final Handler handler) {
        this(handler, null);
    }

    public EglSurfaceTexture(final Handler handler, final Listener listener) {
        this.handler = handler;
        this.textureIds = new int[1];
    }

    public static EGLContext createContext(final EGLDisplay eglDisplay, final EGLConfig config, final int flags) {
        final int[] attrib;
        // Flags 0 asks for a plain ES 2 context; every other value, including 1 and 2, adds the
        // protected-content attribute.
        if (flags == 0) {
            attrib = new int[]{
                    EGL14.EGL_CONTEXT_CLIENT_VERSION,
                    2,
                    EGL14.EGL_NONE
            };
        } else {
            attrib = new int[]{
                    EGL14.EGL_CONTEXT_CLIENT_VERSION,
                    2,
                    0x32C0, // EGL_PROTECTED_CONTENT_EXT
                    1,
                    EGL14.EGL_NONE
            };
        }
        return EGL14.eglCreateContext(eglDisplay, config, EGL14.EGL_NO_CONTEXT, attrib, 0);
    }

    public static EGLSurface createSurface(final EGLDisplay eglDisplay, final EGLConfig config, final EGLContext context, final int flags) {
        final EGLSurface surface;
        // Flag 1 binds the context with no surface, flag 2 creates a protected 1x1 pbuffer, and
        // any other value, 0 included, creates a plain 1x1 pbuffer.
        if (flags == 1) {
            surface = EGL14.EGL_NO_SURFACE;
        } else {
            final int[] attrib;
            if (flags == 2) {
                attrib = new int[]{
                        EGL14.EGL_WIDTH,
                        1,
                        EGL14.EGL_HEIGHT,
                        1,
                        0x32C0, // EGL_PROTECTED_CONTENT_EXT
                        1,
                        EGL14.EGL_NONE
                };
            } else {
                attrib = new int[]{
                        EGL14.EGL_WIDTH,
                        1,
                        EGL14.EGL_HEIGHT,
                        1,
                        EGL14.EGL_NONE
                };
            }
            surface = EGL14.eglCreatePbufferSurface(eglDisplay, config, attrib, 0);
        }
        // Making the context current on the calling thread here is what lets init's later
        // glGenTextures succeed.
        EGL14.eglMakeCurrent(eglDisplay, surface, surface, context);
        return surface;
    }

    public static EGLDisplay openDisplay() {
        final EGLDisplay eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        final int[] arrayOfInt = new int[2];
        // The major version is written to index 0 and the minor version to index 1 of the same
        // array.
        EGL14.eglInitialize(eglDisplay, arrayOfInt, 0, arrayOfInt, 1);
        return eglDisplay;
    }

    public static EGLConfig chooseConfig(final EGLDisplay eglDisplay) {
        final EGLConfig[] arrayOfEGLConfig = new EGLConfig[1];
        final int[] numConfig = new int[1];
        // At most one matching config is requested; if none matches, the slot stays null and null
        // is returned.
        EGL14.eglChooseConfig(eglDisplay, CONFIG_ATTRIBS, 0, arrayOfEGLConfig, 0, arrayOfEGLConfig.length, numConfig, 0);
        return arrayOfEGLConfig[0];
    }

    public static void genTexture(final int[] textures) {
        GLES20.glGenTextures(1, textures, 0);
    }

    public final void prepareFrame() {
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    /**
     * flags: 0 = normal context, 1 = protected context without surface, 2 = protected context with pbuffer surface
     */
    public void init(final int flags) {
        this.display = openDisplay();
        final EGLConfig localEGLConfig = chooseConfig(this.display);
        this.context = createContext(this.display, localEGLConfig, flags);
        this.surface = createSurface(this.display, localEGLConfig, this.context, flags);
        genTexture(this.textureIds);
        this.surfaceTexture = new SurfaceTexture(this.textureIds[0]);
        this.surfaceTexture.setOnFrameAvailableListener(this);
    }

    public void release() {
        // Dropping pending posts first keeps a queued run from latching a frame during or after
        // teardown.
        this.handler.removeCallbacks(this);
        try {
            if (this.surfaceTexture != null) {
                this.surfaceTexture.release();
                // The texture is deleted while the context is still current, before the unbind
                // below.
                GLES20.glDeleteTextures(1, this.textureIds, 0);
            }
        } finally {
            if ((this.display != null) && (!this.display.equals(EGL14.EGL_NO_DISPLAY))) {
                // Unbinding comes before the surface and context are destroyed.
                EGL14.eglMakeCurrent(this.display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE,
                        EGL14.EGL_NO_CONTEXT);
            }
            if ((this.surface != null) && (!this.surface.equals(EGL14.EGL_NO_SURFACE))) {
                EGL14.eglDestroySurface(this.display, this.surface);
            }
            if (this.context != null) {
                EGL14.eglDestroyContext(this.display, this.context);
            }
            EGL14.eglReleaseThread();
            if ((this.display != null) && (!this.display.equals(EGL14.EGL_NO_DISPLAY))) {
                EGL14.eglTerminate(this.display);
            }
            // With the fields cleared, a repeated release skips every EGL call except
            // eglReleaseThread, and run skips the update.
            this.display = null;
            this.context = null;
            this.surface = null;
            this.surfaceTexture = null;
        }
    }

    @Override
    public void onFrameAvailable(final SurfaceTexture surfaceTexture) {
        // The callback can arrive on another thread, so the update is posted to the handler's
        // thread instead of being done here.
        this.handler.post(this);
    }

    @Override
    public void run() {
        prepareFrame();
        if (this.surfaceTexture != null) {
            try {
                // A RuntimeException from updateTexImage is swallowed, so that frame is skipped
                // without stopping the handler thread.
                this.surfaceTexture.updateTexImage();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
