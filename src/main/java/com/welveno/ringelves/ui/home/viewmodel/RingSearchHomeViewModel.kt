/*
 * Exposes the search home's recommended rings as one StateFlow of UiState, filled by loadData from
 * the recommendation request.
 */
package com.welveno.ringelves.ui.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.getRingRecommendLambda

/** The recommended rings shown on the search home page. */
class RingSearchHomeViewModel : BaseViewModel<NetRepository>() {
    /**
     * The state starts empty, so collectors see an empty list until the first successful load. A
     * failed load keeps the previous state.
     */
    data class UiState(val ringToneData: List<RingtoneBean> = emptyList())

    private val state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = state

    fun loadData() {
        viewModelScope.launch {
            repository.request { getRingRecommendLambda(hashMapOf()) }.dataOrToast()?.let { state.value = UiState(it.data.rings()) }
        }
    }
}
