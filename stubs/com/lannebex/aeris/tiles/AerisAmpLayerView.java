// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// a row with the layer's checkbox (tagged with the layer, checked when active) and one checkbox per
// modifier option (tagged "layerId,modifierLabel,optionId", enabled while the layer is active).
package com.lannebex.aeris.tiles;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lannebex.aeris.model.AerisPermissions;

import java.util.ArrayList;

public class AerisAmpLayerView extends LinearLayout {
    private final AerisAmpLayer layer;
    private final boolean active;

    public AerisAmpLayerView(Context context, AerisAmpLayer layer, ArrayList<AerisAmpLayer> activeLayers, AerisPermissions permissions) {
        super(context);
        setOrientation(VERTICAL);
        this.layer = layer;
        this.active = activeLayers != null && activeLayers.contains(layer);
    }

    /** Adds the checkboxes and returns the layer's own one. */
    public CheckBox setCheckbox() {
        CheckBox layerBox = new CheckBox(getContext());
        layerBox.setText(layer.getLayerId());
        layerBox.setTag(layer);
        layerBox.setChecked(active);
        addView(layerBox);
        for (AerisAmpLayer.Modifier modifier : layer.getLayerModifiers()) {
            for (AerisAmpLayer.ModifierOption option : modifier.getModifierOptions()) {
                CheckBox optionBox = new CheckBox(getContext());
                optionBox.setText(modifier.getLabel() + ": " + option.id);
                optionBox.setTag(layer.getLayerId() + "," + modifier.getLabel() + "," + option.id);
                optionBox.setChecked(option.isEnabled());
                optionBox.setEnabled(active);
                addView(optionBox);
            }
        }
        return layerBox;
    }
}
