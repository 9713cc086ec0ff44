package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * Stand-in for ScratchView (com.anupkumarpanwar.scratchview): covers its area with an opaque grey
 * layer that the finger scratches away. The revealed share (0 to 1) is measured on a 20 x 20 grid of
 * cells whose centres the finger's stroke has passed over (geometry, so it also holds where canvas
 * drawing is not rendered); onRevealed is called once when half the area is revealed, and again after mask().
 */
public class ScratchView extends View {
    private static final int GRID = 20;
    private static final float REVEAL_THRESHOLD = 0.5f;
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean[] scratchedCells = new boolean[GRID * GRID];
    private int scratchedCount;
    private Bitmap layer;
    private Canvas layerCanvas;
    private IRevealListener revealListener;
    private boolean revealed;
    private boolean cleared;
    private float lastX;
    private float lastY;

    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(30 * getResources().getDisplayMetrics().density);
    }

    public void setRevealListener(IRevealListener revealListener) {
        this.revealListener = revealListener;
    }

    /** Removes the scratch layer: everything beneath shows and touches are no longer taken. */
    public void clear() {
        cleared = true;
        layer = null;
        layerCanvas = null;
        invalidate();
    }

    /** Lays a new, whole scratch layer over the view, to be scratched and revealed again. */
    public void mask() {
        cleared = false;
        revealed = false;
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (cleared || w <= 0 || h <= 0) {
            return;
        }
        layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        layer.eraseColor(0xFFB0B0B0);
        layerCanvas = new Canvas(layer);
        Arrays.fill(scratchedCells, false);
        scratchedCount = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || layer == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scratch(x, y, x, y);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scratch(lastX, lastY, x, y);
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private void scratch(float x0, float y0, float x1, float y1) {
        if (x0 == x1 && y0 == y1) {
            layerCanvas.drawPoint(x1, y1, erasePaint);
        } else {
            layerCanvas.drawLine(x0, y0, x1, y1, erasePaint);
        }
        invalidate();
        float radius = erasePaint.getStrokeWidth() / 2;
        float cellW = (float) getWidth() / GRID;
        float cellH = (float) getHeight() / GRID;
        float dx = x1 - x0;
        float dy = y1 - y0;
        float lengthSq = dx * dx + dy * dy;
        for (int i = 0; i < scratchedCells.length; i++) {
            float cx = (i % GRID + 0.5f) * cellW;
            float cy = (i / GRID + 0.5f) * cellH;
            // Distance from the cell's centre to the stroke's segment.
            float t = lengthSq == 0 ? 0 : Math.max(0, Math.min(1, ((cx - x0) * dx + (cy - y0) * dy) / lengthSq));
            if (!scratchedCells[i] && Math.hypot(cx - x0 - t * dx, cy - y0 - t * dy) <= radius) {
                scratchedCells[i] = true;
                scratchedCount++;
            }
        }
        float percent = (float) scratchedCount / scratchedCells.length;
        if (revealListener != null) {
            revealListener.onRevealPercentChangedListener(this, percent);
            if (!revealed && percent >= REVEAL_THRESHOLD) {
                revealed = true;
                revealListener.onRevealed(this);
            }
        }
    }
}
