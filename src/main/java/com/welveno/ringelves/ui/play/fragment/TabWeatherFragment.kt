/*
 * Hosts a WeatherLineFragment inside its own layout, with no data loading or observers of its own.
 */
package com.welveno.ringelves.ui.play.fragment

import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.databinding.FragmentTabWeatherBinding
import com.welveno.tools.weather.WeatherLineFragment
import com.ddx.coolmusic.R

class TabWeatherFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentTabWeatherBinding>() {
    override fun lazyLoadData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_weather
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        mDataBinding.apply {
            // The child fragment manager ties the weather fragment to this fragment's lifecycle,
            // and replace leaves only one fragment in fl_weather.
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_weather, WeatherLineFragment.newInstance())
                .commit()
        }
    }

    companion object
}
