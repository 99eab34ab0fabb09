/*
 * Subclasses observe a loader LiveData with baseLoadingObserver. A true status shows a
 * non-cancellable, dimmed spinner with the optional message. Any other value, null included,
 * dismisses it, and onDestroy dismisses it too.
 */
package com.privivia.weather.home.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.privivia.weather.home.models.LoaderModel;

/**
 * Base of the app's screens: shows a progress HUD while a view model reports loading.
 */
public class BaseActivity extends AppCompatActivity {
    private KProgressHUD progressHUD;

    public Observer<LoaderModel> baseLoadingObserver = loaderModel -> {
        if (loaderModel != null && loaderModel.status) {
            showProgress(loaderModel.message);
        } else {
            hideProgress();
        }
    };

    private void showProgress(String message) {
        if (isFinishing() || isDestroyed()) return;
        // Dismisses any HUD still showing, so a second loading event replaces it instead of
        // stacking another one.
        hideProgress();
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setDimAmount(0.5f);
        if (message != null) {
            progressHUD.setLabel(message);
        }
        progressHUD.show();
    }

    private void hideProgress() {
        if (progressHUD != null) {
            progressHUD.dismiss();
            progressHUD = null;
        }
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}
