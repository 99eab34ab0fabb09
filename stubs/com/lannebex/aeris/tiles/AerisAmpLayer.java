// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// a map layer, its modifiers and their options.
package com.lannebex.aeris.tiles;

import java.util.ArrayList;
import java.util.List;

public class AerisAmpLayer {
    private final String layerId;
    private final List<Modifier> layerModifiers = new ArrayList<>();

    public AerisAmpLayer(String layerId) {
        this.layerId = layerId;
    }

    public String getLayerId() {
        return layerId;
    }

    public List<Modifier> getLayerModifiers() {
        return layerModifiers;
    }

    public void setLayerModifierOption(String modifierLabel, String optionId, boolean enabled) {
        for (Modifier modifier : layerModifiers) {
            if (!modifier.getLabel().equals(modifierLabel)) continue;
            for (ModifierOption option : modifier.getModifierOptions()) {
                if (option.id.equals(optionId)) option.setEnabled(enabled);
            }
        }
    }

    public static class Modifier {
        private final String label;
        private final List<ModifierOption> modifierOptions = new ArrayList<>();

        public Modifier(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public List<ModifierOption> getModifierOptions() {
            return modifierOptions;
        }
    }

    public static class ModifierOption {
        public String id;
        private boolean enabled;

        public ModifierOption(String id) {
            this.id = id;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
