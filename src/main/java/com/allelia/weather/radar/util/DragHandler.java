package com.allelia.weather.radar.util;

import android.content.ClipData;
import android.view.View;

import com.allelia.weather.radar.model.Item;

/**
 * Starts the drag of a launcher item. The drop targets (HpDragOption) read the item and its
 * source from the drag's local state, a DragState.
 */
public class DragHandler {

    /**
     * A long click that drags the item, with the view as its shadow; onDragStart (may be null)
     * runs once the drag has started.
     */
    public static View.OnLongClickListener getLongClick(Item item, DragAction.Action action, Runnable onDragStart) {
        return view -> {
            DragState state = new DragState(item, action, view);
            // The clip carries the label as both its description and its text; drop targets use
            // the local state.
            boolean started = view.startDragAndDrop(ClipData.newPlainText(item.getLabel(), item.getLabel()),
                    new View.DragShadowBuilder(view), state, 0);
            // Not run when the system refuses to start the drag.
            if (started && onDragStart != null) {
                onDragStart.run();
            }
            return started;
        };
    }

    public static class DragState {
        public final Item _item;
        public final DragAction.Action _action;
        // The view that was long-clicked; removed from its page when a desktop or dock item moves
        public final View _view;

        public DragState(Item item, DragAction.Action action, View view) {
            _item = item;
            _action = action;
            _view = view;
        }
    }
}
