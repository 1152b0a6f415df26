// Stand-in for the maker's startover library (com.welveno.startover_lib, not served): the ad-switch and device-report server, answering locally.
package com.welveno.startover_lib.repository

import com.welveno.base.net.Result
import com.welveno.startover_lib.repository.bean.AdSwitchBean
import com.welveno.startover_lib.repository.bean.BlackIdBean

/**
 * No report server here: the ad switch answers "compliant" (so the privacy consent is asked before
 * any SDK starts) and not blacklisted; a device report is accepted and sent nowhere.
 */
object ReportRepository {
    fun getAdSwitchV4(params: Map<String, Any?>): Result<AdSwitchBean> = Result.Success(AdSwitchBean())
    fun getAdSwitchV5(params: Map<String, Any?>): Result<AdSwitchBean> = Result.Success(AdSwitchBean())
    fun getBlackId(params: Map<String, Any?>): Result<BlackIdBean> = Result.Success(BlackIdBean())
    fun reportSysInfo(params: Map<String, Any?>): Result<Unit> = Result.Success(Unit)
}
