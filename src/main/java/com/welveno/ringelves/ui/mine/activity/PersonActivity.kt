/*
 * Shows and edits the user's profile (avatar, nickname, ID, gender, mobile, birthday,
 * constellation, city). Under flag J it also shows account and playback settings rows. initView
 * fills the views from UserSession, calls the view model's j(), builds the birthday and
 * constellation pickers and then wires the click listeners. initDataObserver rewrites the same
 * views each time h() emits. Almost every branch is picked by the isFlag* functions, which choose
 * the titles, status-bar style, icons and the dialog each row opens. The activity also listens for
 * teenage-mode changes and closes itself when the mode differs from the value it read at startup.
 */
package com.welveno.ringelves.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.LoadingUtils
import com.welveno.base.util.LogUtil
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.databinding.ActivityPersonBinding
import com.welveno.ringelves.dialog.ModifyBirthdayDialog
import com.welveno.ringelves.dialog.ModifyConstellationDialog
import com.welveno.ringelves.dialog.ModifySexDialog
import com.welveno.ringelves.teenage.TeenageActivity
import com.welveno.ringelves.teenage.TeenageListener
import com.welveno.ringelves.teenage.TeenageModeController
import com.welveno.ringelves.ui.main.MainActivity
import com.welveno.ringelves.ui.mine.viewmodel.PersonActivityViewModel
import com.welveno.ringelves.ui.play.dialog.BottomSetTimerDialog
import com.welveno.ringelves.ui.play.dialog.SetTimerDialog
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import java.util.Calendar
import kotlinx.coroutines.launch
import snow.player.PlayMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.BirthdayDialog
import unnamed.ConstellationPickerDialog
import unnamed.DialogFactory
import unnamed.ImageLoaderManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import unnamed.PlayerBinder
import unnamed.TextStyleUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import unnamed.UserSession
import unnamed.ViewVisibilityUtil
import unnamed.getColorRes
import unnamed.isFlagB
import unnamed.isFlagE
import unnamed.isFlagH
import unnamed.isFlagI
import unnamed.isFlagJ
import unnamed.isFlagL
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagO
import unnamed.isFlagP
import unnamed.isFlagQ
import unnamed.isFlagR
import unnamed.isFlagS
import unnamed.isFlagT
import unnamed.isFlagU
import unnamed.isFlagUpperB
import unnamed.isFlagUpperC
import unnamed.isFlagUpperD
import unnamed.isFlagW
import unnamed.isFlagX
import unnamed.isFlagZ
import unnamed.parseColorOrDefault

/**
 * 个人资料
 */
