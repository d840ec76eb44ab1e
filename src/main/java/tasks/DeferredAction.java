package tasks;

import android.opengl.GLES20;

import filter.ImageFilter;
import render.FilterRenderer;
import render.ImageProcessor;

/**
 * GL work queued with FilterRenderer.runOnDraw. Type 14: target is a FilterRenderer whose image
 * texture is deleted. Type 13: target is an ImageProcessor whose filter is destroyed; whoever waits
 * on that filter is woken.
 */
public final class DeferredAction implements Runnable {
    public final Object target;
    public final int type;

    public DeferredAction(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 13:
                ImageFilter filter = ((ImageProcessor) target).filter;
                filter.destroy();
                synchronized (filter) {
                    filter.notify();
                }
                return;
            case 14:
                FilterRenderer renderer = (FilterRenderer) target;
                GLES20.glDeleteTextures(1, new int[]{renderer.imageTextureId}, 0);
                renderer.imageTextureId = -1;
                return;
        }
    }
}
