/*
 * Runs one of two background jobs chosen by type, acting on target. Type 0 treats target as the
 * Edit screen: it shrinks BitmapHolder.bitmap to a thumbnail, renders that thumbnail once per
 * entry of filters through an off-screen OpenGL ES 2 pbuffer, and collects the results in
 * filterPreviews; onPostExecute then binds them to filterList through a BitmapAdapter. Any other
 * type treats target as an AdWebLoader: it waits up to a second for signals, builds a query URI
 * from queryInfo, and passes it through the signals when present; onPostExecute loads the
 * resulting URL in the loader's WebView.
 */
package app.splash;

import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.O7;
import com.google.android.gms.internal.ads.Q4;
import com.google.android.gms.internal.ads.R4;
import com.daldelix.selfiewithntr.Edit;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.opengles.GL10;

import app.adapters.BitmapAdapter;
import filter.ImageFilter;
import logging.AdLog;
import render.FilterRenderer;
import render.ImageProcessor;
import render.QueryInfo;
import render.SetFilterRunnable;
import render.SetImageRunnable;
import shared.BitmapHolder;
import tasks.DeferredAction;
import text.Strings;
import transform.Rotation;
import web.AdWebLoader;

public final class EditAsyncTask extends AsyncTask {

    public final int type;
    public final Object target;


