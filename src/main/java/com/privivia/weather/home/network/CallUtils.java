package com.privivia.weather.home.network;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Enqueues a call and repeats it when it fails to reach the server; a response of any HTTP status
 * ends the retries.
 */
public class CallUtils {

    /**
     * Three retries on top of the first try make up to four attempts, sent straight after one
     * another with no delay.
     */
    private static final int MAX_RETRIES = 3;

    public static <T> void enqueueWithRetry(Call<T> call, Callback<T> callback) {
        enqueue(call, callback, 0);
    }

    private static <T> void enqueue(Call<T> call, Callback<T> callback, int retries) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                // Any HTTP status, including errors, is passed on as is and ends the retries.
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                // A cancelled call is not repeated; the clone is a fresh copy of the same request.
                if (retries < MAX_RETRIES && !call.isCanceled()) {
                    enqueue(call.clone(), callback, retries + 1);
                } else {
                    // The callback receives the last clone, not the call that was first enqueued.
                    callback.onFailure(call, t);
                }
            }
        });
    }
}
