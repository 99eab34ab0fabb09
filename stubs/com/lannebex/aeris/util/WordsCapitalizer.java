// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// capitalizes the first letter and each letter after a delimiter marked CAPITALIZE_AFTER_MARKER.
package com.lannebex.aeris.util;

import java.util.List;
import java.util.Locale;

public class WordsCapitalizer {
    public static String capitalizeEveryWord(String text, List<Delimiter> delimiters, Locale locale) {
        if (text == null || text.isEmpty()) return text;
        StringBuilder result = new StringBuilder(text.length());
        boolean capitalizeNext = true;
        for (char c : text.toCharArray()) {
            result.append(capitalizeNext ? String.valueOf(c).toUpperCase(locale) : String.valueOf(c));
            capitalizeNext = false;
            for (Delimiter delimiter : delimiters) {
                if (delimiter.delimiter == c && delimiter.behavior == Behavior.CAPITALIZE_AFTER_MARKER) capitalizeNext = true;
            }
        }
        return result.toString();
    }

    public enum Behavior {
        CAPITALIZE_AFTER_MARKER
    }

    public static class Delimiter {
        private final Behavior behavior;
        private final char delimiter;

        public Delimiter(Behavior behavior, char delimiter) {
            this.behavior = behavior;
            this.delimiter = delimiter;
        }
    }
}
