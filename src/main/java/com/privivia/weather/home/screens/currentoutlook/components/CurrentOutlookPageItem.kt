/*
 * Draws one 32dp-high list row with a 15dp leading icon, a one-line centered title that fills the
 * middle, and a 15dp trailing slot. The trailing slot shows a triangle only for header rows, up
 * when isOpen is true and down otherwise. Non-header rows get an empty box of the same size there.
 * A selected row is dimmed to half opacity. Two previews render the default row and an open
 * header.
 */
package com.privivia.weather.home.screens.currentoutlook.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.allelia.weather.radar.R

@Composable
fun CurrentOutlookPageItem(
    @DrawableRes icon: Int = R.drawable.ic_wind_redesign,
    @StringRes title: Int = R.string.moon,
    isHeader: Boolean = false,
    isOpen: Boolean = false,
    isSelected: Boolean = false
) {
    // Always computed, but only read by the header branch below.
    val triangleIcon = if (isOpen) R.drawable.ic_triangle_up else R.drawable.ic_triangle_down
   Row(
       modifier = Modifier
           .then(if (isSelected) Modifier.alpha(0.5f) else Modifier)
           .fillMaxWidth()
           .height(32.dp)
           .padding(horizontal = 14.dp),
       horizontalArrangement = Arrangement.Start,
       verticalAlignment = Alignment.CenterVertically
   ) {
       Image(
           modifier = Modifier.size(15.dp),
           painter = painterResource(icon),
           contentDescription = null,
       )

       Text(
           modifier = Modifier.padding(horizontal = 6.dp)
               .weight(1f),
           text = stringResource(title),
           textAlign = TextAlign.Center,
           style = MaterialTheme.typography.labelLarge,
           maxLines = 1,
           overflow = TextOverflow.Ellipsis
       )

       if (isHeader) {
           Image(
               modifier = Modifier.size(15.dp),
               painter = painterResource(triangleIcon),
               contentDescription = null,
           )
       } else {
           // This box matches the triangle's 15dp size, so the title keeps the same width and
           // position in header and non-header rows.
           Box(modifier = Modifier.size(15.dp))
       }


   }

}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun CurrentOutlookPageItemPreview() {
    CurrentOutlookPageItem()
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun CurrentOutlookPageItemOpenPreview() {
    CurrentOutlookPageItem(isHeader = true, isOpen = true)
}
