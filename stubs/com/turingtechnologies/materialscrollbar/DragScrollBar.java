// Stand-in for MaterialScrollBar (com.turingtechnologies.materialscrollbar, jcenter only), which no
// registry here serves: a scrollbar beside a RecyclerView of the same parent; it draws a thumb at
// the list's scroll position, and dragging the thumb scrolls the list.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class DragScrollBar extends View {
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            invalidate();
        }
    };

    public DragScrollBar(Context context) {
        this(context, null);
    }

    public DragScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The thumb colour is fixed, and attrs is handed only to View, so no scrollbar attribute
        // set in layout XML has any effect here, whereas MaterialScrollBar reads its own XML
        // attributes, such as the handle colour.
        thumbPaint.setColor(0x99888888);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount() && recyclerView == null; i++) {
                if (parent.getChildAt(i) instanceof RecyclerView) recyclerView = (RecyclerView) parent.getChildAt(i);
            }
        }
        if (recyclerView != null) recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (recyclerView != null) recyclerView.removeOnScrollListener(scrollListener);
        recyclerView = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (recyclerView == null) return;
        int range = recyclerView.computeVerticalScrollRange();
        int extent = recyclerView.computeVerticalScrollExtent();
        if (range <= extent || range == 0) return;
        float thumbHeight = Math.max(getWidth(), getHeight() * extent / (float) range);
        float top = (getHeight() - thumbHeight) * recyclerView.computeVerticalScrollOffset() / (float) (range - extent);
        canvas.drawRect(0, top, getWidth(), top + thumbHeight, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
            float fraction = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
            recyclerView.scrollBy(0, (int) (range * fraction) - recyclerView.computeVerticalScrollOffset());
            invalidate();
            return true;
        }
        return action == MotionEvent.ACTION_UP;
    }
}
