package render;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.view.TextureView;
import android.widget.ImageView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import filter.ImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;
import tasks.DeferredAction;

/**
 * Holds the image and the filter, and the renderer that shows them on an attached GLSurfaceView.
 * Nothing here touches GL until a frame is drawn or getFilteredBitmap runs. Callers hand in a
 * context; nothing here needs one.
 */
public class ImageProcessor {
    public ImageFilter filter = new ImageFilter();
    public final FilterRenderer renderer = new FilterRenderer(filter);
    public GLSurfaceView surfaceView;
    // No render thread drives a TextureView here: requestRender asks the GLSurfaceView alone.
    public TextureView textureView;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    public Bitmap currentBitmap;

    public ImageProcessor(Context context) {
    }

    public void requestRender() {
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    public void setImage(Bitmap bitmap) {
        currentBitmap = bitmap;
        renderer.runOnDraw(new SetImageRunnable(renderer, bitmap));
        requestRender();
    }

    public void setFilter(ImageFilter newFilter) {
        filter = newFilter;
        renderer.runOnDraw(new SetFilterRunnable(renderer, newFilter, 14, false));
        requestRender();
    }

    /** currentBitmap drawn through the filter into an off-screen pbuffer of its size, read back. */
    public Bitmap getFilteredBitmap() {
        // The filter's program lives in one context at a time: an attached view gives it up first.
        if (surfaceView != null || textureView != null) {
            renderer.runOnDraw(new DeferredAction(renderer, 14));
            renderer.runOnDraw(new DeferredAction(this, 13));
            synchronized (filter) {
                requestRender();
                try {
                    filter.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        FilterRenderer pixelRenderer = new FilterRenderer(filter);
        pixelRenderer.flipHorizontal = renderer.flipHorizontal;
        pixelRenderer.flipVertical = renderer.flipVertical;
        pixelRenderer.scaleType = scaleType;
        int width = currentBitmap.getWidth();
        int height = currentBitmap.getHeight();
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, new int[2]);
        // RGBA 8888, no depth or stencil, renderable with GL ES 2.0.
        int[] configAttribs = {EGL10.EGL_DEPTH_SIZE, 0, EGL10.EGL_STENCIL_SIZE, 0, EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        egl.eglChooseConfig(display, configAttribs, configs, 1, new int[1]);
        EGLContext context = egl.eglCreateContext(display, configs[0], EGL10.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
        EGLSurface surface = egl.eglCreatePbufferSurface(display, configs[0],
                new int[]{EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE});
        egl.eglMakeCurrent(display, surface, surface, context);
        GL10 gl = (GL10) context.getGL();
        pixelRenderer.onSurfaceCreated(gl, configs[0]);
        pixelRenderer.onSurfaceChanged(gl, width, height);
        pixelRenderer.runOnDraw(new SetImageRunnable(pixelRenderer, currentBitmap));
        pixelRenderer.onDrawFrame(gl);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Reads the current context's pixels into result, rows flipped to the bitmap's order.
        GPUImageNativeLibrary.adjustBitmap(result);
        filter.destroy();
        new DeferredAction(pixelRenderer, 14).run();
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, context);
        egl.eglTerminate(display);
        // The on-screen renderer builds the filter and the texture again in its own context.
        renderer.runOnDraw(new SetFilterRunnable(renderer, filter, 14, false));
        renderer.runOnDraw(new SetImageRunnable(renderer, currentBitmap));
        requestRender();
        return result;
    }
}
