/*
 * Click callback delivering a tapped period item together with its list.
 */
package com.privivia.weather.home.interfaces;

import com.privivia.weather.home.models.aeris.PeriodsItem;

import java.util.ArrayList;

public interface PeriodItemClickListener {
    void onClick(PeriodsItem threeHourlyData, ArrayList<PeriodsItem> timelyList);
}
