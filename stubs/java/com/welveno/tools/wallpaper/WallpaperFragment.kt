// Stand-in for the maker's tools module (com.welveno.tools, not served): the wallpaper page, a plain page showing its name.
package com.welveno.tools.wallpaper

import com.welveno.tools.ToolFragment

class WallpaperFragment : ToolFragment("壁纸") {
    companion object {
        /** [type] picks the wallpaper category the real page lists. */
        fun newInstance(type: Int) = WallpaperFragment()
    }
}
