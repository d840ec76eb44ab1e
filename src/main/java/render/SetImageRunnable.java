package render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/** Runs on the GL thread: uploads the bitmap as the renderer's image texture and fits it. */
public final class SetImageRunnable implements Runnable {
    public final FilterRenderer renderer;
    public final Bitmap bitmap;

    public SetImageRunnable(FilterRenderer renderer, Bitmap bitmap) {
        this.renderer = renderer;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (renderer.imageTextureId == -1) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            renderer.imageTextureId = ids[0];
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, renderer.imageTextureId);
        // Sizes that are no power of two need clamping and no mipmaps in GL ES 2.0.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        renderer.imageWidth = bitmap.getWidth();
        renderer.imageHeight = bitmap.getHeight();
        renderer.adjustImageScaling();
    }
}
