/*
 * Lets the user choose a rectangle of a picture to crop. The picture is decoded off the main
 * thread. viewWindow fits it into the view and refreshes scale and the offsets that onDraw and the
 * touch code both use. On touch down the view decides between moving the window and resizing some
 * of its edges. Later moves go through moveWindow, which keeps the window inside the picture and
 * above a minimum size, and getCroppedImage cuts the final rectangle from the source bitmap.
 */
package com.daldelix.selfiewithntr.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

/**
 * Shows a picture fitted to the view with a crop window over it. The window is kept in the
 * picture's own pixels and starts as the whole picture; dragging inside moves it, dragging within
 * {@link #touchSlop} of an edge or corner resizes it (keeping its aspect when fixed).
 */
public class CropImageView extends View {

    /**
     * Bit flags combined in edges; a corner sets two of them, so LEFT|TOP is 3.
     */
    public static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8;

    public Bitmap bitmap;
    /**
     * Held in picture pixels, not view pixels; getCroppedImage rounds it to whole pixels.
     */
    public final RectF window = new RectF();
    public boolean fixedAspectRatio;

    /**
     * viewWindow recomputes scale and both offsets on every call; lastX and lastY hold the
     * previous touch point in view pixels.
     */
    public float scale, offsetX, offsetY, lastX, lastY, touchSlop;
    public int edges;
    public boolean dragging;

    public final Paint dimPaint = new Paint(), borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 24 dp in pixels, so 48 px on a screen of density 2.
        touchSlop = 24 * getResources().getDisplayMetrics().density;
        dimPaint.setColor(Color.argb(160, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Decodes the picture on a background thread, then shows it on the main thread. */
    public void setImageUriAsync(final Uri uri) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap decoded = null;
                // If decoding fails, result stays null, and the view then draws nothing and
                // ignores touches.
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    decoded = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap result = decoded;
                // The bitmap and the window change only on the main thread, where drawing and
                // touch handling read them.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        bitmap = result;
                        // Each new picture resets the window to the picture's full size.
                        if (result != null)
                            window.set(0, 0, result.getWidth(), result.getHeight());
                        invalidate();
                    }
                });
            }
        }).start();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
    }

    /** The source picture cut to the crop window, or null while none is shown. */
    public Bitmap getCroppedImage() {
        if (bitmap == null)
            return null;
        // Each edge is rounded on its own, and width and height come from the rounded values: left
        // 10.4 and right 60.6 give x 10 and width 51.
        int left = Math.round(window.left), top = Math.round(window.top);
        return Bitmap.createBitmap(bitmap, left, top,
                Math.round(window.right) - left, Math.round(window.bottom) - top);
    }

    /** Fits the picture into the view, centred, and returns the window in view pixels. */
    public RectF viewWindow() {
        // The smaller ratio fits the whole picture: a 1000x500 picture in a 500x500 view gives
        // scale 0.5, offsetX 0 and offsetY 125. The bitmap must be non-null here.
        scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        offsetX = (getWidth() - bitmap.getWidth() * scale) / 2;
        offsetY = (getHeight() - bitmap.getHeight() * scale) / 2;
        return new RectF(offsetX + window.left * scale, offsetY + window.top * scale,
                offsetX + window.right * scale, offsetY + window.bottom * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null)
            return;
        // Called first so that scale and the offsets are current for drawing.
        RectF v = viewWindow();
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
        // Four dim bands cover everything around the window without overlapping it.
        canvas.drawRect(0, 0, getWidth(), v.top, dimPaint);
        canvas.drawRect(0, v.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, v.top, v.left, v.bottom, dimPaint);
        canvas.drawRect(v.right, v.top, getWidth(), v.bottom, dimPaint);
        canvas.drawRect(v, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null)
            return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF v = viewWindow();
                float t = touchSlop;
                edges = 0;
                // Left and right count only within the window's height widened by the slop; when
                // both sides are in reach on a narrow window, the nearer one wins.
                if (y > v.top - t && y < v.bottom + t) {
                    if (Math.abs(x - v.left) < t && Math.abs(x - v.left) <= Math.abs(x - v.right)) edges |= LEFT;
                    else if (Math.abs(x - v.right) < t) edges |= RIGHT;
                }
                if (x > v.left - t && x < v.right + t) {
                    if (Math.abs(y - v.top) < t && Math.abs(y - v.top) <= Math.abs(y - v.bottom)) edges |= TOP;
                    else if (Math.abs(y - v.bottom) < t) edges |= BOTTOM;
                }
                // A touch that is near no edge and outside the window is declined and not
                // consumed.
                dragging = edges != 0 || v.contains(x, y);
                lastX = x;
                lastY = y;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging)
                    return false;
                // Screen movement is divided by scale to get picture pixels: 20 px at scale 0.5
                // moves the window 40 picture pixels.
                moveWindow((x - lastX) / scale, (y - lastY) / scale);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                // Up, cancel and any other action end the drag.
                dragging = false;
                return true;
        }
    }

    /** Moves the window, or the edges picked at touch down, by (dx, dy) picture pixels. */
    public void moveWindow(float dx, float dy) {
        // min is twice the slop in picture pixels, so at the current scale the window stays at
        // least 48 dp on screen.
        float w = bitmap.getWidth(), h = bitmap.getHeight(), min = 2 * touchSlop / scale;
        RectF r = new RectF(window);
        if (edges == 0) {
            // A whole-window move is clamped so no side leaves the picture: with left at 10, a dx
            // of -30 becomes -10.
            r.offset(Math.max(-r.left, Math.min(dx, w - r.right)), Math.max(-r.top, Math.min(dy, h - r.bottom)));
            window.set(r);
            return;
        }
        if ((edges & LEFT) != 0) r.left += dx;
        if ((edges & RIGHT) != 0) r.right += dx;
        if ((edges & TOP) != 0) r.top += dy;
        if ((edges & BOTTOM) != 0) r.bottom += dy;
        if (fixedAspectRatio) {
            // The ratio comes from the window before this move, so it carries over from drag to
            // drag.
            float aspect = window.width() / window.height();
            // A side edge drives the width and the height follows, moving the top if the top is
            // dragged and the bottom otherwise. Top or bottom alone drives the height, and the
            // right side follows.
            if ((edges & (LEFT | RIGHT)) != 0) {
                if ((edges & TOP) != 0) r.top = r.bottom - r.width() / aspect;
                else r.bottom = r.top + r.width() / aspect;
            } else {
                r.right = r.left + r.height() * aspect;
            }
            // A window that would leave the picture or get too small keeps its place.
            if (r.left >= 0 && r.top >= 0 && r.right <= w && r.bottom <= h && r.width() >= min && r.height() >= min)
                window.set(r);
            return;
        }
        // Each edge is kept inside the picture and at least min from the opposite edge. Left and
        // top are settled first, then right and bottom are pushed out from them if needed.
        r.left = Math.max(0, Math.min(r.left, r.right - min));
        r.top = Math.max(0, Math.min(r.top, r.bottom - min));
        r.right = Math.min(w, Math.max(r.right, r.left + min));
        r.bottom = Math.min(h, Math.max(r.bottom, r.top + min));
        window.set(r);
    }
}
