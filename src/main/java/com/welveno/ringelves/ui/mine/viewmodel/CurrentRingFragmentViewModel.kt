/*
 * Reads the system default ringtone, notification and alarm sounds through RingtoneManager and
 * posts them as SaveRingBean rows; loadList runs on the caller's thread and sets the LiveData
 * directly, so it must be called on the main thread.
 */
package com.welveno.ringelves.ui.mine.viewmodel

import android.media.RingtoneManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welveno.base.base.BaseViewModel
import com.welveno.base.util.Utils
import com.welveno.ringelves.repository.bean.SaveRingBean
import unnamed.NetRepository

/** The rings the system uses now for calls (1), notifications (2) and alarms (3). */
class CurrentRingFragmentViewModel : BaseViewModel<NetRepository>() {
    private val list = MutableLiveData<List<SaveRingBean>>()

    fun getListLiveData(): LiveData<List<SaveRingBean>> = list

    fun loadList() {
        val app = Utils.getApp()
        list.value = listOf(RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM)
            .mapIndexedNotNull { i, type ->
                RingtoneManager.getActualDefaultRingtoneUri(app, type)?.let {
                    // i + 1 follows the position in the type list, so a type with no default URI
                    // is skipped and leaves a gap, e.g. no notification sound gives rows 1 and 3;
                    // a sound that cannot load gets an empty title.
                    SaveRingBean(RingtoneManager.getRingtone(app, it)?.getTitle(app) ?: "", i + 1)
                }
            }
    }
}
