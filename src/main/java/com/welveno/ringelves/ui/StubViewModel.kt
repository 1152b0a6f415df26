package com.welveno.ringelves.ui

import android.os.Bundle
import com.welveno.base.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.NetRepository

/** Shared by StubActivity and the fragment it hosts: the fragment asks the activity to close. */
class StubViewModel : BaseViewModel<NetRepository>() {
    /**
     * extraBufferCapacity 1 lets tryEmit succeed from non-suspending code. With no collector the
     * event is dropped.
     */
    val closeEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The fragment reads its own arguments (the same bundle); nothing is kept here. */
    fun initData(bundle: Bundle?) {}

    fun close() {
        closeEvent.tryEmit(Unit)
    }

    /**
     * c() and navigateBack() do the same as close().
     */
    fun c() = close()

    fun navigateBack() = close()
}
