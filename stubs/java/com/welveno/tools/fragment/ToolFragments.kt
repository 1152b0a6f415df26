// Stand-in for the maker's tools module (com.welveno.tools, not served): its tool fragments, each a plain page showing the tool's name.
package com.welveno.tools.fragment

import com.welveno.tools.ToolFragment

class ArticleFragment : ToolFragment("文章") {
    companion object { fun newInstance() = ArticleFragment() }
}

class CalendarFragment : ToolFragment("万年历") {
    companion object { fun newInstance() = CalendarFragment() }
}

class CountdownFragment : ToolFragment("倒数日") {
    companion object { fun newInstance() = CountdownFragment() }
}

class DataCountFragment : ToolFragment("纪念日") {
    companion object { fun newInstance(layoutId: Int?) = DataCountFragment().apply { withArgs(layoutId) } }
}

class EncouragementFragment : ToolFragment("每日鼓励") {
    companion object { fun newInstance(layoutId: Int?) = EncouragementFragment().apply { withArgs(layoutId) } }
}

class FestivalFragment : ToolFragment("节日") {
    companion object {
        fun newInstance(layoutId: Int? = null, itemLayoutId: Int? = null) = FestivalFragment().apply { withArgs(layoutId, itemLayoutId) }
    }
}

class LoanFragment : ToolFragment("贷款计算") {
    companion object {
        /** [resultLayoutId] is the real screen's result page; a plain page computes nothing to show there. */
        fun newInstance(layoutId: Int, resultLayoutId: Int) = LoanFragment().apply { withArgs(layoutId) }
    }
}

class TodayHistoryFragment : ToolFragment("历史上的今天") {
    companion object {
        fun newInstance(layoutId: Int?, itemLayoutId: Int) = TodayHistoryFragment().apply { withArgs(layoutId, itemLayoutId) }
    }
}

class TrafficRestrictionFragment : ToolFragment("车辆限行") {
    companion object {
        fun newInstance(title: String?, layoutId: Int?) = TrafficRestrictionFragment().apply { withArgs(layoutId, title = title) }
    }
}
