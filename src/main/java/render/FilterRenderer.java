package render;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.widget.ImageView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import filter.ImageFilter;
import transform.Rotation;

/**
 * Draws the image texture through the filter. Work queued with runOnDraw runs on the GL thread at
 * the start of the next frame. imageTextureId is -1 while no image is uploaded.
 */
public class FilterRenderer implements GLSurfaceView.Renderer {
    // A quad over the whole viewport as a triangle strip: bottom-left, bottom-right, top-left, top-right.
    static final float[] CUBE = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    // The texture corner each quad corner shows, per Rotation. The bitmap's first row is at t = 0,
    // so NORMAL puts it at the top.
    static final float[][] TEXTURE = {
            {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f},
            {1f, 1f, 1f, 0f, 0f, 1f, 0f, 0f},
            {1f, 0f, 0f, 0f, 1f, 1f, 0f, 1f},
            {0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f}};

    public ImageFilter filter;
    public final LinkedList<Runnable> runOnDraw = new LinkedList<>();
    public final FloatBuffer cubeBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
    public final FloatBuffer textureBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
    public int imageTextureId = -1;
    public int outputWidth;
    public int outputHeight;
    public int imageWidth;
    public int imageHeight;
    public boolean flipHorizontal;
    public boolean flipVertical;
    public Rotation rotation = Rotation.NORMAL;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public FilterRenderer(ImageFilter filter) {
        this.filter = filter;
    }

    public void runOnDraw(Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.add(runnable);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        if (!filter.initialized) {
            filter.init();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        outputWidth = width;
        outputHeight = height;
        GLES20.glViewport(0, 0, width, height);
        adjustImageScaling();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        synchronized (runOnDraw) {
            while (!runOnDraw.isEmpty()) {
                runOnDraw.removeFirst().run();
            }
        }
        filter.draw(imageTextureId, cubeBuffer, textureBuffer);
    }

    /**
     * Runs on the GL thread: the old filter's program goes, the new one is built in this context. A
     * filter already destroyed (the same one set again after an off-screen render) is not deleted twice.
     */
    public void setFilter(ImageFilter newFilter) {
        if (filter.initialized) {
            filter.destroy();
        }
        filter = newFilter;
        if (!filter.initialized) {
            filter.init();
        }
    }

    /**
     * Fits the image to the output. CENTER_CROP fills the output and cuts the overhang off the
     * texture evenly on both sides; any other scale type shows the whole image in a centred quad.
     */
    public void adjustImageScaling() {
        boolean turned = rotation == Rotation.ROTATION_90 || rotation == Rotation.ROTATION_270;
        // The output's extent along the image's width and along its height.
        float outWidth = turned ? outputHeight : outputWidth;
        float outHeight = turned ? outputWidth : outputHeight;
        float cover = Math.max(outWidth / imageWidth, outHeight / imageHeight);
        // How far the image scaled to cover the output overhangs it on each image axis (1 on one).
        float overWidth = imageWidth * cover / outWidth;
        float overHeight = imageHeight * cover / outHeight;
        float[] cube = CUBE.clone();
        float[] texture = TEXTURE[rotation.ordinal()].clone();
        for (int i = 0; i < 8; i += 2) {
            if (flipHorizontal) {
                texture[i] = 1f - texture[i];
            }
            if (flipVertical) {
                texture[i + 1] = 1f - texture[i + 1];
            }
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                texture[i] = (texture[i] - 0.5f) / overWidth + 0.5f;
                texture[i + 1] = (texture[i + 1] - 0.5f) / overHeight + 0.5f;
            } else {
                // Fitted inside, the image spans 1/overHeight of the output along its width and
                // 1/overWidth along its height.
                cube[i] /= turned ? overWidth : overHeight;
                cube[i + 1] /= turned ? overHeight : overWidth;
            }
        }
        cubeBuffer.clear();
        cubeBuffer.put(cube).position(0);
        textureBuffer.clear();
        textureBuffer.put(texture).position(0);
    }
}