    public EditAsyncTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (type) {
            case 0:
                Bitmap bitmap = BitmapHolder.bitmap;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Thumbnails keep the aspect ratio with the longer side at 200 px.
                int scaledHeight;
                int scaledWidth = 200;
                // Example: 800x400 gives width 200 and height 400*200/800 = 100. Integer division
                // truncates, so 1000x333 gives 200x66, and an image more than 200 times wider than
                // tall gives height 0, which createScaledBitmap rejects.
                if (width >= height) {
                    scaledHeight = (height * 200) / width;
                    if (scaledHeight > 200) {
                        scaledWidth = 40000 / scaledHeight;
                        scaledHeight = 200;
                    }
                } else {
                    // Example: 400x800 gives width2 = 400*200/800 = 100, so the thumbnail is
                    // 100x200.
                    int width2 = (width * 200) / height;
                    if (width2 > 200) {
                        scaledHeight = 40000 / width2;
                    } else {
                        scaledWidth = width2;
                        scaledHeight = 200;
                    }
                }
                Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                ((Edit) target).filterPreviews.clear();
                // Previews are appended in filter order, so preview i belongs to filters.get(i).
                // The list is cleared just before, so a rerun replaces the previews instead of
                // adding to them.
                for (int index = 0; index < ((Edit) target).filters.size(); index++) {
                    Edit editor = (Edit) target;
                    ArrayList previews = editor.filterPreviews;
                    ImageFilter imageFilter = (ImageFilter) editor.filters.get(index);
                    // The processor is created on first use and then shared by every later
                    // iteration and run.
                    if (editor.imageProcessor == null) {
                        editor.imageProcessor = new ImageProcessor(editor.getApplicationContext());
                    }
                    ImageProcessor processor = editor.imageProcessor;
                    processor.filter = imageFilter;
                    FilterRenderer renderer = processor.renderer;
                    // The filter change is queued on the renderer with runOnDraw, then
                    // requestRender asks for a draw.
                    renderer.runOnDraw(new SetFilterRunnable(renderer, imageFilter, 14, false));
                    processor.requestRender();
                    ImageProcessor source = editor.imageProcessor;
                    // Only when the processor is attached to a SurfaceView or TextureView: two
                    // actions are queued, and this thread blocks on the filter object's monitor
                    // until it is notified. An interrupt is only printed, and the loop carries on.
                    if (!(source.surfaceView == null && source.textureView == null)) {
                        FilterRenderer sourceRenderer = source.renderer;
                        sourceRenderer.runOnDraw(new DeferredAction(sourceRenderer, 14));
                        source.renderer.runOnDraw(new DeferredAction(source, 13));
                        synchronized (source.filter) {
                            source.requestRender();
                            try {
                                source.filter.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Render the filter off screen into a pbuffer surface.
                    FilterRenderer pixelRenderer = new FilterRenderer(source.filter);
                    Rotation rotation = Rotation.NORMAL;
                    FilterRenderer currentRenderer = source.renderer;
                    boolean flipHorizontal = currentRenderer.flipHorizontal;
                    boolean flipVertical = currentRenderer.flipVertical;
                    // The off-screen renderer copies the on-screen flip flags and scale type, but
                    // always uses normal rotation.
                    pixelRenderer.flipHorizontal = flipHorizontal;
                    pixelRenderer.flipVertical = flipVertical;
                    pixelRenderer.rotation = rotation;
                    pixelRenderer.adjustImageScaling();
                    pixelRenderer.scaleType = source.scaleType;
                    // The pbuffer is exactly the thumbnail's size, so the bitmap read back later
                    // has the same dimensions.
                    int[] surfaceAttribs = {EGL10.EGL_WIDTH, thumbnail.getWidth(), EGL10.EGL_HEIGHT, thumbnail.getHeight(), EGL10.EGL_NONE};
                    int[] version = new int[2];
                    javax.microedition.khronos.egl.EGL10 egl = (EGL10) javax.microedition.khronos.egl.EGLContext.getEGL();
                    javax.microedition.khronos.egl.EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
                    egl.eglInitialize(display, version);
                    int[] configAttribs = {EGL10.EGL_DEPTH_SIZE, 0, EGL10.EGL_STENCIL_SIZE, 0, EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE};
                    int[] configCount = new int[1];
                    // eglChooseConfig is called twice: first with no array to learn how many
                    // configs match, then to fill an array of that size. The first match is used;
                    // with no match the array is empty and configs[0] throws
                    // ArrayIndexOutOfBoundsException.
                    egl.eglChooseConfig(display, configAttribs, null, 0, configCount);
                    javax.microedition.khronos.egl.EGLConfig[] configs = new javax.microedition.khronos.egl.EGLConfig[configCount[0]];
                    egl.eglChooseConfig(display, configAttribs, configs, configCount[0], configCount);
                    javax.microedition.khronos.egl.EGLConfig config = configs[0];
                    // The attribute list asks for an OpenGL ES 2 context, matching
                    // EGL_OPENGL_ES2_BIT in the chosen config.
                    javax.microedition.khronos.egl.EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
                    javax.microedition.khronos.egl.EGLSurface surface = egl.eglCreatePbufferSurface(display, config, surfaceAttribs);
                    egl.eglMakeCurrent(display, surface, surface, context);
                    javax.microedition.khronos.opengles.GL10 gl = (GL10) context.getGL();
                    String name = Thread.currentThread().getName();
                    if (!Thread.currentThread().getName().equals(name)) {
                        Log.e("PixelBuffer", "setRenderer: This thread does not own the OpenGL context.");
                    } else {
                        // The renderer is set up for the thumbnail's size before the image is
                        // queued with SetImageRunnable.
                        pixelRenderer.onSurfaceCreated(gl, config);
                        pixelRenderer.onSurfaceChanged(gl, thumbnail.getWidth(), thumbnail.getHeight());
                    }
                    pixelRenderer.runOnDraw(new SetImageRunnable(pixelRenderer, thumbnail));
                    // Stays null if the read-back branch is skipped, and that null is still added
                    // to previews.
                    Bitmap bitmap2 = null;
                    if (!Thread.currentThread().getName().equals(name)) {
                        Log.e("PixelBuffer", "getBitmap: This thread does not own the OpenGL context.");
                    } else {
                        // Two frames are drawn, then GPUImageNativeLibrary.adjustBitmap fills an
                        // ARGB_8888 bitmap of thumbnail size from the current GL surface.
                        pixelRenderer.onDrawFrame(gl);
                        pixelRenderer.onDrawFrame(gl);
                        bitmap2 = Bitmap.createBitmap(thumbnail.getWidth(), thumbnail.getHeight(), Bitmap.Config.ARGB_8888);
                        jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary.adjustBitmap(bitmap2);
                    }
                    ImageFilter drawnFilter = source.filter;
                    // The filter's program was built in the pbuffer context, so it is marked
                    // uninitialized and deleted while that context is still current.
                    drawnFilter.initialized = false;
                    GLES20.glDeleteProgram(drawnFilter.programId);
                    drawnFilter.onDestroy();
                    pixelRenderer.runOnDraw(new DeferredAction(pixelRenderer, 14));
                    pixelRenderer.onDrawFrame(gl);
                    pixelRenderer.onDrawFrame(gl);
                    // The context is released, and the surface, context and display torn down,
                    // only after the cleanup frames have been drawn.
                    javax.microedition.khronos.egl.EGLSurface noSurface = EGL10.EGL_NO_SURFACE;
                    egl.eglMakeCurrent(display, noSurface, noSurface, EGL10.EGL_NO_CONTEXT);
                    egl.eglDestroySurface(display, surface);
                    egl.eglDestroyContext(display, context);
                    egl.eglTerminate(display);
                    // Hand the filter and image back to the on-screen renderer.
                    FilterRenderer restoreRenderer = source.renderer;
                    ImageFilter currentFilter = source.filter;
                    restoreRenderer.runOnDraw(new SetFilterRunnable(restoreRenderer, currentFilter, 14, false));
                    // The last image, if any, is queued again so the on-screen view redraws with
                    // the restored filter.
                    Bitmap bitmap3 = source.currentBitmap;
                    if (bitmap3 != null) {
                        FilterRenderer bitmapRenderer = source.renderer;
                        bitmapRenderer.runOnDraw(new SetImageRunnable(bitmapRenderer, bitmap3));
                    }
                    source.requestRender();
                    previews.add(bitmap2);
                }
                return null;

        }


        // Every type other than 0 reaches here.
        AdWebLoader loader = (AdWebLoader) target;
        try {
            // Waits at most 1000 ms. On interruption, failure or timeout the error is logged and
            // signals keeps its earlier value, so the URI is still built.
            loader.signals = (Q4) loader.signalsFuture.get(1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            AdLog.error("", e);
        } catch (ExecutionException e) {
            AdLog.error("", e);
        } catch (TimeoutException e) {
            AdLog.error("", e);
        }
        Uri.Builder builder = new Uri.Builder().scheme("https://").appendEncodedPath((String) O7.d.t());
        QueryInfo queryInfo = loader.queryInfo;
        builder.appendQueryParameter("query", (String) queryInfo.query)
                .appendQueryParameter("pubId", (String) queryInfo.publisherId)
                .appendQueryParameter("mappver", (String) queryInfo.appVersion);
        // extraParams is a TreeMap, so these parameters follow query, pubId and mappver in key
        // order.
        TreeMap treeMap = (TreeMap) queryInfo.extraParams;
        for (String str : (Set<String>) treeMap.keySet()) {
            builder.appendQueryParameter(str, (String) treeMap.get(str));
        }
        Uri uri = builder.build();
        Q4 signals = loader.signals;
        // With no signals, or when Q4.d throws R4, the plain URI is used.
        if (signals != null) {
            try {
                uri = Q4.d(uri, signals.b.e(loader.context));
            } catch (R4 e) {
                AdLog.error("Unable to process ad data", e);
            }
        }
        // The parameters go after a '#': a base B with query a=1&b=2 gives B#a=1&b=2.
        return Strings.concat(loader.getBaseUrl(), "#", uri.getEncodedQuery());
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (type) {
            case 0:
                // For type 0 the result is always null. The previews are bound to the list here on the UI
                // thread, after doInBackground has filled them.
                BitmapAdapter bitmapAdapter = new BitmapAdapter();
                bitmapAdapter.context = (Edit) target;
                bitmapAdapter.bitmaps = ((Edit) target).filterPreviews;
                ((Edit) target).filterAdapter = bitmapAdapter;
                ((Edit) target).filterList.setAdapter(((Edit) target).filterAdapter);
                ((Edit) target).filterAdapter.notifyDataSetChanged();
                super.onPostExecute(result);
                break;
            default:
                String url = (String) result;
                WebView webView = ((AdWebLoader) target).webView;
                // Nothing is loaded when the view is gone or no URL was built.
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                }
                break;
        }
    }

    @Override
    public void onPreExecute() {
        switch (type) {
            case 0:
                super.onPreExecute();
                break;
            default:
                super.onPreExecute();
                break;
        }
    }
}
