/*
 * Loads the scene list and pages one scene's rings, with page as the single cursor for loadMore.
 * The caller passes the scene id on every call, so switching scenes needs onRefresh first, or
 * loadMore carries on the old scene's page count.
 */
package com.welveno.ringelves.ui.district.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.repository.bean.SceneBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import com.welveno.ringelves.ui.home.viewmodel.rings
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** The scenes, and one scene's rings paged: f() gets page 1, d() each further page. */
class SceneViewModel : BaseViewModel<NetRepository>() {
    val sceneList = MutableLiveData<List<SceneBean>>()
    private val rings = MutableLiveData<MutableList<RingtoneBean>>()
    private val more = MutableLiveData<MutableList<RingtoneBean>>()
    private var page = 1

    fun f(): LiveData<MutableList<RingtoneBean>> = rings

    fun d(): LiveData<MutableList<RingtoneBean>> = more

    fun loadSceneList() {
        // A failed call posts an empty list.
        viewModelScope.launch { sceneList.value = repository.getSceneListData(hashMapOf()).dataOrToast()?.data.orEmpty() }
    }

    fun onRefresh(sceneId: Int) = load(sceneId, 1)

    fun loadMore(sceneId: Int) = load(sceneId, page + 1)

    private fun load(sceneId: Int, p: Int) {
        viewModelScope.launch {
            val r = repository.getSceneList(hashMapOf("id" to sceneId, "page" to p)).dataOrToast()
            // The cursor moves only on a response, so a failed page is asked for again next time;
            // the failure still posts what rings() makes of null.
            if (r != null) page = p
            (if (p == 1) rings else more).value = r?.data.rings()
        }
    }
}
