/*
 * Base ViewModel holding the loading and error state shared by screens, plus small helpers for
 * connectivity checks, toasts and time formatting. Loader changes are wrapped in a LoaderModel and
 * posted to vmLoadingObserver. Network errors are posted to apiError as a resource string. Both
 * use postValue, so they may be called from background threads and are delivered later on the main
 * thread.
 */
package com.privivia.weather.home.viewmodels;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.privivia.weather.home.models.LoaderModel;
import com.privivia.weather.home.utils.DateUtils;
import com.allelia.weather.radar.AppObject;
import com.allelia.weather.radar.R;

public class BaseViewModel extends ViewModel {

    /**
     * Raw (untyped) LiveData. handleInternetError only ever posts a String into it.
     */
    MutableLiveData apiError = new MutableLiveData<>();

    MutableLiveData progressLoader = new MutableLiveData<>();
    public MutableLiveData<LoaderModel> vmLoadingObserver = new MutableLiveData<>();


    public boolean isProgressing() {
        // Reads the last applied value. A postValue that the main thread has not yet dispatched is
        // not reflected here.
        return vmLoadingObserver.getValue() != null && vmLoadingObserver.getValue().status;
    }

    public void showProcessingLoader(String message, Boolean status) {
        LoaderModel loaderModel = new LoaderModel(message, status);
        vmLoadingObserver.postValue(loaderModel);
    }

    public void hideProcessingLoader() {
        LoaderModel loaderModel = new LoaderModel(null, false);
        vmLoadingObserver.postValue(loaderModel);
    }

    public Boolean isInternetAvailable(Context context) {
        // The result comes only from AppObject's own connectivity check.
        if (AppObject.get().isInternetAvailable()) {
            return true;
        }
        return false;
    }

    public void toast(Context context, String msg) {
        // A null context is skipped silently, so no toast appears and no error is raised.
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    void handleInternetError() {
        apiError.postValue(AppObject.get().getString(R.string.network_error));
    }

    public String getTimeFromMillis(@NonNull Long millis) {
        return DateUtils.getTimeFromMilis(millis, "hh:mm");
    }

    public String getDateFromMilli(Long milis) {
        return DateUtils.getDateFromMilis(milis);
    }

}
