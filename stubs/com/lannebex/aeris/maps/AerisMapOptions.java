// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// the map's options, kept in SharedPreferences between getMapPreferences and saveMapPreferences.
package com.lannebex.aeris.maps;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.GoogleMap;
import com.lannebex.aeris.tiles.AerisAmp;
import com.lannebex.aeris.tiles.AerisAmpLayer;
import com.lannebex.aeris.tiles.AerisPointData;
import com.lannebex.aeris.tiles.AerisPolygonData;

import java.util.ArrayList;

public class AerisMapOptions {
    private static final String PREFERENCES = "aeris_map_options";

    private AerisAmp aerisAMP;
    private final ArrayList<AerisAmpLayer> activeAmpLayers = new ArrayList<>();
    private boolean ampLayersChanged;
    private int animationInterval = 900;
    private long animationSpeed = 500;
    private int animationStartOffset = 60 * 60 * 2;
    private int animationStopOffset = 0;
    private int mapType = GoogleMap.MAP_TYPE_NORMAL;
    private AerisPointData pointData = AerisPointData.NONE;
    private AerisPolygonData polygonData = AerisPolygonData.NONE;

    public AerisAmp getAerisAMP() { return aerisAMP; }

    public void setAerisAMP(AerisAmp amp) { aerisAMP = amp; }

    public ArrayList<AerisAmpLayer> getActiveAmpLayers() { return activeAmpLayers; }

    public void setAmpLayer(AerisAmpLayer layer) {
        if (!activeAmpLayers.contains(layer)) activeAmpLayers.add(layer);
    }

    public void removeAmpLayer(AerisAmpLayer layer) { activeAmpLayers.remove(layer); }

    public void setAmpLayersChanged(boolean changed) { ampLayersChanged = changed; }

    public int getAnimationInterval() { return animationInterval; }

    public void setAnimationInterval(int seconds) { animationInterval = seconds; }

    public long getAnimationSpeed() { return animationSpeed; }

    public void setAnimationSpeed(long millis) { animationSpeed = millis; }

    public int getAnimationStartOffset() { return animationStartOffset; }

    public void setAnimationStartOffset(int seconds) { animationStartOffset = seconds; }

    public int getAnimationStopOffset() { return animationStopOffset; }

    public void setAnimationStopOffset(int seconds) { animationStopOffset = seconds; }

    public int getMapType() { return mapType; }

    public void setMapType(int type) { mapType = type; }

    public AerisPointData getPointData() { return pointData; }

    public void setPointData(AerisPointData data) { pointData = data; }

    public AerisPolygonData getPolygonData() { return polygonData; }

    public void setPolygonData(AerisPolygonData data) { polygonData = data; }

    public void getMapPreferences(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        animationInterval = prefs.getInt("animationInterval", animationInterval);
        animationSpeed = prefs.getLong("animationSpeed", animationSpeed);
        animationStartOffset = prefs.getInt("animationStartOffset", animationStartOffset);
        animationStopOffset = prefs.getInt("animationStopOffset", animationStopOffset);
        mapType = prefs.getInt("mapType", mapType);
        pointData = AerisPointData.getPointDataFromName(prefs.getString("pointData", pointData.getName()));
        polygonData = AerisPolygonData.getPolygonDataFromName(prefs.getString("polygonData", polygonData.getName()));
    }

    public void saveMapPreferences(Context context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putInt("animationInterval", animationInterval)
                .putLong("animationSpeed", animationSpeed)
                .putInt("animationStartOffset", animationStartOffset)
                .putInt("animationStopOffset", animationStopOffset)
                .putInt("mapType", mapType)
                .putString("pointData", pointData.getName())
                .putString("polygonData", polygonData.getName())
                .apply();
    }
}
