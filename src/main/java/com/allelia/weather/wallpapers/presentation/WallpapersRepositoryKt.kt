package com.allelia.weather.wallpapers.presentation
