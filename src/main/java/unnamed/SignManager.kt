/*
 * Stores a seven-day sign-in list and a reward history as JSON in MMKV, and computes sign-in
 * awards. getSignList keeps the stored list only while one entry is dated today at local midnight;
 * otherwise it saves a fresh week starting today and wipes the reward history. markSigned edits
 * one bean and writes back the whole list, so the bean must belong to that list. computeLuckyAward
 * draws awards that keep the summed total below 99.5 where possible.
 */
package unnamed

import android.text.TextUtils
import com.welveno.ad.util.MMKVUtil
import com.welveno.startover_lib.repository.bean.RewardHistoryModel
import com.welveno.startover_lib.repository.bean.SignBean
import com.google.gson.Gson
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar

/**
 * 签到数据管理类 职责：
 * 1. 签到数据的持久化（存储/读取）
 * 2. 签到状态更新逻辑
 * 3. 奖励话题的计算逻辑
 */
object SignManager {
    /**
     * Holds the JSON sign list; getSignList overwrites it with a fresh week when the value is
     * empty, unparsable or lacks today.
     */
    const val SAVE_SIGN_DATA_KEY = "SAVE_SIGN_DATA_KEY"
    const val SAVE_SIGN_REWARD_HISTORY_KEY = "SAVE_SIGN_REWARD_HISTORY_KEY"
    const val isOneSign_KEY = "isOneSign_KEY"
    // ==================== 数据持久化层 ====================
    /**
     * 写死的默认签到数据
     */
    private fun createDefaultSignList(): ArrayList<SignBean> {
        val defaultList = ArrayList<SignBean>()
        val calendar = getTodayCalendar()

        // 创建从今天开始的7天签到数据
        val tempCalendar =
            Calendar.getInstance().apply {
                // clear() zeroes every field, milliseconds included, so each date is exactly local
                // midnight; findTodaySign builds its key the same way and compares with ==, so
                // both must stay in step.
                clear()
                set(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    0, 0, 0,
                )
            }

        for (i in 1..7) {
            defaultList.add(
                SignBean(
                    i,
                    tempCalendar.time.time,
                    false,  // 默认未签到
                    0,      // 默认签到0次
                ),
            )
            tempCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return defaultList
    }

    /**
     * 获取当前日历实例
     */
    fun getTodayCalendar(): Calendar = Calendar.getInstance()

    /**
     * 获取签到列表
     */
    fun getSignList(): ArrayList<SignBean> {
        val json =
            MMKVUtil.get(SAVE_SIGN_DATA_KEY, "") as? String ?: ""
        if (!TextUtils.isEmpty(json)) {
            val type = SignListTypeToken().type
            val signList: ArrayList<SignBean>? =
                Gson().fromJson<ArrayList<SignBean>>(json, type)

            // A list built on day X covers X to X+6; from day X+7 findTodaySign returns null, and
            // the list is rebuilt.
            if (signList != null && signList.size > 0 && findTodaySign(signList) != null) {
                return signList
            }
        }

        return createDefaultSignList().also {
            saveSignList(it)
            clearRewardHistory()// 数据为空或异常时，重建签到数据并清除奖励记录
        }
    }

    /**
     * 保存签到列表
     */
    fun saveSignList(list: ArrayList<SignBean>) {
        "saveSignDate: $list"
        val json = Gson().toJson(list)
        MMKVUtil.save(SAVE_SIGN_DATA_KEY, json)
    }

    private fun clearRewardHistory() {
        MMKVUtil.delete(SAVE_SIGN_REWARD_HISTORY_KEY)
    }

    // ==================== 签到核心逻辑 ====================
    /**
     * 查找今日签到项
     */
    fun findTodaySign(list: ArrayList<SignBean>): SignBean? {
        val todayCalendar = getTodayCalendar()
        val todayCalendarDateZero =
            Calendar.getInstance().apply {
                clear()
                set(
                    todayCalendar.get(Calendar.YEAR),
                    todayCalendar.get(Calendar.MONTH),
                    todayCalendar.get(Calendar.DAY_OF_MONTH),
                    0, 0, 0,
                )
            }
        val todayDate = todayCalendarDateZero.time.time

        // Exact millisecond match against midnight; if several entries share the date, the first
        // one wins.
        return list.firstOrNull { it.date == todayDate }
    }

    /**
     * 执行签到操作
     */
    fun markSigned(
        rewardTopic: Double,
        bean: SignBean,
        listBean: ArrayList<SignBean>,
    ) {
        bean.sign = true
        bean.signCount += 1
        bean.awardSize += rewardTopic

        // The change is persisted only because bean is an element of listBean; a detached bean
        // would not be saved.
        saveSignList(listBean)
    }

    // ==================== 奖励计算逻辑 ====================
    /**
     * 计算幸运奖励
     */
    fun computeLuckyAward(list: ArrayList<SignBean>): Double {
        if (list.size == 0) {
            return 0.0
        }

        val totalAward = list.sumOf { it.awardSize }

        return when {
            // First award is 66 plus 0.01 to 1.00, giving 66.01 to 67.00.
            totalAward == 0.0 -> 66.0 + (1..100).random() * 0.01
            else ->
                (0..100).firstNotNullOfOrNull {
                    randomPercentage(totalAward).takeIf { percent -> 99.5 > totalAward + percent }
                }?.takeIf { it != 0.0 } ?: 0.01
        }
    }

    /**
     * 根据已获奖励生成随机奖励值
     */
    private fun randomPercentage(totalAward: Double): Double = (100 - totalAward.toInt()) * ((8..10).random() * 0.01)

    /**
     * 计算总奖励
     */
    fun getTotalAward(): Double {
        // Going through getSignList means a stale list is reset first, and the total is then 0.0.
        val signList = getSignList()
        return signList.fold(0.0) { acc, signBean ->
            if (signBean.awardSize != 0.0) acc + signBean.awardSize else acc
        }
    }

    // ==================== 工具方法 ====================
    /**
     * 四舍五入保留两位小数
     */
    fun roundToTwoDecimals(value: Double): Double =
        BigDecimal(value)
            .setScale(2, 4)
            .toDouble()

    /**
     * 格式化数字显示
     */
    fun formatNumber(value: Double): String {
        // Keeps at most two decimals and drops trailing zeros: 66.10 shows as 66.1, and 3.0 as 3.
        val format = DecimalFormat("#.##")
        return format.format(value)
    }

    fun isOneSign(): Boolean =
        MMKVUtil.get(isOneSign_KEY, false) as? Boolean
            ?: false

    fun setOneSign() {
        MMKVUtil.save(isOneSign_KEY, true)
    }

    fun saveRewardHistory(list: ArrayList<RewardHistoryModel>) {
        val json = Gson().toJson(list)
        MMKVUtil.save(SAVE_SIGN_REWARD_HISTORY_KEY, json)
    }

    // 从存储中获取数据并转换
    fun getRewardHistory(): ArrayList<RewardHistoryModel>? {
        val json =
            MMKVUtil.get(SAVE_SIGN_REWARD_HISTORY_KEY, "null")
        if (json == null || json == "null") {
            return null
        }
        val type = RewardHistoryTypeToken().type
        return Gson().fromJson<ArrayList<RewardHistoryModel>>(json.toString(), type)
    }
}
