// Stand-in for the maker's tools module (com.welveno.tools, not served): its tool activities, each a plain page showing the tool's name.
package com.welveno.tools.activity

import android.content.Context
import com.welveno.tools.ToolActivity
import com.welveno.tools.launchTool
import com.welveno.tools.model.CheckEnum

// The style arguments (colours, tab and ad switches) are the real screens' look; a plain page has no use for them.

class AreaConversionActivity : ToolActivity("面积换算") {
    companion object {
        fun startActivity(context: Context, layoutId: Int? = null, style: Int = 0, isShowBack: Boolean = false) =
            launchTool(context, AreaConversionActivity::class.java, layoutId, isShowBack)
    }
}

class BMILibActivity : ToolActivity("BMI计算") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, style: Int, isShowBack: Boolean = false) =
            launchTool(context, BMILibActivity::class.java, layoutId, isShowBack)
    }
}

class BirthdayLibActivity : ToolActivity("生日书") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, isShowBack: Boolean = false) =
            launchTool(context, BirthdayLibActivity::class.java, layoutId, isShowBack)
    }
}

class BirthdayPersonActivity : ToolActivity("同天生日名人") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, isShowBack: Boolean) =
            launchTool(context, BirthdayPersonActivity::class.java, layoutId, isShowBack)
    }
}

class CharacterTestActivity : ToolActivity("性格测试") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, isShowBack: Boolean) =
            launchTool(context, CharacterTestActivity::class.java, layoutId, isShowBack)
    }
}

class ChemistryFormulaQueryActivity : ToolActivity("化学公式") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, style: Int, isShowBack: Boolean) =
            launchTool(context, ChemistryFormulaQueryActivity::class.java, layoutId, isShowBack)
    }
}

class ChineseTraditionColorActivity : ToolActivity("中国传统色") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?) = launchTool(context, ChineseTraditionColorActivity::class.java, layoutId)
    }
}

class CurrencyLibActivity : ToolActivity("汇率换算") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, isShowBack: Boolean) =
            launchTool(context, CurrencyLibActivity::class.java, layoutId, isShowBack)
    }
}

class DateIntervalActivity : ToolActivity("日期间隔") {
    companion object {
        fun startActivity(context: Context) = launchTool(context, DateIntervalActivity::class.java, null)
    }
}

class DeviceDetailsActivity : ToolActivity("设备详情") {
    companion object {
        fun startActivity(context: Context, title: String?, layoutId: Int?) =
            launchTool(context, DeviceDetailsActivity::class.java, layoutId, title = title)
    }
}

class DurationCalculationActivity : ToolActivity("时长计算") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?) = launchTool(context, DurationCalculationActivity::class.java, layoutId)
    }
}

class FestivalAndSolarTermActivity : ToolActivity("节日节气") {
    companion object {
        fun startActivity(context: Context, isShowBack: Boolean, layoutId: Int?) =
            launchTool(context, FestivalAndSolarTermActivity::class.java, layoutId, isShowBack)
    }
}

class FraudGuideActivity : ToolActivity("防骗指南") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, isShowBack: Boolean) =
            launchTool(context, FraudGuideActivity::class.java, layoutId, isShowBack)
    }
}

class GregorianToDataActivity : ToolActivity("公历农历转换") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, isShowBack: Boolean) =
            launchTool(context, GregorianToDataActivity::class.java, layoutId, isShowBack)
    }
}

class IpActivity : ToolActivity("IP查询") {
    companion object {
        fun startActivity(context: Context, type: CheckEnum, layoutId: Int?, isShowBack: Boolean) =
            launchTool(context, IpActivity::class.java, layoutId, isShowBack, type.title)
    }
}

class JokeActivity : ToolActivity("笑话大全") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, style: Int, isShowBack: Boolean) =
            launchTool(context, JokeActivity::class.java, layoutId, isShowBack)
    }
}

class MathsFormulaQueryActivity : ToolActivity("数学公式") {
    companion object {
        fun startActivity(context: Context, layoutId: Int? = null, style: Int = 0, isShowBack: Boolean = false, isFullScreen: Boolean = false) =
            launchTool(context, MathsFormulaQueryActivity::class.java, layoutId, isShowBack)
    }
}

