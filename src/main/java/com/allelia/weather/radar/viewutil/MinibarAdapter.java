/*
 * An ArrayAdapter that shows each minibar action as a TextView, with its label and its icon on the
 * left. Resource id 0 is passed to the superclass because getView builds every row itself.
 */
package com.allelia.weather.radar.viewutil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.allelia.weather.radar.util.LauncherAction;
import com.allelia.weather.radar.util.Tool;

import java.util.ArrayList;

/**
 * The rows of the minibar: one action each, with its icon and label.
 */
public class MinibarAdapter extends ArrayAdapter<LauncherAction.ActionDisplayItem> {

    public MinibarAdapter(Context context, ArrayList<? extends LauncherAction.ActionDisplayItem> items) {
        // Copies the items, so later changes to the caller's list do not reach the adapter.
        super(context, 0, new ArrayList<>(items));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LauncherAction.ActionDisplayItem item = getItem(position);
        // Recycles convertView only when it is already a TextView.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        // _label and _icon are resource ids, so these int overloads look up the string and
        // drawable.
        view.setText(item._label);
        view.setCompoundDrawablesWithIntrinsicBounds(item._icon, 0, 0, 0);
        view.setCompoundDrawablePadding(Tool.dp2px(16));
        view.setPadding(Tool.dp2px(16), Tool.dp2px(12), Tool.dp2px(16), Tool.dp2px(12));
        return view;
    }
}
