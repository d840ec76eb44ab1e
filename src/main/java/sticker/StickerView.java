/*
 * Shows one bitmap through a matrix and handles its touches. The touch code edits that matrix, and
 * onDraw applies it, along with the border when the sticker is in edit mode. A touch that lands on
 * the bitmap selects it through the shared Edit.currentSticker, which is cleared from the sticker
 * selected before. lastX, lastY, lastDistance and lastAngle carry each gesture from one event to
 * the next.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.daldelix.selfiewithntr.Edit;

/**
 * One bitmap over the editing area: one finger drags it, two fingers scale and rotate it. A border
 * is drawn while it is in edit mode. Touches outside the bitmap pass to the views below.
 */
public class StickerView extends View {
    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public boolean inEdit;
    public final Paint borderPaint = new Paint();
    /**
     * lastDistance of 0 means no two-finger baseline yet.
     */
    public float lastX, lastY, lastDistance, lastAngle;

    public StickerView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(4);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** On first layout the bitmap is centred, scaled down to at most half the shorter side. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Runs only on first layout; later size changes keep the user's placement.
        if (oldw == 0) {
            // Never enlarges; for example, a 1080×1920 view and an 800×600 bitmap give 540/800 =
            // 0.675, so the bitmap becomes 540×405, placed at 270, 757.5.
            float scale = Math.min(1f, Math.min(w, h) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            matrix.setScale(scale, scale);
            matrix.postTranslate((w - scale * bitmap.getWidth()) / 2, (h - scale * bitmap.getHeight()) / 2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (inEdit) {
            // Drawn after concat, so the border follows the bitmap's turn and scale.
            canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), borderPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Maps the touch back into bitmap coordinates to test whether it lands on the bitmap.
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            float[] point = {event.getX(), event.getY()};
            inverse.mapPoints(point);
            if (point[0] < 0 || point[1] < 0 || point[0] > bitmap.getWidth() || point[1] > bitmap.getHeight()) {
                // Not consuming the down lets the rest of this gesture go to views below.
                return false;
            }
            if (Edit.currentSticker != null) {
                Edit.currentSticker.setInEdit(false);
            }
            Edit.currentSticker = this;
            setInEdit(true);
        }
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() > 1) {
            float dx = event.getX(1) - event.getX(0);
            float dy = event.getY(1) - event.getY(0);
            float distance = (float) Math.hypot(dx, dy);
            float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            float cx = (event.getX(0) + event.getX(1)) / 2;
            float cy = (event.getY(0) + event.getY(1)) / 2;
            // The first two-finger move only records a baseline; after that, a finger spread from
            // 100 to 200 doubles the scale about the midpoint.
            if (lastDistance > 0) {
                matrix.postScale(distance / lastDistance, distance / lastDistance, cx, cy);
                matrix.postRotate(angle - lastAngle, cx, cy);
            }
            lastDistance = distance;
            lastAngle = angle;
        } else if (action == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
        } else {
            // Down, pointer down, pointer up and up all clear the baseline, so a new finger pair
            // never jumps.
            lastDistance = 0;
        }
        // The finger that stays down is the reference for the next move.
        int index = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        invalidate();
        // Consumes every event after a hit so the whole gesture comes here.
        return true;
    }
}
