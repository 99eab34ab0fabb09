// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// no network, so the task finds no layers; the callback runs next on the main thread with them and
// the AMP's permissions.
package com.lannebex.aeris.tiles;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class AerisAmpGetLayersTask {
    private final AerisAmpOnGetLayersTaskCompleted callback;
    private final AerisAmp amp;

    public AerisAmpGetLayersTask(AerisAmpOnGetLayersTaskCompleted callback, AerisAmp amp) {
        this.callback = callback;
        this.amp = amp;
    }

    public Future<ArrayList<AerisAmpLayer>> execute() {
        ArrayList<AerisAmpLayer> layers = new ArrayList<>();
        new Handler(Looper.getMainLooper()).post(() -> callback.onAerisAmpGetLayersTaskCompleted(layers, amp.getPermissions(false)));
        return CompletableFuture.completedFuture(layers);
    }
}
