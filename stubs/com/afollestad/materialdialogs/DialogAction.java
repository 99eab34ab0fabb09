// Stand-in for material-dialogs 0.9 (com.afollestad.material-dialogs:core), whose served build needs
// the old support library: which button of the dialog was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
