/*
 * Styles category tabs on selection changes and moves the ViewPager2 to the chosen tab. A selected
 * tab gets larger bold text, and in the alt style it also gets an accent colour and a visible
 * indicator. Unselecting a tab undoes only the styling that its style applies.
 */
package com.welveno.ringelves.ui.home

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.ddx.coolmusic.R
import unnamed.invisible
import unnamed.isAltStyle
import unnamed.show

class TabSelectedListener(private val fragment: HomeFreeFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            val pos = it.position
            // Selection scrolls the pager to the same index, with a smooth scroll.
            fragment.binding.viewPager.setCurrentItem(pos, true)
        }
        if (tab != null) {
            // Tabs without a custom view are given the standard tab layout, so the lookups below
            // find their views.
            if (tab.customView == null) {
                tab.setCustomView(R.layout.item_tab_layout)
            }
            val tv_tab = tab.customView!!.findViewById<TextView>(R.id.tv_tab_item)
            val fl_tab = tab.customView!!.findViewById<ViewGroup>(R.id.fl_tab_item)
            tv_tab.textSize=18F
            tv_tab.typeface = Typeface.DEFAULT_BOLD
            if(isAltStyle()) {
                tv_tab.setTextColor(Color.parseColor("#F3598F"))
                fl_tab?.show()
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            if (tab.customView == null) {
                tab.setCustomView(R.layout.item_tab_layout)
            }
            val tv_tab = tab.customView!!.findViewById<TextView>(R.id.tv_tab_item)
            val fl_tab = tab.customView!!.findViewById<ViewGroup>(R.id.fl_tab_item)
            // In the alt style only the colour and indicator are reset, so size and bold stay as
            // set on selection. The indicator becomes invisible and keeps its space. In the
            // default style only size and typeface are reset.
            if(isAltStyle()) {
                tv_tab.setTextColor(Color.parseColor("#000000"))
                fl_tab?.invisible()
            }else {
                tv_tab.textSize=14F
                tv_tab.typeface = Typeface.DEFAULT
            }
        }
    }
}
