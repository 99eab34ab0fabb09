package com.allelia.weather.radar.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;

import com.allelia.weather.radar.databinding.ViewAppDrawerPageBinding;
import com.allelia.weather.radar.manager.Setup;
import com.allelia.weather.radar.model.App;

/**
 * Holds the app drawer and opens and closes it with a circular reveal from a point (the view it
 * was opened from). The listener (HpAppDrawer) hears when it opens and closes and when an app in it
 * is tapped.
 */
public class AppDrawerController extends FrameLayout {
    private AppDrawerPage _drawer;
    private Listener _listener;
    private Animator _animator;

    public AppDrawerController(Context context) {
        super(context);
    }

    public AppDrawerController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the drawer, closed, with the apps the app manager has; it follows later changes of the
     * app list.
     */
    public void init() {
        _drawer = ViewAppDrawerPageBinding.inflate(LayoutInflater.from(getContext()), this, true).getRoot();
        _drawer.setVisibility(View.INVISIBLE);
        _drawer.setOnAppClickListener((view, app) -> {
            if (_listener != null) _listener.onAppClick(view, app);
        });
        _drawer.setApps(Setup.appLoader().getAllApps(getContext(), false));
        Setup.appLoader().addUpdateListener(apps -> {
            // post runs the update on the UI thread.
            post(() -> _drawer.setApps(apps));
            return false;
        });
    }

    public View getDrawer() {
        return _drawer;
    }

    public void setListener(Listener listener) {
        _listener = listener;
    }

    /**
     * Called before init, it fails because there is no drawer yet.
     */
    public void open(int cx, int cy) {
        // Cancelling a running close also runs its end handler, which hides the drawer and reports
        // a close. That is why the drawer is made visible only after this.
        if (_animator != null) _animator.cancel();
        _drawer.setVisibility(View.VISIBLE);
        if (_listener != null) _listener.onDrawerOpen();
        _animator = ViewAnimationUtils.createCircularReveal(_drawer, cx, cy, 0, getRevealRadius());
        _animator.start();
    }

    /**
     * Hides the drawer and goes back to its first page; a closed drawer stays as it is.
     */
    public void close(int cx, int cy) {
        if (_drawer.getVisibility() != View.VISIBLE) return;
        if (_animator != null) _animator.cancel();
        _animator = ViewAnimationUtils.createCircularReveal(_drawer, cx, cy, getRevealRadius(), 0);
        _animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                _drawer.setVisibility(View.INVISIBLE);
                // Goes back without a page animation, while the drawer is hidden.
                _drawer.setCurrentItem(0, false);
                if (_listener != null) _listener.onDrawerClose();
            }
        });
        _animator.start();
    }

    private float getRevealRadius() {
        // The diagonal reaches every corner from any point. For example, 1080x1920 px gives about
        // 2203.
        return (float) Math.hypot(getWidth(), getHeight());
    }

    public interface Listener {
        void onDrawerOpen();

        void onDrawerClose();

        void onAppClick(View view, App app);
    }
}
