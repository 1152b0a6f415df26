/*
 * Runs the screen that edits a song sheet's name, description and cover, or deletes the sheet.
 * initView reads the intent extras into the four fields, and onResume draws the cover, name and
 * description from them. Taps open dialogs whose callbacks call the view model. Each LiveData
 * result then updates the matching field and view, shows a toast and posts an UpdateSongSheetEvent
 * with the current name, description and URL. The view model gets the sheet id in initView, before
 * any listener that can start an update or delete is attached.
 */
package com.welveno.ringelves.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.databinding.ActivityEditorSongSheetBinding
import com.welveno.ringelves.event.UpdateSongSheetEvent
import com.welveno.ringelves.ui.main.MainActivity
import com.welveno.ringelves.ui.mine.viewmodel.EditorSongSheetActivityViewModel
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.DialogFactory
import org.greenrobot.eventbus.EventBus
import unnamed.isFlagE
import unnamed.isFlagS
import unnamed.isFlagW
import unnamed.parseColorOrDefault

class EditorSongSheetActivity :
    AdBaseActivity<EditorSongSheetActivityViewModel, ActivityEditorSongSheetBinding>() {

    /**
     * The current name, description and cover URL start from the intent extras and are replaced by
     * each result, so every later event and onResume redraw uses the newest values.
     */
    private var songName: String = ""
    private var songId: String = ""
    private var songUrl: String = ""
    private var desc: String = ""
    /**
     * The default text is replaced in initListener, which sets it from isFlagW before any name
     * dialog can open.
     */
    private var nameDialogTitle: String = "修改名称"

    companion object {
        /**
         * The extra keys here must match the ones initView reads; any mismatch shows up as an
         * empty string there.
         */
        fun startActivity(context: Context, id: String, name: String, url: String, desc: String) {
            val intent = Intent(context, EditorSongSheetActivity::class.java)
            intent.putExtra("key_id", id)
            intent.putExtra("key_name", name)
            intent.putExtra("key_url", url)
            intent.putExtra("key_desc", desc)
            context.startActivity(intent)
        }
    }

    override fun statusBarIsDark(): Boolean {
        return false
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun getLayoutId() = R.layout.activity_editor_song_sheet

    override fun initDataObserver() {
        // Every event carries all three fields, so a listener gets the full current state even
        // when only one of them changed.
        mViewModel.getNameLiveData().observe(this) {
            mDataBinding.tvName.text = it
            songName = it
            ToastUtil.showShort("修改成功")
            EventBus.getDefault().post(UpdateSongSheetEvent(songName, desc, songUrl))
        }

        mViewModel.getDescLiveData().observe(this) {
            mDataBinding.tvDesc.text = it
            desc = it
            ToastUtil.showShort("修改成功")
            EventBus.getDefault().post(UpdateSongSheetEvent(songName, desc, songUrl))
        }

        // The URL is saved to the field before loading so that onResume reloads the new cover, not
        // the old one, when the screen returns.
        mViewModel.getImgLiveData().observe(this) {
            songUrl = it
            Glide.with(mDataBinding.ivCover)
                .load(songUrl)
                .centerCrop()
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(mDataBinding.ivCover)
            ToastUtil.showShort("修改成功")
            EventBus.getDefault().post(UpdateSongSheetEvent(songName, desc, songUrl))
        }

        // The value posted on delete is ignored; only its arrival counts.
        mViewModel.getDeleteLiveData().observe(this) {
            ToastUtil.showLong("删除成功")

            val intent = Intent(this, MainActivity::class.java)
            // The editor of the deleted bill finishes, so back does not return to it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
    }

    override fun initView() {
        // A missing extra becomes an empty string, and even an empty id is still passed to the
        // view model.
        songId = intent.getStringExtra("key_id") ?: ""
        mViewModel.setSongSheetId(songId)

        songName = intent.getStringExtra("key_name") ?: ""
        songUrl = intent.getStringExtra("key_url") ?: ""
        desc = intent.getStringExtra("key_desc") ?: ""

        mDataBinding.toolbar.tvTitle.text = "编辑铃单"

        // With E, S or W the status bar gets dark font; in every other case the title is set to
        // white and the back icon to its white version.
        if (isFlagE() || isFlagS() || isFlagW()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else {
            mDataBinding.toolbar.tvTitle.setTextColor(
                parseColorOrDefault(
                    "#ffffff"
                )
            )
            mDataBinding.toolbar.ivBack.setImageDrawable(
                resources.getDrawable(
                    com.welveno.base.R.drawable.icon_back_white
                )
            )

        }

        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }

        initListener()
    }

    private fun initListener() {
        nameDialogTitle = if (isFlagW()) "铃单名称" else "修改名称"

        // The typed text goes to the view model unchanged; the view only changes once the name
        // LiveData emits.
        mDataBinding.llName.setOnClickListener {
            //修改铃单名称
            DialogFactory.showUpdateInfoDialog(this, nameDialogTitle, "请输入铃单名称") { content ->
                mViewModel.updateSongSheetName(content)
            }
        }

        mDataBinding.llDesc.setOnClickListener {
            //修改铃单描述信息
            DialogFactory.showUpdateInfoDialog(this, "修改描述", "请输入铃单描述信息") { content ->
                mViewModel.updateSongSheetDesc(content)
            }
        }

        mDataBinding.llCover.setOnClickListener {
            // With W, tapping the cover does nothing.
            if (isFlagW()) {
                return@setOnClickListener
            }

            //修改铃单封面
            DialogFactory.showAvatarDialog(
                requireActivity(),
                "选择图片",
                { path ->
                    mViewModel.updateSongSheetImg(path)
                },
                {
                })
        }

        // Both branches delete only after the user confirms and differ only in the prompt text.
        mDataBinding.tvDelete.setOnClickListener {
            if (isFlagW()) {
                DialogFactory.showCommonConfirmDialog(this, "是否确定删除铃单?") {
                    mViewModel.deleteSongSheet()
                }
            } else {
                DialogFactory.showCommonConfirmDialog(this, "确认删除铃单?") {
                    mViewModel.deleteSongSheet()
                }

            }
        }
    }

    /**
     * The views are redrawn from the fields on every resume, so the first values from the extras
     * and any later updates are both shown.
     */
    override fun onResume() {
        super.onResume()
        //设置背景图片
        Glide.with(mDataBinding.ivCover)
            .load(songUrl)
            .centerCrop()
            .error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo)
            .into(mDataBinding.ivCover)

        mDataBinding.tvName.text = songName
        mDataBinding.tvDesc.text = desc
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
