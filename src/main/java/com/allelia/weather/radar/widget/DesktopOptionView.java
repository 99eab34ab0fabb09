/*
 * Builds a centered horizontal row of three icons in its constructor: home, lock and an add
 * button. The home and lock icons only show state: callers set them through the update methods, at
 * full alpha when on and 0.4 when off. The add button is the only one that reacts to a tap, and it
 * forwards to the listener.
 */
package com.allelia.weather.radar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allelia.weather.radar.R;
import com.allelia.weather.radar.util.Tool;

/**
 * The bar shown while the desktop is in edit mode: whether the shown page is the home page and
 * whether the desktop is locked, and a button to add a widget.
 */
public class DesktopOptionView extends LinearLayout {
    /**
     * No click listener and no content description; only the alpha changes.
     */
    private final ImageView _homeIcon;
    private final ImageView _lockIcon;
    private DesktopOptionViewListener _desktopOptionViewListener;

    public DesktopOptionView(Context context) {
        this(context, null);
    }

    public DesktopOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        _homeIcon = addIcon(android.R.drawable.ic_menu_myplaces, null);
        _lockIcon = addIcon(android.R.drawable.ic_lock_lock, null);
        // The only icon given a description and a click listener.
        ImageView widgetButton = addIcon(android.R.drawable.ic_menu_add, context.getString(R.string.settings_and_widgets));
        widgetButton.setOnClickListener(v -> {
            // Taps are ignored until a listener is set.
            if (_desktopOptionViewListener != null) _desktopOptionViewListener.onPickWidget();
        });
    }

    private ImageView addIcon(int icon, String description) {
        ImageView view = new ImageView(getContext());
        // 12 dp padding on every side of the icon.
        int padding = Tool.dp2px(12);
        view.setPadding(padding, padding, padding, padding);
        view.setImageResource(icon);
        view.setContentDescription(description);
        addView(view);
        return view;
    }

    public void setDesktopOptionViewListener(DesktopOptionViewListener listener) {
        _desktopOptionViewListener = listener;
    }

    public void updateHomeIcon(boolean isHomePage) {
        _homeIcon.setAlpha(isHomePage ? 1f : 0.4f);
    }

    public void updateLockIcon(boolean locked) {
        _lockIcon.setAlpha(locked ? 1f : 0.4f);
    }

    public interface DesktopOptionViewListener {
        void onPickWidget();
    }
}
