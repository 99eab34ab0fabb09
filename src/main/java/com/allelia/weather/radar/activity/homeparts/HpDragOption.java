package com.allelia.weather.radar.activity.homeparts;

import android.graphics.Point;
import android.view.DragEvent;
import android.view.View;

import com.allelia.weather.radar.R;
import com.allelia.weather.radar.fragment.HomeFragment;
import com.allelia.weather.radar.model.Item;
import com.allelia.weather.radar.util.DragAction;
import com.allelia.weather.radar.util.DragHandler;
import com.allelia.weather.radar.util.Definitions;
import com.allelia.weather.radar.util.Tool;
import com.allelia.weather.radar.widget.CellContainer;
import com.allelia.weather.radar.widget.Desktop;
import com.allelia.weather.radar.widget.ItemOptionView;

/**
 * Drag and drop of launcher items (started by DragHandler) on the home screen. An item dropped on
 * the desktop or the dock goes to the cell under the finger, or to the first free cell when that
 * one is taken, and is saved there; an item from the drawer is a new item, one from the desktop
 * or dock moves. While an item is held over the left or right handle the desktop turns a page.
 */
public class HpDragOption {
    private HomeFragment _home;

    public void initDragNDrop(HomeFragment home, View leftDragHandle, View rightDragHandle, ItemOptionView itemOptionView) {
        _home = home;
        // -1 turns one page left and 1 turns one page right.
        leftDragHandle.setOnDragListener((view, event) -> onHandleDrag(event, -1));
        rightDragHandle.setOnDragListener((view, event) -> onHandleDrag(event, 1));
        itemOptionView.setOnDragListener((view, event) -> {
            // Drags not started by DragHandler are refused here, so no further events of that drag
            // reach this view.
            if (!(event.getLocalState() instanceof DragHandler.DragState)) return false;
            DragHandler.DragState state = (DragHandler.DragState) event.getLocalState();
            // The drawer closes as soon as a drag from it starts, so the desktop below can take
            // the drop.
            if (event.getAction() == DragEvent.ACTION_DRAG_STARTED && state._action == DragAction.Action.DRAWER) {
                _home.closeAppDrawer();
            } else if (event.getAction() == DragEvent.ACTION_DROP) {
                return onDrop(view, state, event.getX(), event.getY());
            }
            // Returning true for every other event keeps this view receiving the drag until the
            // drop.
            return true;
        });
    }

    private boolean onHandleDrag(DragEvent event, int direction) {
        if (!(event.getLocalState() instanceof DragHandler.DragState)) return false;
        // Only entering a handle turns a page, so holding over it turns one page, not several.
        if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
            Desktop desktop = _home.getDesktop();
            int page = desktop.getCurrentItem() + direction;
            // The page never turns past the first or the last page.
            if (page >= 0 && page < desktop.getPages().size()) {
                desktop.setCurrentItem(page);
            }
        }
        return true;
    }

    /**
     * x and y are in the coordinates of root, the view the drop reached.
     */
    private boolean onDrop(View root, DragHandler.DragState state, float x, float y) {
        Item item = state._item;
        if (state._action == DragAction.Action.DRAWER) {
            // Each drop from the drawer is an item of its own
            item.setId(new Item().getId());
        }

        // The dock is tested first, so a drop over the dock never goes to the desktop behind it.
        if (isOver(root, _home.getDock(), x, y)) {
            if (!move(state, _home.getDock(), root, x, y)) return false;
            // Dock items are saved with page 0, and then initDock is called to show the change.
            HomeFragment._db.saveItem(item, 0, Definitions.ItemPosition.Dock);
            _home.getDock().initDock();
        } else {
            Desktop desktop = _home.getDesktop();
            int page = desktop.getCurrentItem();
            if (!move(state, desktop.getCurrentPage(), root, x, y)) return false;
            HomeFragment._db.saveItem(item, page, Definitions.ItemPosition.Desktop);
            desktop.addItemToPage(item, page);
        }
        return true;
    }

    /**
     * Sets the item's cell in grid: the one under (x, y) when it is free, else the first free
     * one. A desktop or dock item leaves its old cell first, and goes back to it when the grid is
     * full (false, with a toast).
     */
    private boolean move(DragHandler.DragState state, CellContainer grid, View root, float x, float y) {
        Item item = state._item;
        CellContainer source = null;
        // A drawer item has no cell to leave. Any other item frees its old cell before the search,
        // so it can land on cells it covered before.
        if (state._action != DragAction.Action.DRAWER && state._view.getParent() instanceof CellContainer) {
            source = (CellContainer) state._view.getParent();
            source.removeView(state._view);
        }

        int[] rootLocation = new int[2];
        int[] gridLocation = new int[2];
        root.getLocationOnScreen(rootLocation);
        grid.getLocationOnScreen(gridLocation);
        // Moves the point from root's coordinates to grid's through screen positions. Example: x
        // 300 in a root at screen x 0, over a grid at screen x 100, gives 200.
        float gridX = x + rootLocation[0] - gridLocation[0];
        float gridY = y + rootLocation[1] - gridLocation[1];
        // The max(1, ...) prevents a division by zero before layout. Example: 200 on a 1000-pixel
        // grid of 5 columns gives column 1.
        int cellX = (int) (gridX * grid.getColumns() / Math.max(1, grid.getWidth()));
        int cellY = (int) (gridY * grid.getRows() / Math.max(1, grid.getHeight()));

        Point dest = grid.isFree(cellX, cellY, item._spanX, item._spanY)
                ? new Point(cellX, cellY) : grid.findFreeSpace(item._spanX, item._spanY);
        if (dest == null) {
            // The item's x and y are not changed yet, so the view goes back to its old cell.
            if (source != null) source.addViewToGrid(state._view, item._x, item._y, item._spanX, item._spanY);
            Tool.toast(root.getContext(), R.string.toast_not_enough_space);
            return false;
        }
        item.setX(dest.x);
        item.setY(dest.y);
        return true;
    }

    /**
     * The hit test uses screen coordinates, and the right and bottom edges count as outside. A
     * null or hidden target is never hit.
     */
    private static boolean isOver(View root, View target, float x, float y) {
        if (target == null || target.getVisibility() != View.VISIBLE) return false;
        int[] rootLocation = new int[2];
        int[] targetLocation = new int[2];
        root.getLocationOnScreen(rootLocation);
        target.getLocationOnScreen(targetLocation);
        float screenX = x + rootLocation[0];
        float screenY = y + rootLocation[1];
        return screenX >= targetLocation[0] && screenX < targetLocation[0] + target.getWidth()
                && screenY >= targetLocation[1] && screenY < targetLocation[1] + target.getHeight();
    }
}
