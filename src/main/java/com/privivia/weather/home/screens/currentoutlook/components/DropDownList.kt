/*
 * Shows a collapsible page picker: a header row displays the selected page, and tapping it opens a
 * popup that lists every page in itemList. Two pieces of saveable state drive the UI: showDropdown
 * controls whether the popup is shown, and selectedOptionIndex marks which item the header shows
 * and which item is highlighted. Picking a different row reports that row's screen through
 * onItemClick, moves the selection to it, and closes the popup.
 */
package com.privivia.weather.home.screens.currentoutlook.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.privivia.weather.home.activities.ui.Screens

@Composable
fun DropdownList(
    startScreen: Screens,
    itemList: List<CurrentOutlookPage>,
    onItemClick: (Screens) -> Unit
) {
    // Shared by the header box and the popup column, so both are 190dp wide; only the top corners
    // are rounded.
    val boxModifier = Modifier
        .width(190.dp)
        .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomStart = 0.dp, bottomEnd = 0.dp))
    // Saveable, so an open popup stays open after the activity is recreated.
    var showDropdown by rememberSaveable { mutableStateOf(false) }
    // Created outside the popup, so the list's scroll position survives closing and reopening it.
    val scrollState = rememberScrollState()
    // Finds the item whose route matches startScreen; if several match, the last one wins, and if
    // none match, the header falls back to index 0.
    var startIndex = 0
    itemList.forEachIndexed { index, item ->
        if (item.screen.route == startScreen.route)
            startIndex = index
    }
    // The initializer runs only on first composition, so a later change to startScreen does not
    // move the selection. The header reads itemList at this index, so the list must have at least
    // one item.
    val selectedOptionIndex = rememberSaveable { mutableIntStateOf(startIndex) }


    // Main Layout to display dropdown
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ){
        Box(
            modifier = boxModifier
                .clickable {
                    // This only opens the popup; it closes through onDismissRequest or when a row
                    // is picked.
                    showDropdown = true
                },
            contentAlignment = Alignment.Center
        ) {
            CurrentOutlookPageItem(
                icon = itemList[selectedOptionIndex.intValue].icon,
                title = itemList[selectedOptionIndex.intValue].title,
                isHeader = true,
                isOpen = showDropdown
            )
        }

        Box(
            contentAlignment = Alignment.TopStart
        ) {
            if (showDropdown) {
                // onDismissRequest resets showDropdown, so tapping outside the popup removes it on
                // the next recomposition.
                Popup(
                    alignment = Alignment.TopCenter,
                    onDismissRequest = { showDropdown = false },
                    properties = PopupProperties(excludeFromSystemGesture = true)
                ) {
                    Surface(
                        modifier = Modifier
                            .shadow(
                                elevation = 5.dp,
                                shape = RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 0.dp,
                                    bottomStart = 10.dp,
                                    bottomEnd = 10.dp
                                )

                            )
                    ) {
                        // Reuses boxModifier so the list lines up with the header's width, then
                        // adds vertical padding and scrolling.
                        Column(
                            modifier = boxModifier
                                .padding(horizontal = 0.dp, vertical = 8.dp)
                                .verticalScroll(scrollState),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            itemList.forEachIndexed { index, itemValue ->
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable(
                                            enabled = index != selectedOptionIndex.intValue
                                        ) {
                                            // The callback runs before the local index changes,
                                            // and then the popup closes.
                                            onItemClick(itemValue.screen)
                                            selectedOptionIndex.intValue = index
                                            // Because this row only exists while showDropdown is
                                            // true, toggling it always sets it to false.
                                            showDropdown = !showDropdown
                                        },
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    CurrentOutlookPageItem(
                                        icon = itemValue.icon,
                                        title = itemValue.title,
                                        isSelected = index == selectedOptionIndex.intValue
                                    )
                                }
                            }
                        }
                    }
                }
            }

        }

    }
}


/**
 * Preview that starts on Screens.Humidity and uses the currentOutlookPages list.
 */
@Preview
@Composable
fun DropdownListPreview() {
    DropdownList(
        startScreen = Screens.Humidity,
        onItemClick = {},
        itemList = currentOutlookPages
    )
}