class MonetaryUnitActivity : ToolActivity("金额大写") {
    companion object {
        fun startActivity(context: Context, layoutId: Int? = null, style: Int = 0, isShowBack: Boolean = false, isFullScreen: Boolean = false) =
            launchTool(context, MonetaryUnitActivity::class.java, layoutId, isShowBack)
    }
}

class PasswordGenerationActivity : ToolActivity("密码生成") {
    companion object {
        fun startActivity(context: Context, layoutId: Int? = null) = launchTool(context, PasswordGenerationActivity::class.java, layoutId)
    }
}

class PhysicsFormulaQueryActivity : ToolActivity("物理公式") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, style: Int, isShowBack: Boolean) =
            launchTool(context, PhysicsFormulaQueryActivity::class.java, layoutId, isShowBack)
    }
}

class RandomNumberActivity : ToolActivity("随机数") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, style: Int, style2: Int, isShowBack: Boolean, style3: Int, style4: Int, style5: Int) =
            launchTool(context, RandomNumberActivity::class.java, layoutId, isShowBack)
    }
}

class TodayEatWhatActivity : ToolActivity("今天吃什么") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?) = launchTool(context, TodayEatWhatActivity::class.java, layoutId)
    }
}

class TodayGasPriceLibActivity : ToolActivity("今日油价") {
    companion object {
        fun startActivity(
            context: Context, layoutId: Int? = null, style: Int = 0, style2: Int = 0, showBack: Boolean = false,
            isTab: Boolean = false, style3: Int = 0, style4: Int = 0,
        ) = launchTool(context, TodayGasPriceLibActivity::class.java, layoutId, showBack)
    }
}

class TranslateLibActivity : ToolActivity("翻译") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, style: Int = 0, isShowBack: Boolean = false) =
            launchTool(context, TranslateLibActivity::class.java, layoutId, isShowBack)
    }
}

class UnitConvertActivity : ToolActivity("单位换算") {
    companion object {
        fun startLength(context: Context, layoutId: Int?, style: Int, isShowBack: Boolean, title: String?) =
            launchTool(context, UnitConvertActivity::class.java, layoutId, isShowBack, title ?: "长度换算")

        fun startTemperature(context: Context, layoutId: Int?, style: Int, isShowBack: Boolean, title: String?) =
            launchTool(context, UnitConvertActivity::class.java, layoutId, isShowBack, title ?: "温度换算")

        fun startTime(context: Context, layoutId: Int?, style: Int, isShowBack: Boolean, title: String?) =
            launchTool(context, UnitConvertActivity::class.java, layoutId, isShowBack, title ?: "时间换算")
    }
}

class VolumeConversionActivity : ToolActivity("体积换算") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, style: Int = 0, isShowBack: Boolean = false) =
            launchTool(context, VolumeConversionActivity::class.java, layoutId, isShowBack)
    }
}

class WebUtilLibActivity : ToolActivity("实用查询") {
    companion object {
        /** [type] picks the web tool the real screen opens. */
        fun startActivity(context: Context, type: Int, layoutId: Int? = null, style: Int = 0, isShowBack: Boolean = false) =
            launchTool(context, WebUtilLibActivity::class.java, layoutId, isShowBack)
    }
}

class WorldTimeActivity : ToolActivity("世界时间") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, style: Int, isShowBack: Boolean) =
            launchTool(context, WorldTimeActivity::class.java, layoutId, isShowBack)
    }
}

class ZipCodeActivity : ToolActivity("邮编查询") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, style: Int = 0, isShowBack: Boolean = false, isFullScreen: Boolean = false) =
            launchTool(context, ZipCodeActivity::class.java, layoutId, isShowBack)
    }
}

class ZodiacQueryActivity : ToolActivity("生肖查询") {
    companion object {
        fun startActivity(context: Context, layoutId: Int?, isTab: Boolean = false, hideAd: Boolean = false) =
            launchTool(context, ZodiacQueryActivity::class.java, layoutId)
    }
}