class PersonActivity : AdBaseActivity<PersonActivityViewModel, ActivityPersonBinding>(),
    TeenageListener {

    companion object {
        /**
         * Builds an explicit intent for this activity and starts it from the given context.
         */
        fun startActivity(context: Context, from: String) {
            context.startActivity(Intent(context, PersonActivity::class.java))
        }
    }

    /**
     * Null until setupBirthPicker runs. The birthday row opens it when no flag picks a dialog, and
     * onDestroy releases it.
     */
    private var birthPicker: TimePickerView? = null
    /**
     * Set by setupConstellationPicker. The constellation row opens it when no flag picks a dialog.
     */
    private var constellationPicker: OptionsPickerView<String>? = null
    /**
     * ViewModelProvider(this) scopes it to this activity, and it is created on first access.
     * initView binds this same instance, and initDataObserver observes it for play mode and
     * timed-stop state.
     */
    private val playerViewModel by lazy { ViewModelProvider(this)[PlayerViewModel::class.java] }
    /**
     * Holds either 男 or 女. Each h() emission rewrites it, and the gender dialogs receive it as the
     * preselected value.
     */
    private var gender = "男"//性别

    /**
     * Read once in initView. onTeenageModeChanged compares each new state against it.
     */
    private var teenageEnabled = false

    override fun getLayoutId(): Int {
        return R.layout.activity_person
    }

    override fun initDataObserver() {
        // Each emission rebuilds the profile rows from its userInfo and overrides the session
        // values that initView wrote. If userInfo is null, every field falls back to empty text or
        // to the flag's fallback.
        mViewModel.h().observe(this) {
            mDataBinding.apply {
                // The three Glide branches differ only in the error drawable shown when the head
                // image fails to load.
                if (isFlagJ()||   isFlagN()){
                    Glide.with(ivHead)
                        .load(it.userInfo?.head_img_url ?: "")
                        .error(R.drawable. ic_head_default)
                        .centerCrop()
                        .into(ivHead)
                } else if (isFlagW()){
                    Glide.with(ivHead)
                        .load(it.userInfo?.head_img_url ?: "")
                        .error( R.drawable.icon_default_avatar)
                        .centerCrop()
                        .into(ivHead)
                } else {
                    Glide.with(ivHead)
                        .load(it.userInfo?.head_img_url ?: "")
                        .error( R.drawable.icon_app_logo)
                        .centerCrop()
                        .into(ivHead)
                }


                // An empty or missing nickname falls back to the one stored in UserSession.
                val nickName = it.userInfo?.nickname ?: ""
                if (nickName.isNotEmpty()){
                    tvNickName.text = nickName
                } else {
                    tvNickName.text = UserSession.getNickName()
                }
                // Gender arrives as text. Only a value that parses to 2 maps to 女, so "1", "0",
                // null or non-numeric text all give 男.
                val i = it.userInfo?.gender?.let { it1 -> it1.toIntOrNull() } ?: 0
                gender = if (i == 2) "女" else "男"
                tvGender.text = gender
                val mobile = it.userInfo?.mobile ?: ""
                if (mobile.isEmpty() && !isFlagM()
                    && !isFlagUpperB()) {
                    if (isFlagN() || isFlagW() || isFlagI()) {
                        TextStyleUtil.clearRightDrawable(tvMobile)
                    } else if (isFlagUpperD()) {
                        TextStyleUtil.setRightDrawable(tvMobile, R.drawable.icon_person_arrow_right)
                    } else if (isFlagB()) {
                        TextStyleUtil.setRightDrawable(tvMobile, R.drawable.icon_common_arrow_right_black)
                    } else {
                        TextStyleUtil.setRightDrawable(tvMobile, R.drawable.icon_common_arrow_right)
                    }
                } else {
                    TextStyleUtil.clearRightDrawable(tvMobile)
                }

                // The number is written after the arrow decision. For flag W, an empty number is
                // then replaced with 未设置 just below.
                tvMobile.text = mobile
                tvBirth.text = it.userInfo?.birth ?: ""
                tvConstellation.text = it.userInfo?.constellation ?: ""
                // 未设置 means "not set". Each flag branch below decides which empty fields receive
                // it.
                val notSetStr = "未设置"
                // Flag W fills all three empty fields (birth, constellation and mobile) with the
                // not-set text.
                if (isFlagW()) {
                    if (it.userInfo?.birth.isNullOrEmpty()) {
                        tvBirth.text = notSetStr
                    }
                    if (it.userInfo?.constellation.isNullOrEmpty()) {
                        tvConstellation.text = notSetStr
                    }
                    if (it.userInfo?.mobile.isNullOrEmpty()) {
                        tvMobile.text = notSetStr
                    }
                } else if (isFlagUpperD()) {
                    // Flag UpperD fills only birth and constellation when they are empty. The
                    // mobile text stays as written above.
                    tvBirth.text = if (it.userInfo?.birth.isNullOrEmpty()) notSetStr else {
                        it.userInfo?.birth
                    }
                    tvConstellation.text =
                        if (it.userInfo?.constellation.isNullOrEmpty()) notSetStr else {
                            it.userInfo?.constellation
                        }


                } else if (isFlagI()) {
                    val birth = it.userInfo?.birth ?: ""
                    tvBirth.text = if (birth.isNotEmpty() && birth.contains("-")) {
                        birth.replace("-", ".")
                    } else {
                        ""
                    }
                    tvConstellation.text = it.userInfo?.constellation ?: ""
                } else {
                    // Flag UpperD was handled above, so on this path a null birth or constellation
                    // ends up as empty text.
                    val birth = it.userInfo?.birth ?: if (isFlagUpperD()) notSetStr else ""
                    tvBirth.text = birth
                    tvConstellation.text =
                        it.userInfo?.constellation ?: if (isFlagUpperD()) notSetStr else ""
                }
            }
        }
        // When this emits true, MainActivity starts with FLAG_ACTIVITY_NEW_TASK. False is ignored.
        mViewModel.m().observe(this) { it ->
            if (it) {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
        // Any emission closes the screen, whatever its value.
        mViewModel.l().observe(this) { finish() }
        // For flag J, the continuous-play switch is on for PLAYLIST_LOOP or SHUFFLE and off for
        // every other mode.
        playerViewModel.M().observe(this, {
            if (isFlagJ()) {
                findViewById<SwitchCompat>(R.id.sw_play_continuously).isChecked =
                    (it == PlayMode.PLAYLIST_LOOP || it == PlayMode.SHUFFLE)
            }
        })
        // For flag J, the timed-stop switch follows each Boolean emitted here. The timer dialog's
        // callback in initListener also sets it directly.
        playerViewModel.S().observe(this, {
            if (isFlagJ()) findViewById<SwitchCompat>(R.id.sw_timed_stop).isChecked = it
        })
    }

    override fun initView() {
        // This runs before initListener registers the teenage listener, so the first change
        // callback already has a baseline to compare against.
        teenageEnabled = TeenageModeController.isEnabled()
        PlayerBinder.bind(requireContext(), playerViewModel)
        // The nickname overwrites this first title a few lines down. Only the flag chain after
        // that decides the final title.
        mDataBinding.toolbar.tvTitle.text =
            if (isFlagM() || isFlagN()) "个人中心" else {
                if (isFlagUpperD()) "个人信息" else {
                    "个人资料"
                }
            }

        // The listed flags get dark status-bar text and flag H gets light text. Any other flag
        // keeps the default bar but turns the toolbar title and back arrow white.
        if (isFlagT() ||
            isFlagU() ||
            isFlagE() ||
            isFlagO() ||
            isFlagQ() ||
            isFlagZ() ||
            isFlagS() ||
            isFlagL() ||
            isFlagM() ||
            isFlagP() ||
            isFlagUpperC() ||
            isFlagX() ||
            isFlagUpperB() ||
            isFlagN() ||
            isFlagW() ||
            isFlagUpperD() ||
            isFlagI()
        ) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        } else if (isFlagH()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        } else {
            mDataBinding.toolbar.tvTitle.setTextColor(parseColorOrDefault("#ffffff"))
            mDataBinding.toolbar.ivBack.setImageDrawable(resources.getDrawable(com.welveno.base.R.drawable.icon_back_white))
        }
        if (isFlagI()) {
            // For flag I, an iv_back found from the root also goes back, and the safe call skips
            // it if the view is absent.
            mDataBinding.root.findViewById<View>(R.id.iv_back)?.setOnClickListener {
                onBackPressed()
            }
        }
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        // The session avatar shows immediately. The h() observer later loads the head image again
        // through Glide.
        if (UserSession.getAvatarUrl().isNotEmpty()) {
            ImageLoaderManager.getInstance()
                .loadImage(this, UserSession.getAvatarUrl(), mDataBinding.ivHead)
        }
        mDataBinding.tvId.text = if (isFlagI()) {
            "ID：${UserSession.getUserId()}"
        } else {
            UserSession.getUserId()
        }
        mDataBinding.tvNickName.text = UserSession.getNickName()
        mDataBinding.toolbar.tvTitle.text =  UserSession.getNickName()
        // These texts show before the first h() emission. The observer later rewrites gender,
        // mobile, birth and constellation, but never the city.
        mDataBinding.tvGender.text = "男"
        mDataBinding.tvMobile.text = UserSession.getMobile() ?: ""
        mDataBinding.tvBirth.text = "2000-09-10"
        mDataBinding.tvConstellation.text = "天蝎座"
        mDataBinding.tvCity.text = "湖南长沙"
        ViewVisibilityUtil.hide(mDataBinding.ivHeadArrow)
        TextStyleUtil.clearRightDrawable(mDataBinding.tvNickName)
        // The first matching flag sets the final title. With none of these flags, or with flag M
        // alone, the nickname set above remains.
        if (isFlagUpperC()) {
            mDataBinding.toolbar.tvTitle.text = "个人中心"
        } else if (isFlagJ()) {
            mDataBinding.toolbar.tvTitle.text = "账号管理"
        } else if (isFlagUpperB() || isFlagH() || isFlagN()) {
            mDataBinding.toolbar.tvTitle.text = "个人中心"
            TextStyleUtil.clearRightDrawable(mDataBinding.tvMobile)
        } else if (isFlagW()) {
            mDataBinding.toolbar.tvTitle.text = "个人信息"
        } else if (isFlagUpperD()) {
            mDataBinding.toolbar.tvTitle.text = "个人信息"
        } else if (isFlagR()) {
            mDataBinding.toolbar.tvTitle.text = "账号设置"
        } else if (isFlagM()) {
            TextStyleUtil.clearRightDrawable(mDataBinding.tvMobile)
        }

        // Order matters here. Both pickers must exist before initListener wires the rows that open
        // them, and setupConstellationPicker reads i().value at this moment.
        mViewModel.j()
        setupBirthPicker()
        setupConstellationPicker()
        initListener()
    }

    private fun initListener() {
        // Paired with removeListener in onDestroy.
        TeenageModeController.addListener(this)
        mDataBinding.apply {
            rlHead.setOnClickListener {
            }
            rlNickname.setOnClickListener {
            }
            // Three dialog styles are chosen by flag, and the first test that matches wins. Flags
            // P, UpperB and UpperD get ModifySexDialog. The second group gets the modify-gender
            // dialog without a preselected value. All other flags get the sex dialog preselected
            // with the current gender.
            rlGender.setOnClickListener {
                val dialogCallback =
                    SexSelectCallback(this@PersonActivity)
                if (isFlagP() || isFlagUpperB() || isFlagUpperD()) {
                    val callback =
                        SexModifyCallback(this@PersonActivity)
                    ModifySexDialog(this@PersonActivity, gender, callback).show()
                } else if ((isFlagM()) || isFlagUpperC() || isFlagUpperB() || isFlagN()
                    || isFlagW()
                ) {
                    DialogFactory.showModifyGenderDialog(requireActivity(),dialogCallback)
                } else {
                    DialogFactory.showSexDialog(requireActivity(), gender, dialogCallback)
                }
            }
            // This reads the latest h() value at click time. It opens BindMobileActivity with Type
            // 1 only when no number is bound and none of flags M, UpperB, H, N or W is set.
            rlMobile.setOnClickListener {
                val userInfo = mViewModel.h().value
                val mobile = userInfo?.userInfo?.mobile ?: ""
                if (mobile.isEmpty() &&
                    !isFlagM() &&
                    !isFlagUpperB() &&
                    !isFlagH() &&
                    !isFlagN() &&
                    !isFlagW()
                ) {
                    val intent = Intent(requireContext(), BindMobileActivity::class.java)
                    intent.putExtra("Type", 1)
                    startActivity(intent)
                }
            }
            rlBirth.setOnClickListener {
                if (isFlagM() ||
                    isFlagP() ||
                    isFlagUpperC() ||
                    isFlagUpperB() ||
                    isFlagN() ||
                    isFlagW() ||
                    isFlagUpperD()
                ) {
                    val callback =
                        BirthModifyCallback(this@PersonActivity)
                    ModifyBirthdayDialog(this@PersonActivity, callback = callback).show()
                } else {
                    if (isFlagH() || isFlagI()) {
                        val con =
                            BirthPickCallback(this@PersonActivity)
                        val birthDateDialog =
                            BirthdayDialog(this@PersonActivity, tvBirth.text.toString(), con)
                        birthDateDialog.show()
                    } else {
                        birthPicker?.w()
                    }
                }
            }
            // This follows the same three routes as the birthday row. The dialogs are seeded with
            // the constellation text currently shown, and the fallback is constellationPicker.
            rlConstellation.setOnClickListener {
                if (isFlagM() || isFlagP() || isFlagUpperC() || isFlagUpperB() || isFlagN() || isFlagW()
                    || isFlagUpperD()
                ) {
                    ModifyConstellationDialog(this@PersonActivity,
                    tvConstellation.text.toString(),
                    ConstellationModifyCallback(this@PersonActivity))
                        .show()
                } else {
                    if (isFlagH() || isFlagI()) {
                        val con =
                            ConstellationPickCallback(this@PersonActivity)
                        val pickDialog =
                            ConstellationPickerDialog(this@PersonActivity,
                            tvConstellation.text.toString(), con)
                        pickDialog.show()
                    } else {
                        constellationPicker?.w()
                    }
                }
            }
            // The listed flags confirm through the logoff dialog with AccountCallback. Other flags
            // call the view model's p() directly, with no dialog.
            rlAccount.setOnClickListener {
                if (isFlagM() || isFlagP() || isFlagUpperC() || isFlagJ() ||
                    isFlagUpperB() ||
                    isFlagR() ||
                    isFlagH() ||
                    isFlagN() ||
                    isFlagI()
                ) {
                    DialogFactory.showLogoffDialog(
                        this@PersonActivity,
                        AccountCallback(this@PersonActivity)
                    )
                } else {
                    mViewModel.p()
                }
            }

            // tv_exit is looked up by id, and the safe call skips wiring when the layout lacks it.
            if (isFlagM() ||
                isFlagP() ||
                isFlagUpperC() ||
                isFlagJ() ||
                isFlagUpperB() ||
                isFlagR() ||
                isFlagH() ||
                isFlagN() ||
                isFlagI()
            ) {
                val tvExit = findViewById<View>(R.id.tv_exit)
                tvExit?.clickDelay {
                    DialogFactory.showLogoutDialog(this@PersonActivity, ExitCoroutine(this@PersonActivity))
                }
            }
            // The rows below are wired only for flag J. The teenage label reads 已开启 (enabled) or
            // 未开启 (not enabled) from the value captured in initView.
            if (isFlagJ()) {
                findViewById<TextView>(R.id.tv_teenage)?.text = if (teenageEnabled) "已开启" else "未开启"
                findViewById<View>(R.id.rl_teenage).clickDelay {
                    TeenageActivity.launcher.launch(this@PersonActivity)
                }
                findViewById<View>(R.id.rl_timed_stop)
                    .setOnClickListener {
                        // The lambda handed to Q sets the timed-stop switch to the Boolean it
                        // receives. The dialog is tagged with SetTimerDialog's simple name.
                        val dialog = BottomSetTimerDialog()
                        dialog.Q {
                            findViewById<SwitchCompat>(R.id.sw_timed_stop).isChecked = it
                        }
                        dialog.show(requireActivity().supportFragmentManager, SetTimerDialog::class.java.simpleName)
                    }
                findViewById<View>(R.id.rl_play_continuously)
                    .setOnClickListener {
                        // From PLAYLIST_LOOP this passes LOOP. From any other mode, for example
                        // SHUFFLE, it passes PLAYLIST_LOOP. The switch itself is not touched here
                        // because it follows the M() observer.
                        if (playerViewModel.M().value == PlayMode.PLAYLIST_LOOP) {
                            playerViewModel.q0(
                                PlayMode.LOOP
                            )
                        } else {
                            playerViewModel.q0(PlayMode.PLAYLIST_LOOP)
                        }
                    }
                findViewById<View>(R.id.rl_cd_sound)
                    .setOnClickListener {
                        // Flips the switch and stores the new state in UserSession. onResume reads
                        // that state back into the switch.
                        val swCdSound = findViewById<SwitchCompat>(R.id.sw_cd_sound)
                        if (swCdSound.isChecked) {
                            swCdSound.isChecked = false
                            UserSession.setCdSoundEnabled(false)
                        } else {
                            swCdSound.isChecked = true
                            UserSession.setCdSoundEnabled(true)
                        }

                    }
                // The loading dialog closes and the success toast shows 2000 ms later, through a
                // runnable posted on the root view.
                findViewById<View>(R.id.rl_clear_cache).setOnClickListener {
                    LoadingUtils.showLoadingDialog(this@PersonActivity, "正在清除缓存")
                    mDataBinding.root.postDelayed({
                        LoadingUtils.closeDialog()
                        ToastUtil.showShort("清除成功")
                    }, 2000)
                }
            }
        }
    }

    private fun setupBirthPicker() {
        // startDate is the current date and time with only the year changed to 2010. endDate is
        // the current moment.
        val startDate = Calendar.getInstance()
        startDate.set(Calendar.YEAR, 2010)
        val endDate = Calendar.getInstance()
        // The chosen date goes to the view model's d(). The title string asks for year, month and
        // day.
        val pvTime =
            TimePickerBuilder(this) { date, _ -> mViewModel.d(date) }
                .o {
                    LogUtil.i( "pvTime", "onTimeSelectChanged")
                }
                .t(booleanArrayOf(true, true, true, false, false, false))
                .e(true)
                .a { v -> LogUtil.i( "pvTime", "onCancelClickListener") }
                .i(5)
                .j(3f)
                .s("选择年月日")
                .r(15)
                .m(14)
                .g(16)
                .p(resources.getColor(com.welveno.ad.R.color.white))
                .f(parseColorOrDefault("#898989"))
                .n(resources.getColor(com.welveno.ad.R.color.black))
                .q(resources.getColor(com.welveno.ad.R.color.black))
                .c(true)
                .l(startDate, endDate)
                .h(endDate)
                .b()
        // Stored before the dialog tweaks below, so the reference exists even when j() returns
        // null.
        birthPicker = pvTime
        // If the picker has a dialog, its view is set to full width at the bottom with zero side
        // margins. Its window also slides in and dims the screen behind to 0.3.
        val dialog = pvTime.j()
        if (dialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime.k()?.layoutParams = params
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)
                dialogWindow.setGravity(Gravity.BOTTOM)
                dialogWindow.setDimAmount(0.3f)
            }
        }
    }

    private fun setupConstellationPicker() {

        // options1 is the index chosen in the first column. Saving runs in lifecycleScope, so the
        // coroutine is cancelled if the activity is destroyed first.
        val builder =
            OptionsPickerBuilder(this) { options1, _, _, _ ->
                lifecycleScope.launch {
                    saveConstellation(requireActivity(), options1)
                }
            }
        val show = 5
        builder
            .d(false)
            .h(show)
            .i(3.0f)
            .r("选择星座")
            .q(15)
            .l(14)
            .f(16)
            .o(getColorRes(com.welveno.ad.R.color.white))
            .e(parseColorOrDefault("#898989"))
            .m(getColorRes(com.welveno.ad.R.color.black))
            .p(getColorRes(com.welveno.ad.R.color.black))
            .b(true)
            .j(true)
            .c(false)
            .k(0)
            .g(window.decorView.findViewById<ViewGroup>(android.R.id.content))
        val pvCustomOptions = builder.a<String>()
        constellationPicker = pvCustomOptions
        // Gives the top bar rounded white top corners, and the safe call skips it if the id is not
        // found.
        val rv_top_bar =
            pvCustomOptions.i(R.id.rv_topbar)
        rv_top_bar?.setBackgroundResource(R.drawable.round_white_20_top)
        // The items come from the i() value read once here, so later emissions of i() do not reach
        // this picker.
        pvCustomOptions.B(
            mViewModel.i()
                .value
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the birth picker and drops the reference. Then it removes the teenage listener
        // that initListener registered.
        birthPicker?.f()
        birthPicker = null
        TeenageModeController.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including when the user returns from a screen or dialog activity
        // opened here.
        mViewModel.k()
        if (isFlagJ()) {
            // For flag J, re-syncs the CD-sound switch from UserSession so a value changed
            // elsewhere is shown.
            findViewById<SwitchCompat>(R.id.sw_cd_sound).isChecked = UserSession.isCdSoundEnabled()
        }
    }

    /**
     * Always false. initView sets the status-bar text colour per flag through ImmersionBar
     * instead.
     */
    override fun statusBarIsDark(): Boolean {
        return false
    }

    override fun statusBarView(): View {
        return if (isFlagI()) {
            mDataBinding.root.findViewById(R.id.v_status_bar)
        } else {
            mDataBinding.toolbar.vStatusBar
        }
    }

    override fun onTeenageModeChanged(enabled: Boolean) {
        // The screen closes only when the new state differs from the one read in initView. A
        // callback that repeats the current state is ignored.
        if (enabled != teenageEnabled) {
            finish()
        }
    }
}
