/*
 * Shows the storm screen. StormsScreen observes the view model's storms, loading and error
 * LiveData and asks for storms once when it enters composition. It then draws a background, the
 * app bar, and one of three bodies: a spinner, an error text or the storm list. ShowStorms puts a
 * banner naming the first storm's ocean above a lazy list, with a native ad before the second
 * storm. The app bar's back button finishes the current activity and starts
 * MainAppWeatherActivity.
 */
package com.privivia.weather.home.screens.storms

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.privivia.weather.home.activities.MainAppWeatherActivity
import com.privivia.weather.home.activities.ui.theme.BlackBlue
import com.privivia.weather.home.models.storms.StormResponseItem
import com.privivia.weather.home.screens.components.BigAdLoader
import com.privivia.weather.home.screens.currentoutlook.components.helper.getActivity
import com.privivia.weather.home.screens.storms.components.StormItem
import com.privivia.weather.home.viewmodels.StormsViewModel
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.NativeAdIds
import com.allelia.weather.radar.R

/**
 * Back button at the start and a title centred over the full width, both drawn in one Box so the
 * title's centring does not depend on the button's width.
 */
@Composable
private fun AppBar() {
    // Read during composition because LocalContext cannot be read inside the non-composable
    // onClick lambda.
    val context = LocalContext.current
    // If getActivity() returns null, finish is skipped, but the main activity is still started.
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        content = {
            TextButton(
                onClick = {
                    context.getActivity()?.finish()
                    context.startActivity(Intent(context, MainAppWeatherActivity::class.java))
                },
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 8.dp)
                    .size(50.dp),
                content = {
                    Image(
                        painter = painterResource(R.drawable.ic_forward),
                        contentDescription = stringResource(R.string.back),
                        colorFilter = ColorFilter.tint(Color.Black),
                        modifier = Modifier.rotate(180f).size(18.dp)
                    )
                },
            )
            Box(
                modifier = Modifier.align(Alignment.Center), content = {
                    Text(
                        text = stringResource(R.string.hurricanes),
                        color = Color.White,
                        fontSize = 21.sp,
                        fontWeight = FontWeight.Bold,
                    )
                })
        })
}

/**
 * Fills the space left under the app bar and centres a 28dp spinner in it.
 */
@Composable
private fun LoadPlaceholder() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        content = {
            CircularProgressIndicator(
                modifier = Modifier.size(28.dp)
            )
        },
        contentAlignment = Alignment.Center,
    )
}

/**
 * Banner row followed by the scrolling list. If the list were empty, the banner's ocean argument
 * would fall back to an empty string. StormsScreen only calls this with a non-empty list.
 */
@Composable
private fun ShowStorms(list: List<StormResponseItem>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(BlackBlue)
            .padding(horizontal = 26.dp, vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = "",
                colorFilter = ColorFilter.tint(Color.White)
            )
            Spacer(modifier = Modifier.width(15.dp))
            Column(
                content = {
                    Text(
                        text = stringResource(R.string.active_storms_detected),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 14.4.sp,
                    )
                    Text(
                        text = stringResource(
                            R.string.active_storms_have_been_detected_in_the_s,
                            list.firstOrNull()?.getOcean() ?: ""
                        ),
                        color = Color.White,
                        fontSize = 10.sp,
                        lineHeight = 12.sp,
                    )
                })
        })
    // spacedBy adds 15dp between lazy items. The ad and the second storm share one item, so they
    // get no gap from it.
    LazyColumn(
        contentPadding = PaddingValues(15.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        content = {
            itemsIndexed(items = list) { index, stormResponseItem ->
                // Native ad placed before the second storm
                if (index == 1) {
                    // Shown only when there are at least two storms. A single storm gives no ad.
                    // The cache id is a fixed string, so every showing uses the same id.
                    BigAdLoader(adUnit = NativeAdIds.PrimaryBig, adScreen = AdScreen.Storms, cacheId = "StormsPos0")
                    // Separates the ad from the storm card in the same item, matching the 15dp
                    // list spacing.
                    Spacer(modifier = Modifier.height(15.dp))
                }
                StormItem(
                    stormResponseItem = stormResponseItem,
                    onClick = {},
                )
            }
        }
    )
}

/**
 * Screen entry point. Callers pass innerPadding from a surrounding Scaffold, or get zero padding
 * by default.
 */
@Composable
fun StormsScreen(
    viewModel: StormsViewModel = viewModel(),
    innerPadding: PaddingValues = PaddingValues(),
) {
    // Before the LiveData emits, these start as an empty list, not loading and no error. No branch
    // of the when below matches in that state, so only the background and app bar show.
    val storms = viewModel.storms.observeAsState(initial = emptyList())
    val loading = viewModel.loading.observeAsState(initial = false)
    val error = viewModel.error.observeAsState(initial = false)
    // Keyed on Unit, so it runs once each time the screen enters composition. Recompositions do
    // not repeat the request.
    LaunchedEffect(Unit) {
        viewModel.requestStorms()
    }
    // Padding comes after paint, so the background fills the whole area, including the inner
    // padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painter = painterResource(R.drawable.ic_weather_bg),
                contentScale = ContentScale.FillBounds,
            )
            .padding(innerPadding),
        content = {
            AppBar()
            when {
                // Branches are checked in order. If loading and error are both true, none matches
                // and the body stays empty.
                loading.value && !error.value -> {
                    LoadPlaceholder()
                }

                // An error with loading finished shows a message instead of the spinner.
                !loading.value && error.value -> {
                    // Fills the remaining space so the message sits in the centre.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                        content = {
                            Text(
                                text = stringResource(R.string.general_error),
                                color = Color.White,
                            )
                        },
                    )
                }

                // A finished load with no error but an empty list also matches nothing, leaving
                // the body blank.
                !loading.value && !error.value && storms.value.isNotEmpty() -> {
                    // Passes the current snapshot. A new emission recomposes with the new list.
                    ShowStorms(storms.value)
                }
            }
        },
    )
}
