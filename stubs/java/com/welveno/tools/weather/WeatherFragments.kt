// Stand-in for the maker's tools module (com.welveno.tools, not served): the weather pages, plain pages showing their names.
package com.welveno.tools.weather

import com.welveno.tools.ToolFragment

class NewWeatherFragment : ToolFragment("今日天气") {
    companion object { fun newInstance() = NewWeatherFragment() }
}

class WeatherLineFragment : ToolFragment("天气趋势") {
    companion object { fun newInstance() = WeatherLineFragment() }
}
