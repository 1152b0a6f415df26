/*
 * Edits a server-side ring bill named by sheetId, which setSongSheetId, loadEditor, selectSheet,
 * renameSheet or deleteSheet stores before a request goes out. Name and description edits share
 * edit, which sends the id plus one field; delete sends only the id. Several getters and vals are
 * aliases of the same LiveData, so observers of any alias see the same value.
 */
package com.welveno.ringelves.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.ui.home.viewmodel.dataOrToast
import kotlinx.coroutines.launch
import unnamed.NetRepository

/** Renames, describes and deletes one of the user's ring bills. */
class EditorSongSheetActivityViewModel : BaseViewModel<NetRepository>() {
    /**
     * Read by every request; the last id stored wins, so a renameSheet or deleteSheet call also
     * redirects later edits.
     */
    private var sheetId = ""
    val nameResult = MutableLiveData<String>()
    val modifyNameLiveData = nameResult
    val deleteResult = MutableLiveData<Boolean>()
    val deleteRingLiveData = deleteResult
    private val desc = MutableLiveData<String>()
    private val img = MutableLiveData<String>()
    private val changed = MutableLiveData<Boolean>()

    fun getNameLiveData(): LiveData<String> = nameResult

    fun sheetNameResult(): LiveData<String> = nameResult

    fun sheetNames(): LiveData<String> = nameResult

    fun getDescLiveData(): LiveData<String> = desc

    fun getImgLiveData(): LiveData<String> = img

    fun getDeleteLiveData(): LiveData<Boolean> = deleteResult

    fun deleteResult(): LiveData<Boolean> = deleteResult

    /** True after the selected bill was renamed or deleted. */
    fun sheetChanged(): LiveData<Boolean> = changed

    fun setSongSheetId(id: String) {
        sheetId = id
    }

    fun loadEditor(id: String) = setSongSheetId(id)

    fun selectSheet(id: String) = setSongSheetId(id)

    /**
     * With sheetId "7", updateSongSheetName("Rock") sends {id=7, title=Rock}; on success
     * nameResult becomes "Rock" and changed becomes true.
     */
    fun updateSongSheetName(name: String) = edit("title", name) {
        nameResult.value = name
        changed.value = true
    }

    /**
     * A description edit posts to desc only and leaves changed alone.
     */
    fun updateSongSheetDesc(text: String) = edit("desc", text) { desc.value = text }

    /** The server keeps no cover for a bill; the chosen picture is shown on this device. */
    fun updateSongSheetImg(path: String) {
        img.value = path
    }

    fun renameSheet(id: String, name: String) {
        sheetId = id
        updateSongSheetName(name)
    }

    fun deleteSongSheet() {
        viewModelScope.launch {
            // deleteResult and changed are only ever set true, and only when dataOrToast returns
            // non-null.
            if (repository.delRingSheet(hashMapOf("id" to sheetId)).dataOrToast() != null) {
                deleteResult.value = true
                changed.value = true
            }
        }
    }

    fun deleteSheet(id: String) {
        sheetId = id
        deleteSongSheet()
    }

    fun deleteRingBill(id: String) = deleteSheet(id)

    /**
     * done runs only after a non-null response, so the LiveData never shows a value the server
     * turned down.
     */
    private fun edit(key: String, value: String, done: () -> Unit) {
        viewModelScope.launch {
            if (repository.editRingSheet(hashMapOf("id" to sheetId, key to value)).dataOrToast() != null) done()
        }
    }
}
