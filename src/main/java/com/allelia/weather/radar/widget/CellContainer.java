package com.allelia.weather.radar.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A grid of cells (a desktop page, the dock, a group). Each child sits at its cell and covers
 * its span of cells; a cell holds at most one child.
 */
public class CellContainer extends ViewGroup {
    /**
     * Never below 1, since setGridSize clamps both. This keeps the cell-size divisions in
     * onMeasure and onLayout off zero.
     */
    private int _columns = 1;
    private int _rows = 1;
    // True where a child covers the cell, [column][row]
    private boolean[][] _occupied = new boolean[1][1];

    public CellContainer(Context context) {
        super(context);
    }

    public CellContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The children stay; cells outside the new grid are no longer counted as taken.
     */
    public void setGridSize(int columns, int rows) {
        _columns = Math.max(1, columns);
        _rows = Math.max(1, rows);
        // Each child is marked again in the new map. setOccupied clips spans to the grid, so a
        // child past the edge blocks only the cells it still covers inside.
        _occupied = new boolean[_columns][_rows];
        for (int i = 0; i < getChildCount(); i++) {
            setOccupied((LayoutParams) getChildAt(i).getLayoutParams(), true);
        }
        requestLayout();
    }

    public int getColumns() {
        return _columns;
    }

    public int getRows() {
        return _rows;
    }

    /**
     * The first free cell, row by row from the top left; null when the grid is full.
     */
    public Point findFreeSpace() {
        return findFreeSpace(1, 1);
    }

    /**
     * The first cell where spanX by spanY free cells start; null when there is none.
     */
    public Point findFreeSpace(int spanX, int spanY) {
        // Row by row. In a 4 by 4 grid with (0,0) and (1,0) taken, a 2 by 1 span is found at
        // (2,0).
        for (int y = 0; y < _rows; y++) {
            for (int x = 0; x < _columns; x++) {
                if (isFree(x, y, spanX, spanY)) {
                    return new Point(x, y);
                }
            }
        }
        return null;
    }

    /**
     * True when the span starting at (x, y) lies in the grid and no child covers any of its cells.
     */
    public boolean isFree(int x, int y, int spanX, int spanY) {
        // Bounds are checked first so the _occupied lookups below never go past the array.
        if (x < 0 || y < 0 || spanX < 1 || spanY < 1 || x + spanX > _columns || y + spanY > _rows) {
            return false;
        }
        for (int i = x; i < x + spanX; i++) {
            for (int j = y; j < y + spanY; j++) {
                if (_occupied[i][j]) return false;
            }
        }
        return true;
    }

    /**
     * Puts the view at cell (x, y) covering spanX by spanY cells. False, and the view is not
     * added, when the span leaves the grid or a cell of it is taken.
     */
    public boolean addViewToGrid(View view, int x, int y, int spanX, int spanY) {
        if (!isFree(x, y, spanX, spanY)) {
            return false;
        }
        LayoutParams params = new LayoutParams(x, y, spanX, spanY);
        // Cells are marked here and cleared in onViewRemoved, so the map follows every add and
        // remove.
        setOccupied(params, true);
        addView(view, params);
        return true;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Only grid params carry cells to free.
        if (child.getLayoutParams() instanceof LayoutParams) {
            setOccupied((LayoutParams) child.getLayoutParams(), false);
        }
    }

    private void setOccupied(LayoutParams params, boolean occupied) {
        // Clipped to the grid, so a span reaching past the edge never indexes past _occupied.
        for (int i = params._x; i < params._x + params._spanX && i < _columns; i++) {
            for (int j = params._y; j < params._y + params._spanY && j < _rows; j++) {
                _occupied[i][j] = occupied;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Integer division: 1000 px over 3 columns gives 333 px cells and leaves 1 px unused at
        // the end.
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / _columns;
        int cellHeight = (height - getPaddingTop() - getPaddingBottom()) / _rows;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            // A child gets exactly its span of cells, whatever size it asks for.
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth * params._spanX, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight * params._spanY, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l - getPaddingLeft() - getPaddingRight()) / _columns;
        int cellHeight = (b - t - getPaddingTop() - getPaddingBottom()) / _rows;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + params._x * cellWidth;
            int top = getPaddingTop() + params._y * cellHeight;
            // Placed at its cell's top left with the size onMeasure gave it.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0, 1, 1);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        // Any other params type becomes a 1 by 1 span at (0, 0), and its size values are dropped.
        return generateDefaultLayoutParams();
    }

    /**
     * A child's cell and span.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public final int _x;
        public final int _y;
        public final int _spanX;
        public final int _spanY;

        public LayoutParams(int x, int y, int spanX, int spanY) {
            // MATCH_PARENT only fills the base fields; onMeasure sizes children by their span.
            super(MATCH_PARENT, MATCH_PARENT);
            _x = x;
            _y = y;
            _spanX = spanX;
            _spanY = spanY;
        }
    }
}
