/*
 * Lays out a vertically scrolling column that shows a location name in upper case, centred, then a
 * title read from a string resource, then whatever content the caller passes in. The location and
 * title are always drawn before the content, so callers supply only the body of the page.
 */
package com.privivia.weather.home.screens.currentoutlook.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.privivia.weather.home.activities.ui.theme.ComposeTheme

@Composable
fun CurrentOutlookHolder(location: String, @StringRes title: Int, content: @Composable () -> Unit) {
    // The padding modifiers come after verticalScroll, so they pad the scrolled content itself and
    // the 60dp bottom gap is reached only at the end of scrolling.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 60.dp)
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only this heading overrides the column's start alignment to sit centred.
        Text(
            location.uppercase(),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 12.dp),
            style = MaterialTheme.typography.headlineSmall,
        )
        // The title must be a valid string resource id, since stringResource resolves it at
        // composition.
        Text(
            text = stringResource(title),
            modifier = Modifier.padding(bottom = 4.dp),
            style = MaterialTheme.typography.labelLarge,
        )
        // Content is composed last, directly beneath the title.
        content()
    }
}

@Preview
@Composable
private fun CurrentOutlookHolderPreview() {
    // ComposeTheme supplies the MaterialTheme typography the texts use.
    ComposeTheme {
        CurrentOutlookHolder(
            "Lahore",
            title = 1
        ) {
            Text("asdasd")
        }
    }
}
