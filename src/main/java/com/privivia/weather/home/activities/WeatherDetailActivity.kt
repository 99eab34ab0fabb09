/*
 * Shows a detailed hourly or weekly forecast list, with a native ad for users without a
 * subscription. onCreate wires the binding, view model and adapter, then feeds the adapter from
 * one of two sources. It uses a period list passed in the intent if there is one, or else it
 * observes view model data chosen by the ACTION_TYPE extra. Back navigation returns to the main
 * weather screen unless the caller was the hourly screen. The companion and radar helpers open the
 * map screen directly, or through an unlock dialog for users who are not subscribed.
 */
package com.privivia.weather.home.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.privivia.weather.home.RevenuecatManager
import com.privivia.weather.home.SimpleClickListener
import com.privivia.weather.home.adapters.HourlyForecastAdapter
import com.privivia.weather.home.enums.RadarView
import com.privivia.weather.home.models.RadarModel
import com.privivia.weather.home.models.aeris.PeriodsItem
import com.privivia.weather.home.utils.AppUtils
import com.privivia.weather.home.utils.DateUtils
import com.privivia.weather.home.utils.LauncherConstants
import com.privivia.weather.home.viewmodels.WeatherViewModel
import com.allelia.weather.ads.AdIntegrationHelper
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.NativeAdIds
import com.allelia.weather.radar.R
import com.allelia.weather.radar.databinding.ActivityWeatherDetailBinding
import com.allelia.weather.radar.databinding.UnlockRadarDialogBinding
import com.allelia.weather.radar.util.AppSettings
import java.util.Calendar

class WeatherDetailActivity : BaseActivity(), SimpleClickListener {
    lateinit var mViewBinding: ActivityWeatherDetailBinding
    lateinit var mViewmodel : WeatherViewModel
    var hourlyForecastAdapter: HourlyForecastAdapter?=null
    private val nativeAd = AdIntegrationHelper.nativeAdAdmob(AdScreen.WeatherHourlyDetailed)
    val pref: AppSettings = AppSettings.get()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.parseColor(getString(R.string.blue_background_color));
        window.navigationBarColor = Color.parseColor(getString(R.string.blue_background_color))
        mViewBinding = ActivityWeatherDetailBinding.inflate(layoutInflater)
        mViewmodel  = ViewModelProvider(this)[WeatherViewModel::class.java]
        setContentView(mViewBinding.root)
        Log.d("weather_api","WeatherDetailActivity: oncreate() :76")
        // Subscribed users see no ad, so the ad container is never populated for them.
        if(!RevenuecatManager.isSubscribedUser) {
            loadAd()
        }
        // The adapter must exist before setApiObserver runs, because every branch there
        // dereferences it with !!.
        setHourlyAdapter()
        setApiObserver()
        initListeners()
        mViewBinding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        mViewBinding.composeView.setContent {

        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The scroll extra is forwarded only when it is positive, so the main screen gets no
        // scroll value otherwise.
        val intent=Intent(this,MainAppWeatherActivity::class.java)
        if(this.intent.getIntExtra("scroll",0) >0)
        {
            intent.putExtra("scroll",this.intent.getIntExtra("scroll",0))
        }
        // When launched from the hourly screen, finishing alone returns there; otherwise the main
        // weather activity is started explicitly before finishing.
        if(!this.intent.getBooleanExtra("is_from_hourly_screen",false))
        {
             startActivity(intent)

        }
        finish()


    }

    /**
     * Chooses the data source by intent extras: hours_list takes priority over ACTION_TYPE, and an
     * ACTION_TYPE other than the two handled values leaves the list empty.
     */
    private fun setApiObserver() {

        if (this.intent.hasExtra("hours_list")) {
            val list = this.intent.getSerializableExtra("hours_list") as ArrayList<PeriodsItem>?
            if(list!=null)
            {
                // Seven or fewer periods are treated as daily data, so the title switches to the
                // weekly heading.
                if(list.size <= 7)
                {
                    mViewBinding.tvTitle.text = this.getString(R.string.detailed_weekly_weather_forecast)
                }

            }
            // The && binds tighter than ||, so the full list is shown when the caller is the
            // hourly screen or when the list has at most 7 items. A null list counts as size 0.
            // For example, 48 periods from any other caller are cut to the first 24.
            if (this.intent.hasExtra("is_from_hourly_screen") && this.intent.getBooleanExtra("is_from_hourly_screen",false)|| (list?.size?:0) <= 7) {
                hourlyForecastAdapter!!.updateList(list,pref.getTempUnit(),true)
            }else{
                list?.apply {
                    hourlyForecastAdapter!!.updateList(this.take(24),pref.getTempUnit(),true)
                }
            }
        } else if (this.intent.hasExtra(LauncherConstants.ACTION_TYPE)) {
            if (intent.extras!![LauncherConstants.ACTION_TYPE] == "HOURLY_DETAIL") {
                // HOURLY_DETAIL shows at most the first 24 hourly periods and refreshes whenever
                // hourlyData changes while this activity is active.
                mViewmodel.hourlyData.observe(this, Observer { periodsItems ->
                    hourlyForecastAdapter!!.updateList(periodsItems.take(24), pref.getTempUnit(),true)
                })

            } else if (this.intent.extras!![LauncherConstants.ACTION_TYPE] == "WEEKLY_DETAIL") {
                mViewBinding.tvTitle.text = this.getString(R.string.detailed_weekly_weather_forecast)
                // WEEKLY_DETAIL passes the periods of the latest weatherData value as they are,
                // and passes null when the value is null.
                mViewmodel.weatherData.observe(this, Observer {
                    hourlyForecastAdapter!!.updateList(it?.periods, pref.getTempUnit(),true)
                })
            }
        }
    }

    /**
     * The cache key combines this screen's name, the ad id and slot index 0, so this screen reuses
     * its own cached native ad.
     */
    private fun loadAd() {
        val nativeId = NativeAdIds.PrimaryBig
        nativeAd.populateView(
            mViewBinding.adLayoutContainer,
            nativeId,
            nativeAd.createCacheKey(
                "WeatherDetailActivity",
                nativeId,
                0
            ))
    }


    private fun initListeners()
    {
        mViewBinding.btnBack.setOnClickListener {
            onBackPressed()
        }

    }

    private fun setHourlyAdapter(){
        hourlyForecastAdapter= HourlyForecastAdapter(this,true)
        mViewBinding.rvHourly.adapter= hourlyForecastAdapter
    }



    companion object {
        /**
         * The radarView extra carries a RadarView ordinal, which tells MapActivity whether to show
         * the active radar, the packages or an ad.
         */
        fun openRadarScreen(context: Context, extraString: String?, radarViewType: Int) {
            val intent = Intent(context, MapActivity::class.java)
                .putExtra("map_type", extraString)
                .putExtra("isFromHomeScreen", true)
                .putExtra("radarView", radarViewType)
            context.startActivity(intent)
        }
    }


    /**
     * Subscribers go straight to the active radar. For other users, a stored RadarModel must be
     * enabled and the current time must fall before a date that DateUtils.getCalendar derives from
     * the stored calendar. Otherwise the unlock dialog opens.
     */
    fun openWeatherActivity(extraString: String?) {
        if(RevenuecatManager.isSubscribedUser)
            openRadarScreen(this, extraString, RadarView.ACTIVE_RADAR.ordinal)
        else {
            var radarEnableModel = pref.getRadarEnableModel()
            if (radarEnableModel == null) {
                // With no stored model, a disabled model stamped now is used, so it always leads
                // to the unlock dialog.
                radarEnableModel = RadarModel(false, Calendar.getInstance())
            }
            val currentCalendar = Calendar.getInstance()
            val expireCal = radarEnableModel.getCalendarData()
            val expireDateCalendar = DateUtils.getCalendar(expireCal.time, 2, 10)

            if (radarEnableModel.isEnable() && currentCalendar.before(expireDateCalendar)) {
                openRadarScreen(this, extraString, RadarView.ACTIVE_RADAR.ordinal)
            } else {
                openUnlockRadarDialog(extraString)
            }
        }
    }

    fun openUnlockRadarDialog(extraString: String?) {
        val dialog = Dialog(this)
        val binding = UnlockRadarDialogBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        // The transparent window background means only the inflated dialog layout is drawn,
        // without the default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.btnUnlimitedRadar.setOnClickListener {
            dialog.dismiss()
            openRadarScreen(this, extraString, RadarView.SHOW_PACKAGES.ordinal)
        }

        // The dialog is dismissed first in both paths. When offline, a toast is shown and the
        // ad-based radar screen is not opened.
        binding.btnSure.setOnClickListener {
            dialog.dismiss()
            if (!AppUtils.isInternetAvailable(this)) {
                Toast.makeText(this, R.string.no_interne, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            openRadarScreen(this, extraString, RadarView.SHOW_AD.ordinal)
        }
        dialog.show()
    }

    override fun onClicked(pos: Int) {
    }
}
