/*
 * Builds the app's dialogs from one singleton. Each show method inflates a layout or view binding
 * and picks a container: Dialog, CustomDialog or a bottom sheet. It then wires the buttons to the
 * caller's callbacks and shows the dialog; only showPermissionTipFragmentDialog leaves that step
 * to the caller. Most text, colour and layout differences come from chains of isFlag checks tested
 * in order, so the first true flag wins. On refusal, the privacy methods open the private
 * showPrivacyConfirmDialog, whose back button reopens showPrivacyDialog with retry off. The only
 * shared state is permissionTipDialog, which showCustomerServiceDialog writes and its permission
 * callback dismisses.
 */
package unnamed

import android.Manifest
import com.allen.library.helper.ShapeGradientAngle as GradientOrientation
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.allen.library.shape.ShapeFrameLayout
import com.allen.library.shape.ShapeTextView
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.AppInfo
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.databinding.DialogAgreementMemberBinding
import com.welveno.ringelves.databinding.DialogAgreementStrictModeBinding
import com.welveno.ringelves.databinding.DialogAvatarBinding
import com.welveno.ringelves.databinding.DialogCommonUpdateInfoBinding
import com.welveno.ringelves.databinding.DialogCreateRingBellBinding
import com.welveno.ringelves.databinding.DialogDeleteRingBillBinding
import com.welveno.ringelves.databinding.DialogDeleteSearchHistoryBinding
import com.welveno.ringelves.databinding.DialogLogoffBinding
import com.welveno.ringelves.databinding.DialogLogoutBinding
import com.welveno.ringelves.databinding.DialogModifyGenderBottomBinding
import com.welveno.ringelves.databinding.DialogModifyRingBillNameBinding
import com.welveno.ringelves.databinding.DialogPermissionTipsBinding
import com.welveno.ringelves.databinding.DialogRejectPermissionTipsBinding
import com.welveno.ringelves.databinding.DialogSexBinding
import com.welveno.ringelves.databinding.DialogYinsiConfirmBinding
import com.welveno.ringelves.databinding.DialogYinsiNewBinding
import com.welveno.ringelves.databinding.DialogYinsiNewDiffBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.ui.main.AgreementAdapter
import com.welveno.ringelves.ui.main.AgreementModel
import com.welveno.ringelves.util.CustomDialog
import com.welveno.ringelves.util.DrawableImageSaver
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.didichuxing.doraemonkit.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/**
 * 对话框工厂
 */
@SuppressLint("SetTextI18n")
object DialogFactory {

    /** 存储权限说明弹窗，申请权限期间显示 */
    private var permissionTipDialog: Dialog? = null

    /**
     * 权限提示对话框。
     */
    fun showPermissionTipsDialog(
        context: Activity,
        type: Int = 1,
    ): Dialog {
        // Which rows show depends on type. Type 1 hides each row whose permission PermissionHelper
        // already reports as granted. Type 2 always hides the phone row and keeps the storage row.
        // Any other value leaves both rows visible.
        val dialog = Dialog(context)
        val binding = DialogPermissionTipsBinding.inflate(context.layoutInflater)
        if (type == 1) {
            if (PermissionHelper.hasStorageWritePermission()) {
                binding.llStorePermission.hide()
            }
            if (PermissionHelper.hasPhoneStatePermission()) {
                binding.llPhonePermission.hide()
            }
        }
        if (type == 2) {
            binding.llPhonePermission.hide()
        }
        // A transparent background plus a dim amount of 0 lets the card float over the activity
        // without darkening what is behind it.
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(context, com.ddx.coolmusic.R.color.transparent))
        )
        dialog.window?.setDimAmount(0f)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // The window attributes are changed after show(), so gravity, width and animation apply to
        // the window that is actually displayed.
        dialog.show()
        // If the dialog has no window, attributes is null and the safe calls skip all three
        // settings and the write-back.
        val wl = dialog.window?.attributes
        wl?.gravity = Gravity.TOP
        // The width is the screen width minus 80 px. For example, a 1080 px wide screen gives a
        // 1000 px wide card.
        wl?.width = ScreenUtils.getScreenWidth() - 80
        wl?.windowAnimations = com.ddx.coolmusic.R.style.MyDialogAnimationCenter
        dialog.window?.attributes = wl
        return dialog
    }

    /**
     * VIP 提示对话框。
     */
    fun showVipTipsDialog(activity: Activity, bold: Boolean = false, onOk: () -> Unit) {
        // Two-button consent dialog whose tip text carries the links built by appendVipAgreement.
        // onOk runs only from the yes button, before dismiss. The no button and the flag-specific
        // close icons only dismiss.
        val dialog = CustomDialog(activity)
        // Under isFlagM the dialog is centred and sized to its content; otherwise CustomDialog
        // keeps its own placement.
        if (isFlagM()) {
            dialog.setDialogGravity(Gravity.CENTER)
            dialog.setDialogWidth(WindowManager.LayoutParams.WRAP_CONTENT)
        }

        val dialogView = LayoutInflater.from(activity).inflate(com.ddx.coolmusic.R.layout.dialog_vip_tips, null)
        val tvTips = dialogView.findViewById<TextView>(com.ddx.coolmusic.R.id.tv_tips)
        dialogView.findViewById<View>(com.ddx.coolmusic.R.id.tv_yes).setOnClickListener {
            onOk.invoke()
            dialog.dismiss()
        }
        dialogView.findViewById<View>(com.ddx.coolmusic.R.id.tv_no).setOnClickListener {
            dialog.dismiss()
        }
        // iv_close and iv_cancel are looked up only under the flags that use them. These calls are
        // not null-safe, so those layouts must contain the view.
        if (isFlagX()) {
            dialogView.findViewById<View>(com.welveno.base.R.id.iv_close).setOnClickListener {
                dialog.dismiss()
            }
        }
        if (isFlagR()) {
            dialogView.findViewById<View>(com.ddx.coolmusic.R.id.iv_cancel).setOnClickListener {
                dialog.dismiss()
            }
        }
        // Under isFlagV the two labels are replaced in code and the cancel icon is wired with safe
        // calls, so a missing view is simply skipped.
        if (isFlagV()) {
            dialogView.findViewById<TextView>(com.ddx.coolmusic.R.id.tv_no)?.text = "拒绝"
            dialogView.findViewById<TextView>(com.ddx.coolmusic.R.id.tv_yes)?.text = "同意"
            dialogView.findViewById<View>(com.ddx.coolmusic.R.id.iv_cancel)?.setOnClickListener {
                dialog.dismiss()
            }
        }

        // The link colour comes from the first true flag in this order. Moving a flag earlier
        // changes the colour for every build where both flags hold. Without a match, the last
        // value is used.
        val themeColor = when {
            isFlagUpperC() -> com.welveno.base.R.color.colorPrimary.toResColor()
            isFlagJ() -> com.welveno.base.R.color.colorPrimary.toResColor()
            isFlagI() -> com.welveno.base.R.color.colorPrimary.toResColor()
            isFlagX() -> "#FF8062FF".toColorOrDefault()
            isFlagUpperB() -> "#1454EE".toColorOrDefault()
            isFlagH() -> "#EDC485".toColorOrDefault()
            isFlagV() -> "#00CB8B".toColorOrDefault()
            isFlagR() -> "#FF34FFEF".toColorOrDefault()
            isFlagN() -> "#FFFF591F".toColorOrDefault()
            isFlagW() -> "#FFF83937".toColorOrDefault()
            isFlagUpperD() -> "#F3598F".toColorOrDefault()
            isFlagK() -> "#6C2EFF".toColorOrDefault()
            else -> "#00CC73".toColorOrDefault()
        }
        // The spans need LinkMovementMethod to receive taps. A transparent highlight keeps a
        // coloured box from flashing over a tapped link.
        tvTips.text = buildSpan { appendVipAgreement(activity, bold, themeColor) }
        tvTips.movementMethod = LinkMovementMethod.getInstance()
        tvTips.highlightColor = Color.TRANSPARENT

        dialog.setContentView(dialogView)
        dialog.show()
    }

    /**
     * 删除铃声单对话框。
     */
    fun showDeleteRingBillDialog(
        context: Context,
        callback: (Boolean) -> Unit,
    ): Dialog {
        // Centred, content-sized confirm dialog. Confirm reports true and the text cancel reports
        // false, each before dismissing.
        val dialog = CustomDialog(context).apply {
            setDialogGravity(Gravity.CENTER)
            setDialogWidth(WindowManager.LayoutParams.WRAP_CONTENT)
        }
        val binding = DialogDeleteRingBillBinding.inflate(LayoutInflater.from(context)).apply {
            if (isFlagV()) {
                root.findViewById<View?>(com.ddx.coolmusic.R.id.iv_cancel)?.clickDelay {
                    callback.invoke(false)
                    dialog.dismiss()
                }
            }
            // 取消按钮
            tvCancel.clickDelay {
                callback.invoke(false)
                dialog.dismiss()
            }
            // This generic handler is registered after the flagged one and replaces it, so the
            // icon then closes without calling callback.
            root.findViewById<View?>(com.ddx.coolmusic.R.id.iv_cancel)?.clickDelay {
                dialog.dismiss()
            }
            // 确定按钮
            tvConfirm.clickDelay {
                callback.invoke(true)
                dialog.dismiss()
            }
        }

        // The dialog is returned after show() so the caller can close it early. Closing it that
        // way never calls callback.
        dialog.setContentView(binding.root)
        dialog.show()
        return dialog
    }

    /**
     * 删除搜索历史对话框。
     */
    fun showDeleteSearchHistoryDialog(
        context: Context,
        onResult: (Boolean) -> Unit,
    ): Dialog {
        // Same structure as the ring-bill delete dialog but without icon handlers: confirm reports
        // true, cancel reports false, and each then dismisses. Any other way of closing reports
        // nothing.
        val dialog = CustomDialog(context).apply {
            setDialogGravity(Gravity.CENTER)
            setDialogWidth(WindowManager.LayoutParams.WRAP_CONTENT)
        }
        val binding = DialogDeleteSearchHistoryBinding.inflate(LayoutInflater.from(context)).apply {
            // 取消按钮
            tvCancel.clickDelay {
                onResult.invoke(false)
                dialog.dismiss()
            }
            // 确定按钮
            tvConfirm.clickDelay {
                onResult.invoke(true)
                dialog.dismiss()
            }
        }

        dialog.setContentView(binding.root)
        dialog.show()
        return dialog
    }

    /**
     * 注销账户对话框。
     */
    fun showLogoffDialog(
        context: Context,
        onResult: (Boolean) -> Unit,
    ): Dialog {
        // Account-deletion confirmation whose confirm button stays locked while a countdown runs.
        // onResult(true) fires only once countDown is 0 or less. Every cancel control reports
        // false.
        val dialog = CustomDialog(context).apply {
            setDialogGravity(Gravity.CENTER)
            setDialogWidth(WindowManager.LayoutParams.WRAP_CONTENT)
        }
        val binding = DialogLogoffBinding.inflate(LayoutInflater.from(context))

        // 倒计时逻辑
        var countDown = 10
        // countDown and countDownRunnable are captured by the show listener, the dismiss listener
        // and the confirm handler, so all three read and change the same values.
        var countDownRunnable: Runnable? = null
        // mainColor is the stroke for the unlocked button and backgroundColor the stroke while
        // counting. Each is taken from the first true flag in its chain.
        val mainColor = when {
            isFlagUpperC() -> com.welveno.base.R.color.colorPrimary.toResColor()
            isFlagJ() -> com.welveno.base.R.color.colorPrimary.toResColor()
            isFlagI() -> com.welveno.base.R.color.colorPrimary.toResColor()
            isFlagX() -> "#FF8062FF".toColorOrDefault()
            isFlagUpperB() -> "#888888".toColorOrDefault()
            isFlagR() -> "#FF34FFEF".toColorOrDefault()
            isFlagN() -> "#FFFF7A4C".toColorOrDefault()
            isFlagW() -> "#FFF83937".toColorOrDefault()
            else -> "#00CC73".toColorOrDefault()
        }
        val backgroundColor = when {
            isFlagUpperC() -> "#ACDCDF".toColorOrDefault()
            isFlagX() -> "#FF8062FF".toColorOrDefault()
            isFlagJ() -> "#80E82202".toColorOrDefault()
            isFlagR() -> "#FF34FFEF".toColorOrDefault()
            isFlagN() -> "#FFFFBDA5".toColorOrDefault()
            isFlagW() -> "#FFFDC4C3".toColorOrDefault()
            isFlagI() -> "#1AFE3A3B".toColorOrDefault()
            else -> "#4D00CC73".toColorOrDefault()
        }
        // Under isFlagR the countdown starts at 0, so the first updateCountDown call goes straight
        // to the unlocked label and styling.
        if (isFlagR()) {
            countDown = 0
        }
        // The countdown starts in the show listener, so it is timed from when the dialog appears,
        // not from when this method runs.
        dialog.setOnShowListener {
            // Under isFlagV no countdown runs: confirm works at once and its label stays as the
            // layout defines it.
            if (isFlagV()) {
                countDown = 0
            } else {
                // While countDown > 0, each call shows the current number, decrements it and
                // reposts itself 1000 ms later. Starting from 10, the label reads 10 at 0 s and 9
                // at 1 s, down to 1 at 9 s. At 10 s the else branch sets the final label.
                fun updateCountDown() {
                    if (countDown > 0) {
                        binding.tvConfirm.text = "注销（$countDown）"
                        // While counting, the button is faded under isFlagP, isFlagX or
                        // isFlagUpperD. Under isFlagUpperB it gets a grey gradient and a label
                        // with an "s" suffix. Otherwise it gets the backgroundColor stroke, except
                        // under isFlagH, which keeps the layout's style.
                        if (isFlagP() || isFlagX() || isFlagUpperD()) {
                            binding.tvConfirm.alpha = 0.4f
                        } else if (isFlagUpperB()) {
                            binding.tvConfirm.text = "注销($countDown" + "s)"
                            binding.tvConfirm.shapeBuilder?.let {
                                it.gradientStartColor("#888888".toColorOrDefault())
                                it.gradientEndColor("#888888".toColorOrDefault())
                                it.gradientOrientation(GradientOrientation.TOP_BOTTOM).into(binding.tvConfirm)
                            }
                        } else if (!isFlagH()) {
                            binding.tvConfirm.shapeBuilder?.strokeColor(backgroundColor)?.into(
                                binding.tvConfirm
                            )
                        }
                        // The label shows the value from before this decrement. The repost keeps
                        // the chain going until a call finds countDown at 0.
                        countDown--
                        if (countDownRunnable == null) {
                            countDownRunnable = Runnable { updateCountDown() }
                        }
                        // The tick is posted on the root view's handler, one second per step.
                        binding.root.postDelayed(countDownRunnable, 1000)
                    } else {
                        // Final state: the label depends on isFlagN, and the button's look is
                        // restored by the same flag chain that styled it during the countdown.
                        if (isFlagN()) {
                            binding.tvConfirm.text = "同意"
                        } else {
                            binding.tvConfirm.text = "注销"
                        }
                        if (isFlagP() || isFlagX() || isFlagUpperD()) {
                            binding.tvConfirm.alpha = 1f
                        } else if (isFlagUpperB()) {
                            binding.tvConfirm.shapeBuilder?.let {
                                it.gradientStartColor("#0C49EB".toColorOrDefault())
                                it.gradientEndColor("#4396FB".toColorOrDefault())
                                it.gradientOrientation(GradientOrientation.TOP_BOTTOM).into(binding.tvConfirm)
                            }
                        } else if (!isFlagH()) {
                            binding.tvConfirm.shapeBuilder?.strokeColor(mainColor)?.into(
                                binding.tvConfirm)
                        }
                    }
                }
                updateCountDown()
            }
        }
        // Removing the pending Runnable on dismiss stops the chain, so no tick touches the view
        // after the dialog closes.
        dialog.setOnDismissListener {
            countDownRunnable?.let { binding.root.removeCallbacks(it) }
        }

        // 取消按钮
        binding.tvCancel.clickDelay {
            onResult.invoke(false)
            dialog.dismiss()
        }
        // iv_cancel is looked up null-safely. When present, it reports false just like the text
        // cancel.
        binding.root.findViewById<View?>(com.ddx.coolmusic.R.id.iv_cancel)?.clickDelay {
            onResult.invoke(false)
            dialog.dismiss()
        }
        // 确定按钮，倒计时结束后才可点击
        binding.tvConfirm.clickDelay {
            // Taps during the countdown are ignored without feedback, and the dialog stays open.
            if (countDown <= 0) {
                onResult.invoke(true)
                dialog.dismiss()
            }
        }
        // Under isFlagX a close image from another module's resources also reports false. This
        // lookup is not null-safe, so that layout must contain the view.
        if (isFlagX()) {
            binding.root.findViewById<ImageView>(com.welveno.ad.R.id.close_iv).clickDelay {
                onResult.invoke(false)
                dialog.dismiss()
            }
        }

        dialog.setContentView(binding.root)
        dialog.show()
        return dialog
    }

    /**
     * 微信登录提示对话框。
     */
    fun showWechatLoginTipsDialog(activity: Activity, onOk: () -> Unit) {
        // Same pattern as showVipTipsDialog, with links from appendWechatLoginAgreement and no
        // colour choice. onOk runs only from the yes button, before dismiss.
        val dialog = CustomDialog(activity)
        if (isFlagM()) {
            dialog.setDialogGravity(Gravity.CENTER)
            dialog.setDialogWidth(WindowManager.LayoutParams.WRAP_CONTENT)
        }

        val dialogView = LayoutInflater.from(activity).inflate(
            com.ddx.coolmusic.R.layout.dialog_wechat_login_tips,
            null
        )
        val tvTips = dialogView.findViewById<TextView>(com.ddx.coolmusic.R.id.tv_tips)
        dialogView.findViewById<View>(com.ddx.coolmusic.R.id.tv_yes).setOnClickListener {
            onOk.invoke()
            dialog.dismiss()
        }
        dialogView.findViewById<View>(com.ddx.coolmusic.R.id.tv_no).setOnClickListener {
            dialog.dismiss()
        }
        if (isFlagX()) {
            dialogView.findViewById<View?>(com.welveno.base.R.id.iv_close)?.setOnClickListener {
                dialog.dismiss()
            }
        }
        if (isFlagR()) {
            dialogView.findViewById<View?>(com.ddx.coolmusic.R.id.iv_cancel)?.setOnClickListener {
                dialog.dismiss()
            }
        }
        // Under isFlagV the cancel icon is hidden instead of wired, so it offers no way to close
        // the dialog.
        if (isFlagV()) {
            dialogView.findViewById<View?>(com.ddx.coolmusic.R.id.iv_cancel)?.hide()
        }
        tvTips.text = buildSpan { appendWechatLoginAgreement(activity) }
        tvTips.movementMethod = LinkMovementMethod.getInstance()
        tvTips.highlightColor = Color.TRANSPARENT

        dialog.setContentView(dialogView)
        dialog.show()
    }

    /**
     * 退出登录对话框。
     */
    fun showLogoutDialog(
        context: Context,
        onResult: (Boolean) -> Unit,
    ): Dialog {
        // Logout confirmation: both cancel controls report false and confirm reports true, each
        // before dismissing.
        val dialog = CustomDialog(context).apply {
            setDialogGravity(Gravity.CENTER)
            setDialogWidth(WindowManager.LayoutParams.WRAP_CONTENT)
        }
        val binding = DialogLogoutBinding.inflate(LayoutInflater.from(context)).apply {
            // 取消按钮
            tvCancel.clickDelay {
                onResult.invoke(false)
                dialog.dismiss()
            }
            root.findViewById<View?>(com.ddx.coolmusic.R.id.iv_cancel)?.clickDelay {
                onResult.invoke(false)
                dialog.dismiss()
            }
            // 确定按钮
            tvConfirm.clickDelay {
                onResult.invoke(true)
                dialog.dismiss()
            }
        }
        dialog.setContentView(binding.root)
        dialog.show()
        return dialog
    }

    /**
     * 会员协议对话框。
     */
    fun showMemberAgreementDialog(
        context: Context,
        onResult: (Boolean) -> Unit,
    ): Dialog {
        // Member-agreement consent. The text is a prefix plus one link span whose URL carries
        // AppInfo.channel as a query parameter, coloured with the base module's primary colour.
        val dialog = CustomDialog(context).apply {
            setDialogGravity(Gravity.CENTER)
            setDialogWidth(WindowManager.LayoutParams.WRAP_CONTENT)
        }
        val binding = DialogAgreementMemberBinding.inflate(LayoutInflater.from(context)).apply {
            // LinkMovementMethod is what lets the link span respond to taps.
            agreementText.movementMethod = LinkMovementMethod.getInstance()
            agreementText.text = buildSpannedString {
                // Only isFlagUpperB adds a line break after the prefix; the other two branches
                // produce the same string.
                append(if (isFlagUpperB()) "开通前请阅读并同意\n" else if (isFlagN()) "开通前请阅读并同意" else "开通前请阅读并同意")
                append(
                    SpanHelper.spanned(
                        "《会员服务协议》",
                        LinkSpan(
                            "http://dashboard.example/member?appId=YOUR_APP_ID&aliasCode=" + AppInfo.channel,
                            context.getColor(com.welveno.base.R.color.colorPrimary)
                        )
                    )
                )
            }

            // 取消按钮
            tvCancel.clickDelay {
                // Cancel reports false and confirm reports true; the callback runs before dismiss
                // in both.
                onResult.invoke(false)
                dialog.dismiss()
            }
            // 确定按钮
            tvConfirm.clickDelay {
                onResult.invoke(true)
                dialog.dismiss()
            }
        }
        dialog.setContentView(binding.root)
        dialog.show()
        return dialog
    }

    /**
     * 更改性别底部弹窗。
     */
    fun showModifyGenderDialog(
        context: Context,
        block: (Int) -> Unit,
    ): Dialog {
        // Bottom sheet for choosing a gender. block receives 1 for male or 2 for female. Cancel
        // closes without calling block.
        val dialog = MyBottomSheetDialog(context)
        val binding = DialogModifyGenderBottomBinding.inflate(LayoutInflater.from(context)).apply {
            // 取消按钮
            tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            // 男性按钮
            tvMale.setOnClickListener {
                block(1)
                dialog.dismiss()
            }
            // 女性按钮
            tvFemale.setOnClickListener {
                block(2)
                dialog.dismiss()
            }
        }
        dialog.setContentView(binding.root)
        // 设置背景透明
        val bottomSheetInternalId = com.welveno.ad.R.id.design_bottom_sheet
        val bottomSheet = dialog.window?.findViewById<View>(bottomSheetInternalId)
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()
        return dialog
    }

    /**
     * 更改铃声单名称对话框。
     */
    fun showModifyRingBillNameDialog(
        context: Context,
        onResult: (Boolean, String?) -> Unit,
    ): Dialog {
        // Rename dialog. Confirm reports true with the typed text, which may be an empty string.
        // The cancel buttons report false with a null name.
        val dialog = CustomDialog(context).apply {
            setDialogGravity(Gravity.CENTER)
            setDialogWidth(WindowManager.LayoutParams.WRAP_CONTENT)
        }
        val binding = DialogModifyRingBillNameBinding.inflate(LayoutInflater.from(context)).apply {
            // 取消按钮
            if (isFlagV() || isFlagI()) {
                root.findViewById<View?>(R.id.tv_dialog_cancel)?.clickDelay {
                    onResult.invoke(false, null)
                    dialog.dismiss()
                }
            }
            tvCancel.clickDelay {
                onResult.invoke(false, null)
                dialog.dismiss()
            }
            // iv_cancel and tv_not_allow only dismiss, so the caller gets no callback when either
            // is used.
            root.findViewById<View?>(com.ddx.coolmusic.R.id.iv_cancel)?.clickDelay {
                dialog.dismiss()
            }
            root.findViewById<View?>(R.id.tv_not_allow)?.clickDelay {
                dialog.dismiss()
            }

            // 确定按钮
            tvConfirm.clickDelay {
                // The text is read at click time, with no trimming or empty check in this method.
                onResult.invoke(true, etName.text.toString())
                dialog.dismiss()
            }
        }
        dialog.setContentView(binding.root)
        dialog.show()
        return dialog
    }

    /**
     * 订购铃声对话框。
     */
    fun showOrderRingtoneDialog(
        activity: Activity,
        videoId: String,
        operator: Boolean = false,
    ): Dialog {
        // Shows an order page in a WebView for the given id. It closes only through the close
        // button or the JavaScript bridge's close call, because the dialog is not cancelable by
        // back.
        val dialog = CustomDialog(activity)

        val dialogView = LayoutInflater.from(activity).inflate(
            com.ddx.coolmusic.R.layout.dialog_order_ringtone,
            null
        )
        val webView = dialogView.findViewById<WebView>(com.welveno.ad.R.id.web_view)
        dialogView.findViewById<View>(com.ddx.coolmusic.R.id.but_close).setOnClickListener {
            dialog.dismiss()
        }

        // 设置 WebView
        val cookieManager = CookieManager.getInstance()
        // 允许 WebView 第三方 cookie
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        // JavaScript must be on for the page to reach the bridge registered below. Wide viewport
        // with overview mode fits the page to the view's width. Media may start without a user
        // gesture.
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.mediaPlaybackRequiresUserGesture = false

        // 添加 JavaScript 接口
        val jsInterface = KuYinJsBridge()
        // The bridge's close listener dismisses the dialog, and the dismiss listener then destroys
        // the WebView.
        jsInterface.setOnCloseListener {
            dialog.dismiss()
        }
        // The interface is added before loadUrl, so the object is already there when the page's
        // scripts run.
        webView.addJavascriptInterface(jsInterface, "KuYinExt")

        // 加载订购链接
        val orderUrl = if (operator) {
            "https://vring.kuyin123.com/friend/VRING_PARTNER_ID?videoId=${videoId}"
        } else {
            "https://iring.diyring.cc/friend/IRING_PARTNER_ID?wno=$videoId"
        }
        // operator chooses which of the two order URLs is loaded. videoId is inserted into the
        // query exactly as given.
        webView.loadUrl(orderUrl)

        // 对话框关闭时销毁 WebView
        dialog.setOnDismissListener {
            // After destroy() the WebView must not be used again, so each call builds a fresh
            // dialog and WebView.
            webView.destroy()
        }

        dialog.setContentView(dialogView)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 权限介绍弹窗。
     */
    fun showPermissionIntroDialog(
        activity: Activity,
        onConfirm: () -> Unit,
    ): Dialog {
        // Informational dialog that can be left only through its confirm button, which calls
        // onConfirm and then dismisses.
        val dialog = CustomDialog(activity)

        val dialogView = LayoutInflater.from(activity).inflate(
            com.ddx.coolmusic.R.layout.dialog_permission_intro,
            null
        )

        dialogView.findViewById<TextView>(com.ddx.coolmusic.R.id.tv_confirm).setOnClickListener {
            onConfirm.invoke()
            dialog.dismiss()
        }

        dialog.setContentView(dialogView)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 权限说明对话框。
     */
    fun showPermissionTipDialog(
        title: String,
        content: String,
        activity: AppCompatActivity,
    ): Dialog {
        // Title and content come from the caller. Tapping anywhere on the root view, tapping
        // outside or pressing back all close it. showCustomerServiceDialog keeps the result in
        // permissionTipDialog.
        val dialog = Dialog(activity, R.style.NewADDialogStyle)

        val dialogView = LayoutInflater.from(activity).inflate(
            R.layout.dialog_permissioni_tip,
            null
        )

        // 设置标题和内容
        val tvTitle = dialogView.findViewById<TextView>(com.welveno.ad.R.id.tv_title)
        val tvContent = dialogView.findViewById<TextView>(com.welveno.ad.R.id.tv_content)
        tvTitle.text = title
        tvContent.text = content

        // 点击关闭
        dialogView.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    /**
     * 权限说明对话框（FragmentActivity）。
     */
    fun showPermissionTipFragmentDialog(
        title: String,
        content: String,
        activity: FragmentActivity,
    ): Dialog {
        // Same content and closing behaviour as showPermissionTipDialog, but it uses an anonymous
        // Dialog subclass with the default theme and is returned unshown. The caller must call
        // show().
        val dialog = object : Dialog(activity) {}

        val dialogView = LayoutInflater.from(activity).inflate(
            R.layout.dialog_permissioni_tip,
            null
        )

        // 设置标题和内容
        val tvTitle = dialogView.findViewById<TextView>(com.welveno.ad.R.id.tv_title)
        val tvContent = dialogView.findViewById<TextView>(com.welveno.ad.R.id.tv_content)
        tvTitle.text = title
        tvContent.text = content

        // 点击关闭
        dialogView.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // 不立即 show
        return dialog
    }

    /**
     * 权限预申请对话框。
     */
    fun showPreRequestPermissionDialog(
        activity: Activity,
        type: Int,
        onClick: () -> Unit,
    ): Dialog {
        // The container is a bottom sheet under isFlagQ, a themed plain Dialog under isFlagZ, and
        // a CustomDialog otherwise. isFlagQ is tested first, so it wins when both flags hold.
        val dialog = when {
            isFlagQ() -> BottomSheetDialog(activity)
            isFlagZ() -> Dialog(activity, R.style.DialogFragmenMargintStyle)
            else -> CustomDialog(activity)
        }

        val dialogView = LayoutInflater.from(activity).inflate(
            R.layout.dialog_pre_req_permission,
            null
        )

        val ivTip = dialogView.findViewById<ImageView>(R.id.iv_tip)
        val ivClose = dialogView.findViewById<View>(com.welveno.base.R.id.iv_close)
        val tvTip = dialogView.findViewById<TextView>(com.welveno.base.R.id.tv_tip)
        val tvOpen = dialogView.findViewById<TextView>(R.id.tv_open)

        // Type 1 sets the write-settings tip and image. Type 2 sets another tip and, except under
        // isFlagN, another image. Any other type keeps the layout's defaults.
        when (type) {
            1 -> {
                tvTip.setText(
                    activity.getText(R.string.permission_text_write_settings_tip)
                )
                ivTip.setImageResource(R.drawable.img_write_settings)
            }

            2 -> {
                tvTip.setText(activity.getText(R.string.permission_text_fix_tip))
                if (isFlagN()) {
                    ivTip.setImageResource(R.drawable.img_write_settings)
                } else {
                    ivTip.setImageResource(R.drawable.img_permission_fix)
                }
            }
        }

        // 关闭按钮
        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        // 取消按钮
        if (isFlagX() || isFlagUpperD()) {
            // Only these flags wire tv_cancel. The lookup is not null-safe, so their layouts must
            // contain the view.
            dialogView.findViewById<View>(com.welveno.ad.R.id.tv_cancel).setOnClickListener {
                dialog.dismiss()
            }
        }
        // onClick runs before the dialog is dismissed.
        tvOpen.setOnClickListener {
            onClick.invoke()
            dialog.dismiss()
        }

        dialog.setContentView(dialogView)
        // The bottom sheet keeps its default cancelability and gets a transparent container. Every
        // other container becomes non-cancelable, so only the close icon, the open button and the
        // flag-specific cancel can close it.
        if (isFlagQ()) {
            dialog.window
                ?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(
                    Color.TRANSPARENT
                )
        } else {
            dialog.setCancelable(false)
        }
        dialog.show()
        return dialog
    }

    /**
     * 拒绝权限提示弹窗。
     */
    fun showRejectPermissionDialog(
        activity: Activity,
        onConfirm: () -> Unit,
    ): Dialog {
        // Full-screen dialog shown after a permission refusal. Confirm runs onConfirm and
        // dismisses, and cancel only dismisses. Back and outside taps are disabled.
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogRejectPermissionTipsBinding.inflate(activity.layoutInflater).apply {
            // 取消按钮
            tvCancel.clickDelay {
                dialog.dismiss()
            }
            // 确定按钮
            tvConfirm.clickDelay {
                onConfirm.invoke()
                dialog.dismiss()
            }
            // Under isFlagR, an extra cancel icon looked up null-safely also just dismisses.
            if (isFlagR()) {
                root.findViewById<ImageView?>(R.id.iv_cancel)?.clickDelay {
                    dialog.dismiss()
                }
            }
        }

        dialog.setContentView(binding.root)
        // The window is resized to MATCH_PARENT in the show listener, once the window is attached.
        // This way the full-screen size replaces the theme's sizing.
        dialog.setOnShowListener {
            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 设置结果弹窗。
     */
    fun showSettingsResultDialog(
        activity: Activity,
        type: Int,
        success: Boolean,
        onDismiss: () -> Unit = {},
    ): Dialog {
        // Result notice that closes itself after about one second and then calls onDismiss.
        val dialog = CustomDialog(activity)

        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_settings_success, null)
        val tvTip = dialogView.findViewById<TextView>(com.welveno.base.R.id.tv_tip)

        val ivResult = dialogView.findViewById<ImageView>(R.id.iv_result)
        // success picks the icon; type and success together build the text.
        if (success) {
            ivResult.setImageResource(R.drawable.img_setting_success)
        } else {
            ivResult.setImageResource(R.drawable.img_setting_fail)
        }

        // Types 1, 2 and 3 give a prefix and any other type an empty one, followed by the success
        // or failure suffix. For example, type 3 with success false gives "铃声设置失败". Type 7 with
        // success true gives just "成功".
        val tip = when (type) {
            1 -> "来电视频设置"
            2 -> "壁纸设置"
            3 -> "铃声设置"
            else -> ""
        } + if (success) "成功" else "失败"

        tvTip.text = tip

        // onDismiss runs from the dismiss listener, so it fires for the automatic close and for an
        // early dismiss of the returned dialog alike.
        dialog.setOnDismissListener {
            onDismiss.invoke()
        }

        // 1秒后自动关闭
        dialogView.postDelayed({ dialog.dismiss() }, 1000)
        dialog.setContentView(dialogView)
        // Not cancelable, so back cannot cut the display short.
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 头像选择对话框。
     */
    fun showAvatarDialog(
        activity: FragmentActivity,
        title: String?,
        cameraBlock: (String) -> Unit,
        photoBlock: (String) -> Unit,
    ): Dialog {
        // Container by flag: a bottom sheet for isFlagF or isFlagQ, a themed bottom sheet for
        // isFlagC, otherwise a plain themed Dialog. The checks run in that order.
        val dialog = when {
            (isFlagF() || isFlagQ()) -> BottomSheetDialog(activity)
            isFlagC() -> BottomSheetDialog(activity, R.style.customDialogStyle)
            else -> Dialog(activity, com.welveno.base.R.style.NormalDialogStyle)
        }

        val binding = DialogAvatarBinding.inflate(activity.layoutInflater).apply {
            // 设置标题（如果提供）
            title?.let { titleText.text = it }

            // 取消按钮
            cancelButton.setOnClickListener {
                dialog.dismiss()
            }
            // 相机按钮
            cameraButton.setOnClickListener {
                // The camera path asks for camera and storage-read permissions together. The rest
                // of the flow is left to CameraPermissionCallback, which receives cameraBlock and
                // the dialog.
                PermissionRequests.request(
                    activity,
                    listOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    CameraPermissionCallback(activity, cameraBlock, dialog)
                )
            }
            // 相册按钮
            photoButton.setOnClickListener {
                // The album path asks only for storage read. PhotoPermissionCallback receives
                // photoBlock and the dialog for the rest.
                PermissionRequests.request(
                    activity,
                    listOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    PhotoPermissionCallback(activity, photoBlock, dialog)
                )
            }
        }
        dialog.setContentView(binding.root)

        // 设置宽度
        dialog.window?.apply {
            // The width wraps the content under isFlagB and fills the screen otherwise. The height
            // always wraps. The attributes object is written back so the window applies the
            // change.
            val wl = attributes
            wl.width = if (isFlagB()) WindowManager.LayoutParams.WRAP_CONTENT
                        else WindowManager.LayoutParams.MATCH_PARENT
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = wl
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    /**
     * 性别选择对话框。
     */
    fun showSexDialog(
        activity: FragmentActivity,
        strSex: String,
        block: (Int) -> Unit,
    ): Dialog {
        // Sex picker. The first selection comes from strSex, and block receives 1 for male or 2
        // for female.
        val dialog = Dialog(
            activity,
            if (isFlagI()) R.style.NormalCustomDialogStyle else com.welveno.base.R.style.NormalDialogStyle
        )
        val binding = DialogSexBinding.inflate(activity.layoutInflater)
        // Only the exact string "男" selects 1. Any other value, including an empty string, starts
        // as 2.
        var sex = if (strSex == "男") 1 else 2
        // Colours are painted once for the first selection and again on every tap, so the
        // highlight always matches sex.
        applySexColors(binding, sex)
        // Under isFlagI, an extra cancel view looked up null-safely also dismisses.
        if (isFlagI()) {
            binding.root.findViewById<View?>(com.welveno.ad.R.id.tv_cancel)?.setOnClickListener {
                dialog.dismiss()
            }
        }
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.maleButton.setOnClickListener {
            sex = 1
            applySexColors(binding, 1)
            // Under isFlagH or isFlagI a tap commits and closes at once. Elsewhere it only moves
            // the highlight, and tvConfirm commits.
            if (isFlagH() || isFlagI()) {
                block.invoke(sex)
                dialog.dismiss()
            }
        }
        binding.femaleButton.setOnClickListener {
            sex = 2
            applySexColors(binding, 2)
            if (isFlagH() || isFlagI()) {
                block.invoke(sex)
                dialog.dismiss()
            }
        }
        // tvConfirm commits whatever sex holds now, which is the strSex value if no button was
        // tapped.
        binding.tvConfirm.setOnClickListener {
            block.invoke(sex)
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        // Full width with wrapped height. This is applied after setContentView so it covers the
        // window that holds the content.
        dialog.window?.let {
            val wl = it.attributes
            wl.width = WindowManager.LayoutParams.MATCH_PARENT
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = wl
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    /**
     * 通用确认对话框。
     */
    fun showCommonConfirmDialog(
        activity: Activity,
        title: String?,
        onCompleted: () -> Unit,
    ): Dialog {
        // Generic confirmation. tv_sure dismisses and then calls onCompleted. The cancel text and
        // the close icon only dismiss. setCancelable(false) disables back.
        val dialog = CustomDialog(activity)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_common_confirm, null)
        val tvTitle = dialogView.findViewById<TextView>(com.welveno.ad.R.id.tv_title)
        val tvSure = dialogView.findViewById<TextView>(R.id.tv_sure)
        val tvCancel = dialogView.findViewById<TextView>(com.welveno.ad.R.id.tv_cancel)
        val ivClose = dialogView.findViewById<ImageView>(com.welveno.base.R.id.iv_close)
        // A null title keeps the layout's own title text.
        if (title != null) {
            tvTitle.text = title
        }
        tvSure.setOnClickListener {
            dialog.dismiss()
            onCompleted.invoke()
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(dialogView)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 修改资料对话框。
     */
    fun showUpdateInfoDialog(
        activity: FragmentActivity,
        title: String,
        hint: String,
        block: (String) -> Unit,
    ): Dialog {
        // Single-field edit dialog. title and hint come from the arguments, and block gets the
        // text only when TextValidator.isValid accepts it together with the hint.
        val dialog = Dialog(activity, com.welveno.base.R.style.NormalDialogStyle)
        val binding = DialogCommonUpdateInfoBinding.inflate(activity.layoutInflater)
        // The btCancel lookup is null-safe. Without that view, the close icon, outside taps and
        // back remain as exits.
        binding.root.findViewById<View>(R.id.btCancel)?.clickDelay {
            dialog.dismiss()
        }
        // Under isFlagW, confirm is enabled only while the field is non-empty. Other builds leave
        // it as the layout sets it and rely on TextValidator.
        if (isFlagW()) {
            binding.etNickName.doAfterTextChanged {
                binding.tvConfirm.isEnabled = !it.isNullOrEmpty()
            }
        }
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvTitle.text = title
        binding.etNickName.hint = hint
        binding.tvConfirm.setOnClickListener {
            // A null Editable becomes an empty string before validation.
            val nickName = binding.etNickName.text?.toString() ?: ""
            // When validation fails, the dialog stays open and this method does nothing more. On
            // success it dismisses first and then passes the name.
            if (TextValidator.isValid(nickName, hint)) {
                dialog.dismiss()
                block.invoke(nickName)
            }
        }
        dialog.setContentView(binding.root)
        dialog.window?.let {
            val wl = it.attributes
            wl.width = WindowManager.LayoutParams.MATCH_PARENT
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = wl
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    /**
     * 隐私协议对话框（需勾选同意）。
     */
    fun showStrictModeAgreementDialog(
        activity: AdBaseActivity<*, *>,
        allowRetry: Boolean,
        onAllowClick: () -> Unit,
    ): Dialog {
        // Full-screen consent dialog. A flag chain sets the title and body texts, and a list shows
        // the agreement points. Agreeing needs the ticked checkbox. Refusing either finishes the
        // activity or, when allowed, opens the private confirm dialog.
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogAgreementStrictModeBinding.inflate(activity.layoutInflater)
        // displayName goes into the title when it is non-empty. With an empty name, each branch
        // either sets a fallback title or leaves the layout's text.
        val displayName = UserSession.displayName()
        // This generic title is overwritten by most branches below. It remains only where a branch
        // sets no title of its own.
        if (displayName.isNotEmpty()) {
            binding.tvTitle.text = "\u4eb2\u7231\u7684\u7528\u6237(${displayName})\uff1a"
        }
        // Branches are tested in order and only the first true flag applies, so the order decides
        // the texts when several flags hold.
        if (isFlagUpperD()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u5c0a\u656c\u7684Android\u7528\u6237\uff08${displayName}\uff09"
            } else {
                binding.tvTitle.text = "\u5c0a\u656c\u7684Android\u7528\u6237"
            }
            // Spans from appendPrivacyLinks need LinkMovementMethod to be tappable. highlightColor
            // 0 removes the tap highlight.
            binding.tvContent.text = buildSpan { appendPrivacyLinks(activity) }
            binding.tvContent.highlightColor = 0
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        } else if (isFlagH()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u6b22\u8fce\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3\uff01\uff08${displayName}\uff09"
            } else {
                binding.tvTitle.text = "\u6b22\u8fce\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3\uff01"
            }
            binding.tvContent.text = buildSpan { appendPrivacyLinks(activity) }
            binding.tvContent.highlightColor = 0
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        } else if (isFlagUpperB()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u6b22\u8fce\u60a8\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3!\uff08${displayName}\uff09: "
            } else {
                binding.tvTitle.text = "\u6b22\u8fce\u60a8\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3!"
            }
            binding.tvContent.text = buildSpan { appendPrivacyLinks(activity) }
            binding.tvContent.highlightColor = 0
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        } else if (isFlagP()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u6b22\u8fce\u60a8\u4f7f\u7528\u201c\u70ab\u5f69\u94c3\u97f3\u201d!(${displayName})"
            } else {
                binding.tvTitle.text = "\u6b22\u8fce\u60a8\u4f7f\u7528\u201c\u70ab\u5f69\u94c3\u97f3\u201d!"
            }
            binding.tvContent.text = "\u5728\u60a8\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3\u63d0\u4f9b\u7684\u670d\u52a1\u65f6\uff0c\u6211\u4eec\u5c06\u5728\u60a8\u9605\u8bfb\u5b8c\u6bd5\u5e76\u540c\u610f\u76f8\u5173\u534f\u8bae\u4e4b\u540e\uff0c\u6309\u7167\u66f4\u65b0\u540e\u9690\u79c1\u653f\u7b56\u7684\u89c4\u5b9a\u6536\u96c6\u3001\u4f7f\u7528\u53ca\u5171\u4eab\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u3002\u6211\u4eec\u5e0c\u671b\u901a\u8fc7\u9690\u79c1\u653f\u7b56\u5411\u60a8\u4ecb\u7ecd\u6211\u4eec\u5982\u4f55\u6536\u96c6\u3001\u5904\u7406\u3001\u4f7f\u7528\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f"
        } else if (isFlagR()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u6b22\u8fce\u60a8\u4f7f\u7528\u201c\u70ab\u5f69\u94c3\u97f3\u201d!\uff08${displayName}\uff09: "
            } else {
                binding.tvTitle.text = "\u6b22\u8fce\u60a8\u4f7f\u7528\u201c\u70ab\u5f69\u94c3\u97f3\u201d!"
            }
        } else if (isFlagT()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u611f\u8c22\u4f60\u4fe1\u4efb\u5e76\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3!(${displayName})"
            } else {
                binding.tvTitle.text = "\u611f\u8c22\u4f60\u4fe1\u4efb\u5e76\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3!"
            }
            binding.tvContent.text = buildSpan { appendPrivacyLinks(activity) }
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        } else if (isFlagL()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u6b22\u8fce\u6765\u5230\u70ab\u5f69\u94c3\u97f3(${displayName})"
            }
            binding.tvContent.text = "\u6211\u4eec\u975e\u5e38\u91cd\u89c6\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u548c\u9690\u79c1\u4fdd\u62a4\u3002\u6211\u4eec\u5c06\u901a\u8fc7\u76f8\u5173\u7528\u6237\u9690\u79c1\u534f\u8bae\u5e2e\u52a9\u60a8\u4e86\u89e3\u6211\u4eec\u5904\u7406\u60a8\u4e2a\u4eba\u4fe1\u606f\u7684\u8be6\u60c5\uff0c\u4ee5\u53ca\u60a8\u6240\u4eab\u6709\u7684\u6743\u5229\u3002\u5982\u679c\u60a8\u672a\u6ee114\u5468\u5c81\uff0c\u8bf7\u5728\u60a8\u76d1\u62a4\u4eba\u7684\u966a\u540c\u4e0b\u9605\u8bfb\u524d\u8ff0\u5185\u5bb9\uff0c\u5e76\u5f81\u5f97\u76d1\u62a4\u4eba\u540c\u610f\u540e\u4f7f\u7528\u6211\u4eec\u7684\u4ea7\u54c1\u4e0e\u670d\u52a1\u3002"
            // Some branches write tvPermissionDesc and others leave the layout's text in it.
            binding.tvPermissionDesc.text = buildSpan { appendPermissionNotice() }
        } else if (isFlagW()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u6b22\u8fce\u6765\u5230\u70ab\u5f69\u94c3\u97f3(${displayName})"
            }
            binding.tvPermissionDesc.text = buildSpan { appendPermissionNotice() }
        } else if (isFlagM()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u5c0a\u656c\u7684Android\u7528\u6237\uff08${displayName}\uff09"
            } else {
                binding.tvTitle.text = "\u5c0a\u656c\u7684Android\u7528\u6237"
            }
            binding.tvContent.text = buildSpan { appendPrivacyLinks(activity) }
            binding.tvContent.highlightColor = 0
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        } else if (isFlagN()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u5c0a\u656c\u7684Android\u7528\u6237\uff08${displayName}\uff09"
            } else {
                binding.tvTitle.text = "\u5c0a\u656c\u7684Android\u7528\u6237"
            }
            binding.tvContent.text = buildSpan { appendPrivacyLinks(activity) }
            binding.tvContent.highlightColor = 0
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        } else if (isFlagT()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u611f\u8c22\u4f60\u9009\u62e9\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3!(${displayName})"
            } else {
                binding.tvTitle.text = "\u611f\u8c22\u4f60\u9009\u62e9\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3!"
            }
        } else if (isFlagY()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u6b22\u8fce\u6765\u5230\u70ab\u5f69\u94c3\u97f3(${displayName})\uff01"
            }
            binding.tvContent.text = buildSpan { appendPermissionNotice() }
        } else if (isFlagZ()) {
            binding.tvTitle.text = "\u6b22\u8fce\u6765\u5230\u70ab\u5f69\u94c3\u97f3\uff1a"
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u6b22\u8fce\u6765\u5230\u70ab\u5f69\u94c3\u97f3(${displayName})\uff1a"
            }
            binding.tvContent.text = activity.resources.getString(R.string.agreement_str1)
            binding.tvPermissionDesc.text = "\u70ab\u5f69\u94c3\u97f3\u8f6f\u4ef6\u7a0d\u540e\u5c06\u5411\u60a8\u7533\u8bf7\u83b7\u53d6\u76f8\u5173\u6743\u9650\uff0c\u5728\u6b64\uff0c\u6211\u4eec\u5bf9\u4e00\u4e9b\u91cd\u8981\u6743\u9650\u7684\u4f7f\u7528\u4f5c\u51fa\u89e3\u91ca\u8bf4\u660e\uff0c\u8bf7\u60a8\u4ed4\u7ec6\u9605\u8bfb\u5e76\u5145\u5206\u7406\u89e3\u3002"
        } else if (isFlagUpperC()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u5c0a\u656c\u7684Android\u7528\u6237\uff08${displayName}\uff09"
            } else {
                binding.tvTitle.text = "\u5c0a\u656c\u7684Android\u7528\u6237"
            }
            binding.tvContent.text = buildSpan { appendPrivacyLinks(activity) }
            binding.tvContent.highlightColor = 0
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        } else if (isFlagV()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u6b22\u8fce\u60a8\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3!(${displayName})\uff1a"
            } else {
                binding.tvTitle.text = "\u6b22\u8fce\u60a8\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3!"
            }
            // tv_desc_1 and tv_desc_2 are looked up null-safely, so a layout without them is left
            // unchanged.
            val tvDesc1 = binding.root.findViewById<TextView?>(R.id.tv_desc_1)
            tvDesc1?.text = buildSpan { appendPrivacyLinks(activity) }
            tvDesc1?.highlightColor = 0
            tvDesc1?.movementMethod = LinkMovementMethod.getInstance()
            val tvDesc2 = binding.root.findViewById<TextView?>(R.id.tv_desc_2)
            tvDesc2?.text = buildSpan { appendPermissionNotice() }
        } else if (isFlagI()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u6b22\u8fce\u6765\u5230\u70ab\u5f69\u94c3\u97f3(${displayName})\uff1a"
            } else {
                binding.tvTitle.text = "\u6b22\u8fce\u6765\u5230\u70ab\u5f69\u94c3\u97f3!"
            }
        } else if (isFlagK()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u5c0a\u656c\u7684\u7528\u6237\u4f19\u4f34\uff08${displayName}\uff09\uff01"
            } else {
                binding.tvTitle.text = "\u5c0a\u656c\u7684\u7528\u6237\u4f19\u4f34\uff01"
            }
            val tvDesc1 = binding.root.findViewById<TextView?>(R.id.tv_desc_1)
            tvDesc1?.text = buildSpan { appendPermissionNotice() }
            tvDesc1?.highlightColor = 0
            tvDesc1?.movementMethod = LinkMovementMethod.getInstance()
        } else {
            // When no flag matches, the title changes only for a non-empty name, and both body
            // views get fixed texts.
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u4eb2\u7231\u7684\u7528\u6237(${displayName})\uff1a"
            }
            binding.tvContent.text = "\u6211\u4eec\u4f9d\u636e\u6700\u65b0\u7684\u6cd5\u5f8b,\u5411\u60a8\u8bf4\u660e\u70ab\u5f69\u94c3\u97f3APP\u7684\u9690\u79c1\u653f\u7b56,\u7279\u5411\u60a8\u63a8\u9001\u672c\u63d0\u793a\u3002\u8bf7\u60a8\u9605\u8bfb\u5e76\u5145\u5206\u7406\u89e3\u76f8\u5173\u6761\u6b3e\u3002"
            binding.tvPermissionDesc.text = "\u70ab\u5f69\u94c3\u97f3\u8f6f\u4ef6\u7a0d\u540e\u5c06\u5411\u60a8\u7533\u8bf7\u83b7\u53d6\u76f8\u5173\u6743\u9650\uff0c\u5728\u6b64\uff0c\u6211\u4eec\u5bf9\u4e00\u4e9b\u91cd\u8981\u6743\u9650\u7684\u4f7f\u7528\u4f5c\u51fa\u89e3\u91ca\u8bf4\u660e\uff0c\u8bf7\u60a8\u4ed4\u7ec6\u9605\u8bfb\u5e76\u5145\u5206\u7406\u89e3\u3002"
        }
        val recyclerView = binding.recyclerView
        recyclerView.isNestedScrollingEnabled = false
        // isFlagT uses a two-column grid with 10 dp gaps. Other builds use a vertical list with
        // horizontal dividers, sized 10 dp under isFlagM and 8 dp otherwise.
        if (isFlagT()) {
            recyclerView.layoutManager = GridLayoutManager(activity.requireContext(), 2)
            recyclerView.addItemDecoration(GridDividerItemDecoration(2, 10.dpToPx(), 10.dpToPx()))
        } else {
            recyclerView.layoutManager = LinearLayoutManager(activity.requireContext())
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(activity.requireContext())
                    .m((if (!isFlagM()) 8 else 10).dpToPx()).j(0).p()
            )
        }
        val adapter = AgreementAdapter()
        recyclerView.adapter = adapter
        // The list follows the same flags. isFlagT gets four numbered items and isFlagM three
        // items with icon id 0. Every other build gets four items with permission icons.
        val list = ArrayList<AgreementModel>()
        if (isFlagT()) {
            list.add(AgreementModel(R.drawable.icon_agreement_6,
                "1.\u6211\u4eec\u4f1a\u6839\u636e\u60a8\u4f7f\u7528\u670d\u52a1\u7684\u5177\u4f53\u529f\u80fd\u9700\u8981\uff0c\u6536\u96c6\u5fc5\u8981\u7684\u7528\u6237\u4e2a\u4eba\u4fe1\u606f\u3002"))
            list.add(AgreementModel(R.drawable.icon_permission_strorage,
                "2.\u57fa\u4e8e\u60a8\u5bf9\u7cfb\u7edf\u6743\u9650\u7684\u6388\u6743\u540c\u610f\uff0c\u60a8\u6709\u6743\u62d2\u7edd\u6216\u53d6\u6d88\u6388\u6743;\u60a8\u53ef\u4ee5\u901a\u8fc7\u534f\u8bae\u67e5\u770b\u6211\u4eec\u8c03\u7528\u5177\u4f53\u5e94\u7528\u6743\u9650\u7684\u60c5\u51b5\u3002"))
            list.add(AgreementModel(R.drawable.icon_agreement_1,
                "3.\u6211\u4eec\u4f1a\u91c7\u53d6\u4e1a\u754c\u5148\u8fdb\u7684\u5b89\u5168\u63aa\u65bd\u4fdd\u62a4\u60a8\u7684\u4fe1\u606f\u5b89\u5168\u3002"))
            list.add(AgreementModel(R.drawable.icon_permission_phone_state,
                "4.\u672a\u7ecf\u60a8\u540c\u610f\uff0c\u6211\u4eec\u4e0d\u4f1a\u4e3b\u52a8\u4e0e\u7b2c\u4e09\u65b9\u5171\u4eab\u6216\u5bf9\u5916\u63d0\u4f9b\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u3002"))
        } else if (isFlagM()) {
            list.add(AgreementModel(0,
                "\u60a8\u53ef\u4ee5\u4e86\u89e3\u6211\u4eec\u4f1a\u6536\u96c6\u60a8\u4e2a\u4eba\u4fe1\u606f\u7684\u7c7b\u578b\uff0c\u4e86\u89e3\u6211\u4eec\u5982\u4f55\u6536\u96c6\u3001\u4f7f\u7528\u3001\u5b58\u50a8\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u4ee5\u53ca\u60a8\u62e5\u6709\u54ea\u4e9b\u6743\u5229\u7b49\u7b49\u4e8b\u9879\u3002"))
            list.add(AgreementModel(0,
                "\u672a\u7ecf\u8fc7\u60a8\u7684\u540c\u610f\uff0c\u6211\u4eec\u4e0d\u4f1a\u5411\u7b2c\u4e09\u65b9\u4e3b\u52a8\u63d0\u4f9b\u3001\u5206\u4eab\u60a8\u7684\u4fe1\u606f;"))
            list.add(AgreementModel(0,
                "\u5982\u60a8\u540c\u610f\uff0c\u8bf7\u70b9\u51fb\u201c\u540c\u610f\u201d\u6309\u94ae\u4ee5\u786e\u8ba4\u6211\u4eec\u5c06\u4e25\u683c\u6309\u7167\u4e0a\u8ff0\u653f\u7b56\u5411\u60a8\u63d0\u4f9b\u670d\u52a1;\u5982\u70b9\u51fb\u201c\u4e0d\u540c\u610f\u201d\u6309\u94ae\uff0c\u60a8\u53ef\u80fd\u65e0\u6cd5\u4f7f\u7528\u6211\u4eec\u63d0\u4f9b\u7684\u8d34\u5fc3\u670d\u52a1\u548c\u5b8c\u6574\u529f\u80fd\u3002"))
        } else {
            list.add(AgreementModel(R.drawable.icon_permission_phone,
                "\u6211\u4eec\u4e3a\u60a8\u63d0\u4f9b\u4e86\u300c\u4ec5\u6d4f\u89c8\u300d\u6a21\u5f0f\uff0c\u8be5\u6a21\u5f0f\u4e0b\uff0c\u60a8\u65e0\u9700\u6ce8\u518c\u3001\u767b\u5f55\u672c\u8f6f\u4ef6\u5373\u53ef\u4ee5\u6e38\u5ba2\u6a21\u5f0f\u6d4f\u89c8\u5185\u5bb9\u3002\u6b64\u79cd\u60c5\u51b5\u4e0b\uff0c\u6211\u4eec\u4ecd\u53ef\u80fd\u6536\u96c6\u60a8\u7684\u8bbe\u5907\u4fe1\u606f\uff0c\u5305\u62ec\u8bbe\u5907\u578b\u53f7\u3001\u552f\u4e00\u8bbe\u5907\u6807\u8bc6\u7b26\u5982IMEI/IMSI\u4fe1\u606f\u3001\u8bbe\u5907MAC\u5730\u5740\u3001\u8f6f\u4ef6\u5b89\u88c5\u5217\u8868\u3001\u8f6f\u4ef6\u7248\u672c\u53f7\u7b49\uff09\u3001\u65e5\u5fd7\u4fe1\u606f\uff0c\u5e76\u6839\u636e\u4e0d\u540c\u4f7f\u7528\u573a\u666f\u6240\u9700\u83b7\u53d6\u76f8\u5173\u6743\u9650\uff1b"))
            list.add(AgreementModel(R.drawable.icon_permission_strorage,
                "\u8bfb\u53d6\u5b58\u50a8\u7a7a\u95f4\u662f\u4e3a\u4e86\u83b7\u53d6\u7f13\u5b58\u4fe1\u606f\u3001\u5934\u50cf\u8bbe\u7f6e\u3001\u4fdd\u5b58\u5206\u4eab\u56fe\u7247\uff0c\u5b9e\u73b0android\u8f6f\u4ef6\u529f\u80fd\u3002"))
            list.add(AgreementModel(R.drawable.icon_permission_camera,
                "\u8bfb\u53d6\u6444\u50cf\u5934\u662f\u7528\u4e8e\u5934\u50cf\u8bbe\u7f6e\uff0c\u5b9e\u73b0android\u8f6f\u4ef6\u529f\u80fd\u3002"))
            list.add(AgreementModel(R.drawable.icon_permission_phone_state,
                "\u8bfb\u53d6\u8bbe\u5907\u4fe1\u606f\u662f\u4e3a\u4e86\u5bf9\u7528\u6237\u8fdb\u884c\u6807\u8bc6\u533a\u5206\u3002"))
        }
        // setList hands the finished list to the adapter in one call.
        adapter.setList(list)
        binding.tvAgreement.text = buildSpan { appendPrivacyLinks(activity) }
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = 0
        // 同意按钮，需先勾选协议
        binding.tvAgree.setOnClickListener {
            // If the checkbox is not ticked, only a toast appears and the dialog stays open.
            if (binding.checkBox.isChecked) {
                onAllowClick.invoke()
                dialog.dismiss()
            } else {
                ToastUtil.showShort("请先阅读并同意协议")
            }
        }
        // 不同意按钮
        binding.tvDisagree.setOnClickListener {
            // The key is saved as true on every refusal, before any branch runs, so it is stored
            // even when the activity then finishes.
            MMKVUtil.save("is_accept_interstitial", true)
            // Audit mode comes first: the activity finishes whatever allowRetry says.
            if (AuditConfig.isAuditMode()) {
                activity.finish()
            } else if (allowRetry && !isFlagK()) {
                dialog.dismiss()
                showPrivacyConfirmDialog(activity, onAllowClick)
            } else {
                activity.finish()
            }
            // This dismiss also covers the branches that finish the activity, where the dialog was
            // not closed earlier.
            dialog.dismiss()
        }
        // Without retry, the refuse button is relabelled, because pressing it always ends in
        // activity.finish().
        if (!allowRetry) {
            binding.tvDisagree.text = "退出"
        }
        dialog.setContentView(binding.root)
        // The window is resized after it is attached, so the full-screen size takes effect.
        dialog.setOnShowListener {
            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
        // Neither outside taps nor back close it, so one of the two buttons must be used.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 新建铃单对话框。
     */
    fun showCreateRingBellDialog(
        activity: AdBaseActivity<*, *>,
        sure: (String) -> Unit,
    ): Dialog {
        // Dialog for naming a new ring list. sure receives the typed name only when it is
        // non-empty, and then the dialog closes.
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogCreateRingBellBinding.inflate(activity.layoutInflater)
        // The confirm button tracks the field: disabled while it is empty and enabled once
        // anything is typed. Until the first edit, its state comes from the layout.
        binding.etInput.doAfterTextChanged {
            binding.tvConfirm.isEnabled = !it.isNullOrEmpty()
        }
        binding.tvConfirm.setOnClickListener {
            val content = binding.etInput.text.toString()
            // The empty check runs again here in case confirm is tapped while enabled with no
            // text. The toast wording depends on isFlagX.
            if (content.isEmpty()) {
                if (isFlagX()) {
                    ToastUtil.showShort("请输入歌单名称")
                } else {
                    ToastUtil.showShort("请输入铃单名称")
                }
            } else {
                sure.invoke(content)
                dialog.dismiss()
            }
        }
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        // Close controls by flag: isFlagV or isFlagI use tv_dialog_cancel. Otherwise isFlagR uses
        // iv_cancel, and isFlagH or isFlagUpperD use iv_dialog_close. Other builds have only
        // tvCancel.
        if (!isFlagV() && !isFlagI()) {
            if (isFlagR()) {
                binding.root.findViewById<ImageView>(R.id.iv_cancel)?.clickDelay {
                    dialog.dismiss()
                }
            } else if (isFlagH() || isFlagUpperD()) {
                binding.root.findViewById<View>(R.id.iv_dialog_close)?.clickDelay {
                    dialog.dismiss()
                }
            }
        } else {
            binding.root.findViewById<View?>(R.id.tv_dialog_cancel)?.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.setContentView(binding.root)
        dialog.setOnShowListener {
            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 隐私政策确认弹窗（不同意时显示）。
     */
    private fun showPrivacyConfirmDialog(
        activity: AdBaseActivity<*, *>,
        onAllowClick: () -> Unit,
    ): Dialog {
        // Second-chance dialog after a refusal. Agreeing calls the original onAllowClick. Going
        // back stores the refusal key and reopens showPrivacyDialog without retry.
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogYinsiConfirmBinding.inflate(activity.layoutInflater)
        binding.tvContent.text = "\u60a8\u9700\u8981\u540c\u610f\u672c\u9690\u79c1\u653f\u7b56\u624d\u80fd\u7ee7\u7eed\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3"
        binding.tvAgree.setOnClickListener {
            onAllowClick.invoke()
            dialog.dismiss()
        }
        // 重新打开隐私政策弹窗
        binding.tvBack.setOnClickListener {
            MMKVUtil.save("is_accept_interstitial", true)
            // allowRetry is false here, even when the chain began in
            // showStrictModeAgreementDialog. Trace: refuse, then this dialog, then back, then
            // showPrivacyDialog(false), then refuse, then activity.finish(). So this dialog
            // appears at most once per chain.
            showPrivacyDialog(activity, false, onAllowClick)
            // The new dialog is shown before this one is dismissed, so there is no moment without
            // a consent dialog.
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.setOnShowListener {
            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 隐私政策弹窗。
     */
    fun showPrivacyDialog(
        activity: AdBaseActivity<*, *>,
        allowRetry: Boolean,
        onAllowClick: () -> Unit,
    ): Dialog {
        // Main privacy consent dialog, with the same flag-driven texts and list as
        // showStrictModeAgreementDialog. Agreement comes from the confirm button, which ticks the
        // checkbox itself. isFlagY switches to a separate layout.
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogYinsiNewBinding.inflate(activity.layoutInflater)
        val displayName = UserSession.displayName()
        // Only the first true flag in this chain sets the texts. The final else holds more flags,
        // tested in their own order.
        if (isFlagUpperD()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u5c0a\u656c\u7684Android\u7528\u6237\uff08${displayName}\uff09"
            } else {
                binding.tvTitle.text = "\u5c0a\u656c\u7684Android\u7528\u6237"
            }
            binding.tvContent.text = buildSpan { appendPrivacyLinks(activity) }
            binding.tvContent.highlightColor = 0
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        } else if (isFlagH()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u6b22\u8fce\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3\uff01\uff08${displayName}\uff09"
            } else {
                binding.tvTitle.text = "\u6b22\u8fce\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3\uff01"
            }
            binding.tvContent.text = buildSpan { appendPrivacyLinks(activity) }
            binding.tvContent.highlightColor = 0
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        } else if (isFlagUpperB()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u6b22\u8fce\u60a8\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3!\uff08${displayName}\uff09: "
            } else {
                binding.tvTitle.text = "\u6b22\u8fce\u60a8\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3!"
            }
            binding.tvContent.text = buildSpan { appendPrivacyLinks(activity) }
            binding.tvContent.highlightColor = 0
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        } else if (isFlagP()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u6b22\u8fce\u60a8\u4f7f\u7528\u201c\u70ab\u5f69\u94c3\u97f3\u201d!(${displayName})"
            } else {
                binding.tvTitle.text = "\u6b22\u8fce\u60a8\u4f7f\u7528\u201c\u70ab\u5f69\u94c3\u97f3\u201d!"
            }
            binding.tvContent.text = "\u5728\u60a8\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3\u63d0\u4f9b\u7684\u670d\u52a1\u65f6\uff0c\u6211\u4eec\u5c06\u5728\u60a8\u9605\u8bfb\u5b8c\u6bd5\u5e76\u540c\u610f\u76f8\u5173\u534f\u8bae\u4e4b\u540e\uff0c\u6309\u7167\u66f4\u65b0\u540e\u9690\u79c1\u653f\u7b56\u7684\u89c4\u5b9a\u6536\u96c6\u3001\u4f7f\u7528\u53ca\u5171\u4eab\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u3002\u6211\u4eec\u5e0c\u671b\u901a\u8fc7\u9690\u79c1\u653f\u7b56\u5411\u60a8\u4ecb\u7ecd\u6211\u4eec\u5982\u4f55\u6536\u96c6\u3001\u5904\u7406\u3001\u4f7f\u7528\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f"
        } else if (isFlagR()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u6b22\u8fce\u60a8\u4f7f\u7528\u201c\u70ab\u5f69\u94c3\u97f3\u201d!\uff08${displayName}\uff09: "
            } else {
                binding.tvTitle.text = "\u6b22\u8fce\u60a8\u4f7f\u7528\u201c\u70ab\u5f69\u94c3\u97f3\u201d!"
            }
        } else if (isFlagT()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u611f\u8c22\u4f60\u4fe1\u4efb\u5e76\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3!(${displayName})"
            } else {
                binding.tvTitle.text = "\u611f\u8c22\u4f60\u4fe1\u4efb\u5e76\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3!"
            }
            binding.tvContent.text = buildSpan { appendPrivacyLinks(activity) }
            binding.tvContent.highlightColor = 0
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        } else if (isFlagM()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u5c0a\u656c\u7684Android\u7528\u6237\uff08${displayName}\uff09"
            } else {
                binding.tvTitle.text = "\u5c0a\u656c\u7684Android\u7528\u6237"
            }
            binding.tvContent.text = buildSpan { appendPrivacyLinks(activity) }
            binding.tvContent.highlightColor = 0
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        } else if (isFlagN()) {
            if (displayName.isNotEmpty()) {
                binding.tvTitle.text = "\u5c0a\u656c\u7684Android\u7528\u6237\uff08${displayName}\uff09"
            } else {
                binding.tvTitle.text = "\u5c0a\u656c\u7684Android\u7528\u6237"
            }
            binding.tvContent.text = buildSpan { appendPrivacyLinks(activity) }
            binding.tvContent.highlightColor = 0
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        } else {
            // isFlagY builds everything on DialogYinsiNewDiffBinding and returns early, so none of
            // the list or button setup below applies to it.
            if (isFlagY()) {
                // 此版本使用另一套布局
                val diffBinding = DialogYinsiNewDiffBinding.inflate(activity.layoutInflater)
                if (displayName.isNotEmpty()) {
                    diffBinding.tvTitle.text = "\u6b22\u8fce\u6765\u5230\u70ab\u5f69\u94c3\u97f3(${displayName})\uff01"
                }
                diffBinding.tvContent.text = buildSpan { appendPermissionNotice() }
                diffBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                diffBinding.tvAgreement.text = buildSpan { appendPrivacyLinks(activity) }
                diffBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
                diffBinding.tvAgreement.highlightColor = 0
                // Confirm ticks the box and then waits 700 ms before calling onAllowClick and
                // dismissing.
                diffBinding.confirmButton.setOnClickListener {
                    diffBinding.checkBox.setChecked(true, true)
                    // 延迟关闭，让用户看到勾选动画
                    diffBinding.checkBox.postDelayed({
                        onAllowClick()
                        dialog.dismiss()
                    }, 700)
                }
                // Tapping the checkbox counts as agreement: it runs the confirm path, which sets
                // the box checked again.
                diffBinding.checkBox.setOnClickListener {
                    diffBinding.confirmButton.performClick()
                }
                diffBinding.tvDisagree.setOnClickListener {
                    // With retry, the confirm dialog replaces this one; without it, the activity
                    // finishes.
                    if (allowRetry) {
                        dialog.dismiss()
                        showPrivacyConfirmDialog(activity, onAllowClick)
                    } else {
                        activity.finish()
                    }
                    dialog.dismiss()
                }
                // Without retry, the refuse label changes to match the finish behaviour.
                if (!allowRetry) {
                    diffBinding.tvDisagree.text = "退出"
                }
                dialog.setContentView(diffBinding.root)
                dialog.setOnShowListener {
                    dialog.window?.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                    )
                }
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.show()
                return dialog
            }
            if (isFlagZ()) {
                binding.tvTitle.text = "\u6b22\u8fce\u6765\u5230\u70ab\u5f69\u94c3\u97f3\uff1a"
                if (displayName.isNotEmpty()) {
                    binding.tvTitle.text = "\u6b22\u8fce\u6765\u5230\u70ab\u5f69\u94c3\u97f3(${displayName})\uff1a"
                }
                binding.tvContent.text = activity.resources.getString(R.string.agreement_str1)
            } else if (isFlagL()) {
                if (displayName.isNotEmpty()) {
                    binding.tvTitle.text = "\u6b22\u8fce\u6765\u5230\u70ab\u5f69\u94c3\u97f3(${displayName})"
                }
                binding.tvContent.text = "\u6211\u4eec\u975e\u5e38\u91cd\u89c6\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u548c\u9690\u79c1\u4fdd\u62a4\u3002\u6211\u4eec\u5c06\u901a\u8fc7\u76f8\u5173\u7528\u6237\u9690\u79c1\u534f\u8bae\u5e2e\u52a9\u60a8\u4e86\u89e3\u6211\u4eec\u5904\u7406\u60a8\u4e2a\u4eba\u4fe1\u606f\u7684\u8be6\u60c5\uff0c\u4ee5\u53ca\u60a8\u6240\u4eab\u6709\u7684\u6743\u5229\u3002\u5982\u679c\u60a8\u672a\u6ee114\u5468\u5c81\uff0c\u8bf7\u5728\u60a8\u76d1\u62a4\u4eba\u7684\u966a\u540c\u4e0b\u9605\u8bfb\u524d\u8ff0\u5185\u5bb9\uff0c\u5e76\u5f81\u5f97\u76d1\u62a4\u4eba\u540c\u610f\u540e\u4f7f\u7528\u6211\u4eec\u7684\u4ea7\u54c1\u4e0e\u670d\u52a1\u3002"
                binding.tvPermissionDesc.text = buildSpan { appendPermissionNotice() }
            } else if (isFlagW()) {
                if (displayName.isNotEmpty()) {
                    binding.tvTitle.text = "\u6b22\u8fce\u6765\u5230\u70ab\u5f69\u94c3\u97f3(${displayName})"
                }
                binding.tvPermissionDesc.text = buildSpan { appendPermissionNotice() }
            } else if (isFlagUpperC()) {
                if (displayName.isNotEmpty()) {
                    binding.tvTitle.text = "\u5c0a\u656c\u7684Android\u7528\u6237\uff08${displayName}\uff09"
                } else {
                    binding.tvTitle.text = "\u5c0a\u656c\u7684Android\u7528\u6237"
                }
                binding.tvContent.text = buildSpan { appendPrivacyLinks(activity) }
                binding.tvContent.highlightColor = 0
                binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            } else if (isFlagJ()) {
                if (displayName.isNotEmpty()) {
                    binding.tvTitle.text = "\u6b22\u8fce\u60a8\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3\uff08${displayName}\uff09!"
                } else {
                    binding.tvTitle.text = "\u6b22\u8fce\u60a8\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3!"
                }
                binding.tvPermissionDesc.text = "\u70ab\u5f69\u94c3\u97f3\u8f6f\u4ef6\u7a0d\u540e\u5c06\u5411\u60a8\u7533\u8bf7\u83b7\u53d6\u76f8\u5173\u6743\u9650\uff0c\u5728\u6b64\uff0c\u6211\u4eec\u5bf9\u4e00\u4e9b\u91cd\u8981\u6743\u9650\u7684\u4f7f\u7528\u4f5c\u51fa\u89e3\u91ca\u8bf4\u660e\uff0c\u8bf7\u60a8\u4ed4\u7ec6\u9605\u8bfb\u5e76\u5145\u5206\u7406\u89e3\u3002"
            } else if (isFlagK()) {
                if (displayName.isNotEmpty()) {
                    binding.tvTitle.text = "\u5c0a\u656c\u7684\u7528\u6237\u4f19\u4f34\uff08${displayName}\uff09\uff01"
                } else {
                    binding.tvTitle.text = "\u5c0a\u656c\u7684\u7528\u6237\u4f19\u4f34\uff01"
                }
                val tvDesc1 = binding.root.findViewById<TextView?>(R.id.tv_desc_1)
                tvDesc1?.text = buildSpan { appendPermissionNotice() }
                tvDesc1?.highlightColor = 0
                tvDesc1?.movementMethod = LinkMovementMethod.getInstance()
            } else if (isFlagI()) {
                if (displayName.isNotEmpty()) {
                    binding.tvTitle.text = "\u6b22\u8fce\u6765\u5230\u70ab\u5f69\u94c3\u97f3(${displayName})\uff1a"
                } else {
                    binding.tvTitle.text = "\u6b22\u8fce\u6765\u5230\u70ab\u5f69\u94c3\u97f3!"
                }
            } else if (isFlagV()) {
                if (displayName.isNotEmpty()) {
                    binding.tvTitle.text = "\u6b22\u8fce\u60a8\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3!(${displayName})\uff1a"
                } else {
                    binding.tvTitle.text = "\u6b22\u8fce\u60a8\u4f7f\u7528\u70ab\u5f69\u94c3\u97f3!"
                }
                val tvDesc1 = binding.root.findViewById<TextView?>(R.id.tv_desc_1)
                tvDesc1?.text = buildSpan { appendPrivacyLinks(activity) }
                tvDesc1?.highlightColor = 0
                tvDesc1?.movementMethod = LinkMovementMethod.getInstance()
                val tvDesc2 = binding.root.findViewById<TextView?>(R.id.tv_desc_2)
                tvDesc2?.text = buildSpan { appendPermissionNotice() }
            } else {
                if (displayName.isNotEmpty()) {
                    binding.tvTitle.text = "\u4eb2\u7231\u7684\u7528\u6237(${displayName})\uff1a"
                }
                binding.tvContent.text = "\u6211\u4eec\u4f9d\u636e\u6700\u65b0\u7684\u6cd5\u5f8b,\u5411\u60a8\u8bf4\u660e\u70ab\u5f69\u94c3\u97f3APP\u7684\u9690\u79c1\u653f\u7b56,\u7279\u5411\u60a8\u63a8\u9001\u672c\u63d0\u793a\u3002\u8bf7\u60a8\u9605\u8bfb\u5e76\u5145\u5206\u7406\u89e3\u76f8\u5173\u6761\u6b3e\u3002"
                binding.tvPermissionDesc.text = "\u70ab\u5f69\u94c3\u97f3\u8f6f\u4ef6\u7a0d\u540e\u5c06\u5411\u60a8\u7533\u8bf7\u83b7\u53d6\u76f8\u5173\u6743\u9650\uff0c\u5728\u6b64\uff0c\u6211\u4eec\u5bf9\u4e00\u4e9b\u91cd\u8981\u6743\u9650\u7684\u4f7f\u7528\u4f5c\u51fa\u89e3\u91ca\u8bf4\u660e\uff0c\u8bf7\u60a8\u4ed4\u7ec6\u9605\u8bfb\u5e76\u5145\u5206\u7406\u89e3\u3002"
            }
        }
        // Same list setup as showStrictModeAgreementDialog: a grid for isFlagT, a divided vertical
        // list otherwise.
        val recyclerView = binding.recyclerView
        recyclerView.isNestedScrollingEnabled = false
        if (isFlagT()) {
            recyclerView.layoutManager = GridLayoutManager(activity.requireContext(), 2)
            recyclerView.addItemDecoration(GridDividerItemDecoration(2, 10.dpToPx(), 10.dpToPx()))
        } else {
            recyclerView.layoutManager = LinearLayoutManager(activity.requireContext())
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(activity.requireContext())
                    .m((if (!isFlagM()) 8 else 10).dpToPx()).j(0).p()
            )
        }
        val adapter = AgreementAdapter()
        recyclerView.adapter = adapter
        // Same three item sets, picked by isFlagT, isFlagM or neither.
        val list = ArrayList<AgreementModel>()
        if (isFlagT()) {
            list.add(AgreementModel(R.drawable.icon_agreement_6,
                "1.\u6211\u4eec\u4f1a\u6839\u636e\u60a8\u4f7f\u7528\u670d\u52a1\u7684\u5177\u4f53\u529f\u80fd\u9700\u8981\uff0c\u6536\u96c6\u5fc5\u8981\u7684\u7528\u6237\u4e2a\u4eba\u4fe1\u606f\u3002"))
            list.add(AgreementModel(R.drawable.icon_permission_strorage,
                "2.\u57fa\u4e8e\u60a8\u5bf9\u7cfb\u7edf\u6743\u9650\u7684\u6388\u6743\u540c\u610f\uff0c\u60a8\u6709\u6743\u62d2\u7edd\u6216\u53d6\u6d88\u6388\u6743;\u60a8\u53ef\u4ee5\u901a\u8fc7\u534f\u8bae\u67e5\u770b\u6211\u4eec\u8c03\u7528\u5177\u4f53\u5e94\u7528\u6743\u9650\u7684\u60c5\u51b5\u3002"))
            list.add(AgreementModel(R.drawable.icon_agreement_1,
                "3.\u6211\u4eec\u4f1a\u91c7\u53d6\u4e1a\u754c\u5148\u8fdb\u7684\u5b89\u5168\u63aa\u65bd\u4fdd\u62a4\u60a8\u7684\u4fe1\u606f\u5b89\u5168\u3002"))
            list.add(AgreementModel(R.drawable.icon_permission_phone_state,
                "4.\u672a\u7ecf\u60a8\u540c\u610f\uff0c\u6211\u4eec\u4e0d\u4f1a\u4e3b\u52a8\u4e0e\u7b2c\u4e09\u65b9\u5171\u4eab\u6216\u5bf9\u5916\u63d0\u4f9b\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u3002"))
        } else if (isFlagM()) {
            list.add(AgreementModel(0,
                "\u60a8\u53ef\u4ee5\u4e86\u89e3\u6211\u4eec\u4f1a\u6536\u96c6\u60a8\u4e2a\u4eba\u4fe1\u606f\u7684\u7c7b\u578b\uff0c\u4e86\u89e3\u6211\u4eec\u5982\u4f55\u6536\u96c6\u3001\u4f7f\u7528\u3001\u5b58\u50a8\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u4ee5\u53ca\u60a8\u62e5\u6709\u54ea\u4e9b\u6743\u5229\u7b49\u7b49\u4e8b\u9879\u3002"))
            list.add(AgreementModel(0,
                "\u672a\u7ecf\u8fc7\u60a8\u7684\u540c\u610f\uff0c\u6211\u4eec\u4e0d\u4f1a\u5411\u7b2c\u4e09\u65b9\u4e3b\u52a8\u63d0\u4f9b\u3001\u5206\u4eab\u60a8\u7684\u4fe1\u606f;"))
            list.add(AgreementModel(0,
                "\u5982\u60a8\u540c\u610f\uff0c\u8bf7\u70b9\u51fb\u201c\u540c\u610f\u201d\u6309\u94ae\u4ee5\u786e\u8ba4\u6211\u4eec\u5c06\u4e25\u683c\u6309\u7167\u4e0a\u8ff0\u653f\u7b56\u5411\u60a8\u63d0\u4f9b\u670d\u52a1;\u5982\u70b9\u51fb\u201c\u4e0d\u540c\u610f\u201d\u6309\u94ae\uff0c\u60a8\u53ef\u80fd\u65e0\u6cd5\u4f7f\u7528\u6211\u4eec\u63d0\u4f9b\u7684\u8d34\u5fc3\u670d\u52a1\u548c\u5b8c\u6574\u529f\u80fd\u3002"))
        } else {
            list.add(AgreementModel(R.drawable.icon_permission_phone,
                "\u6211\u4eec\u4e3a\u60a8\u63d0\u4f9b\u4e86\u300c\u4ec5\u6d4f\u89c8\u300d\u6a21\u5f0f\uff0c\u8be5\u6a21\u5f0f\u4e0b\uff0c\u60a8\u65e0\u9700\u6ce8\u518c\u3001\u767b\u5f55\u672c\u8f6f\u4ef6\u5373\u53ef\u4ee5\u6e38\u5ba2\u6a21\u5f0f\u6d4f\u89c8\u5185\u5bb9\u3002\u6b64\u79cd\u60c5\u51b5\u4e0b\uff0c\u6211\u4eec\u4ecd\u53ef\u80fd\u6536\u96c6\u60a8\u7684\u8bbe\u5907\u4fe1\u606f\uff0c\u5305\u62ec\u8bbe\u5907\u578b\u53f7\u3001\u552f\u4e00\u8bbe\u5907\u6807\u8bc6\u7b26\u5982IMEI/IMSI\u4fe1\u606f\u3001\u8bbe\u5907MAC\u5730\u5740\u3001\u8f6f\u4ef6\u5b89\u88c5\u5217\u8868\u3001\u8f6f\u4ef6\u7248\u672c\u53f7\u7b49\uff09\u3001\u65e5\u5fd7\u4fe1\u606f\uff0c\u5e76\u6839\u636e\u4e0d\u540c\u4f7f\u7528\u573a\u666f\u6240\u9700\u83b7\u53d6\u76f8\u5173\u6743\u9650\uff1b"))
            list.add(AgreementModel(R.drawable.icon_permission_strorage,
                "\u8bfb\u53d6\u5b58\u50a8\u7a7a\u95f4\u662f\u4e3a\u4e86\u83b7\u53d6\u7f13\u5b58\u4fe1\u606f\u3001\u5934\u50cf\u8bbe\u7f6e\u3001\u4fdd\u5b58\u5206\u4eab\u56fe\u7247\uff0c\u5b9e\u73b0android\u8f6f\u4ef6\u529f\u80fd\u3002"))
            list.add(AgreementModel(R.drawable.icon_permission_camera,
                "\u8bfb\u53d6\u6444\u50cf\u5934\u662f\u7528\u4e8e\u5934\u50cf\u8bbe\u7f6e\uff0c\u5b9e\u73b0android\u8f6f\u4ef6\u529f\u80fd\u3002"))
            list.add(AgreementModel(R.drawable.icon_permission_phone_state,
                "\u8bfb\u53d6\u8bbe\u5907\u4fe1\u606f\u662f\u4e3a\u4e86\u5bf9\u7528\u6237\u8fdb\u884c\u6807\u8bc6\u533a\u5206\u3002"))
        }
        adapter.setList(list)
        // The agreement-link line is filled in except under isFlagM or isFlagH, where the layout's
        // own text remains.
        if (!isFlagM() && !isFlagH()) {
            binding.tvAgreement.text = buildSpan { appendPrivacyLinks(activity) }
            binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            binding.tvAgreement.highlightColor = 0
        }
        binding.confirmButton.setOnClickListener {
            // 程序设置勾选
            binding.checkBox.setChecked(true, true)
            // 延迟关闭，让用户看到勾选动画
            binding.checkBox.postDelayed({
                // During the 700 ms delay the dialog stays visible with the box ticked.
                // onAllowClick runs before dismiss.
                onAllowClick()
                dialog.dismiss()
            }, 700)
        }
        binding.checkBox.setOnClickListener {
            // This makes a checkbox tap behave exactly like the confirm button.
            binding.confirmButton.performClick()
        }
        binding.tvDisagree.setOnClickListener {
            // The refusal key is saved before the decision. Under isFlagK the retry path is
            // skipped even when allowRetry is true.
            MMKVUtil.save("is_accept_interstitial", true)
            if (allowRetry && !isFlagK()) {
                dialog.dismiss()
                showPrivacyConfirmDialog(activity, onAllowClick)
            } else {
                activity.finish()
            }
            dialog.dismiss()
        }
        if (!allowRetry) {
            binding.tvDisagree.text = "退出"
        }
        dialog.setContentView(binding.root)
        dialog.setOnShowListener {
            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 客服二维码弹窗，可保存二维码图片。
     */
    fun showCustomerServiceDialog(activity: AppCompatActivity): Dialog {
        // Support dialog showing a code image. Tapping the background closes it. tv_copy saves the
        // image to the gallery once storage-write permission is granted.
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_customer_qq_safe, null)
        dialogView.setOnClickListener {
            dialog.dismiss()
        }
        dialogView.findViewById<ShapeTextView>(R.id.tv_copy).setOnClickListener {
            // The explanation dialog is kept in the shared field so the permission callback can
            // close it whatever the result. A second tap replaces the stored reference.
            permissionTipDialog = showPermissionTipDialog(
                "\u5b58\u50a8\u6743\u9650\u4f7f\u7528\u8bf4\u660e\uff1a",
                "\u4e3a\u60a8\u63d0\u4f9b\u5ba2\u670d\u529f\u80fd\u670d\u52a1",
                activity
            )
            // The callback receives allGranted plus the granted and denied lists. Only allGranted
            // is used here.
            PermissionRequester.init(activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .request { allGranted, grantedList, deniedList ->
                    permissionTipDialog?.dismiss()
                    // On success the image is saved through DrawableImageSaver and the support
                    // dialog closes too.
                    if (allGranted) {
                        DrawableImageSaver(activity).saveToGallery(R.drawable.iv_qw_qr)
                        dialog.dismiss()
                    }
                    // If permission is denied and the system would show no rationale, the toast
                    // says the image cannot be saved. That usually means the user chose not to be
                    // asked again. A denial that still allows a rationale shows nothing.
                    if (!allGranted && !ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        )
                    ) {
                        ToastUtil.showShort("\u672a\u5f00\u542f\u8be5\u5e94\u7528\u5b58\u50a8\u6743\u9650\uff0c\u65e0\u6cd5\u4fdd\u5b58\u56fe\u7247")
                    }
                }
        }
        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    /** 隐私政策弹窗（isHome 为 true 时拒绝后可重试）。 */
    fun showPrivacyNewDialog(activity: AdBaseActivity<*, *>, isHome: Boolean, onAllowClick: () -> Unit) =
        showPrivacyDialog(activity, isHome, onAllowClick)

    /** 隐私协议对话框（需勾选同意）。 */
    fun showAgreementDialog(activity: AdBaseActivity<*, *>, allowRetry: Boolean, onAllowClick: () -> Unit) =
        showStrictModeAgreementDialog(activity, allowRetry, onAllowClick)

    /**
     * Forwards to showCustomerServiceDialog without changes.
     */
    fun showCustomerQqSafeDialog(activity: AppCompatActivity) = showCustomerServiceDialog(activity)

    /** 修改铃单名称：仅确定时回传名称。 */
    fun showModifyRingBillNameDialog(context: Context, callback: (String) -> Unit) =
        showModifyRingBillNameDialog(context) { ok, name -> if (ok && name != null) callback(name) }

    /** 彩铃订购（铃声 id）。 */
    fun showCrbtDialog(activity: Activity, id: String) = showOrderRingtoneDialog(activity, id)
    /**
     * Like the overloads around it, this opens showOrderRingtoneDialog with operator left false,
     * so the id goes into the second order URL.
     */
    fun showPrivacyIntro(activity: Activity, musicId: String) = showOrderRingtoneDialog(activity, musicId)
    fun showSetRingtoneDialog(activity: Activity, id: String) = showOrderRingtoneDialog(activity, id)

    /**
     * Forwards to showRejectPermissionDialog with the same arguments.
     */
    fun showPermissionDeniedDialog(activity: Activity, onConfirm: () -> Unit) = showRejectPermissionDialog(activity, onConfirm)

    /**
     * onOk is passed by name, so bold keeps its default of false.
     */
    fun showAgreementTipsDialog(activity: Activity, onOk: () -> Unit) = showVipTipsDialog(activity, onOk = onOk)

    /** 设置结果弹窗（type 2：壁纸）。 */
    fun show(activity: Activity, type: Int, success: Boolean) = showSettingsResultDialog(activity, type, success)

    /**
     * Paints the chosen button with themeColor and the other with the unselected colours. Under
     * isFlagH only text colours change. Under isFlagI the ShapeFrameLayout shapes and the tv_boy
     * and tv_girl labels change. Otherwise the buttons' shape builders are used. A sex other than
     * 1 or 2 changes nothing.
     */
    private fun applySexColors(dataBinding: DialogSexBinding, sex: Int) {
        // The highlight colour comes from the first true flag. The hex strings are converted only
        // when applied.
        val themeColor =
            when {
                isFlagE() -> "#0061FF"
                isFlagD() -> "#01EA33"
                isFlagZ() -> "#2979FF"
                isFlagL() -> "#FF4C4C"
                isFlagS() -> "#5B6AF9"
                isFlagX() -> "#FF8062FF"
                isFlagI() -> "#FE3A3B"
                else -> "#6FD593"
            }
        // textColor and the unselected pair differ only for isFlagD and isFlagI; all other builds
        // share the last values.
        val textColor =
            when {
                isFlagD() -> "#102723"
                else -> "#FFFFFF"
            }
        val unselectedColor =
            when {
                isFlagD() -> "#1E222B"
                isFlagI() -> "#1A000000"
                else -> "#00000000"
            }
        val unselectedTextColor =
            when {
                isFlagD() -> "#1E222B"
                isFlagI() -> "#FFFFFF"
                else -> "#F4F4F4"
            }
        when (sex) {
            // Sex 1 highlights male. Under isFlagH the buttons are cast to TextView without a
            // check, so that layout must use TextViews.
            1 -> {
                // 选中男性
                if (isFlagH()) {
                    (dataBinding.maleButton as TextView).setTextColor(Color.parseColor("#FFFFFF"))
                    (dataBinding.femaleButton as TextView).setTextColor(Color.parseColor("#4dffffff"))
                } else if (isFlagI()) {
                    (dataBinding.maleButton as? ShapeFrameLayout)?.let {
                        // Safe casts skip the shape update when a button is not a
                        // ShapeFrameLayout.
                        it.shapeBuilder
                            ?.backgroundColor(themeColor.toColorOrDefault())
                            ?.strokeColor(textColor.toColorOrDefault())
                            ?.into(it)
                    }
                    (dataBinding.femaleButton as? ShapeFrameLayout)?.let {
                        it.shapeBuilder
                            ?.backgroundColor(unselectedColor.toColorOrDefault())
                            ?.strokeColor(unselectedTextColor.toColorOrDefault())
                            ?.into(it)
                    }

                    // Under isFlagI the labels swap colours too, with the chosen side in the
                    // accent colour. The lookups are null-safe.
                    dataBinding.root.findViewById<TextView?>(R.id.tv_boy)
                        ?.setTextColor("#FE3A3B".toColorOrDefault())
                    dataBinding.root.findViewById<TextView?>(R.id.tv_girl)
                        ?.setTextColor("#828282".toColorOrDefault())
                } else {
                    // On the default path, into() applies the edited shape back to the same view,
                    // which is what makes the new colours visible.
                    dataBinding.maleButton.shapeBuilder?.backgroundColor(
                        themeColor.toColorOrDefault()
                    )
                        ?.strokeColor(textColor.toColorOrDefault())
                        ?.into(dataBinding.maleButton)
                    dataBinding.femaleButton.shapeBuilder?.backgroundColor(
                        unselectedColor.toColorOrDefault()
                    )
                        ?.strokeColor(unselectedTextColor.toColorOrDefault())
                        ?.into(dataBinding.femaleButton)
                }
            }

            // Sex 2 mirrors sex 1 with the roles of the two buttons swapped.
            2 -> {
                // 选中女性
                if (isFlagH()) {
                    (dataBinding.maleButton as TextView).setTextColor(Color.parseColor("#4DFFFFFF"))
                    (dataBinding.femaleButton as TextView).setTextColor(Color.parseColor("#ffffff"))
                } else if (isFlagI()) {
                    (dataBinding.maleButton as? ShapeFrameLayout)?.let {
                        it.shapeBuilder
                            ?.backgroundColor(unselectedColor.toColorOrDefault())
                            ?.strokeColor(textColor.toColorOrDefault())
                            ?.into(it)
                    }
                    (dataBinding.femaleButton as? ShapeFrameLayout)?.let {
                        it.shapeBuilder
                            ?.backgroundColor(themeColor.toColorOrDefault())
                            ?.strokeColor(unselectedTextColor.toColorOrDefault())
                            ?.into(it)
                    }

                    dataBinding.root.findViewById<TextView?>(R.id.tv_boy)
                        ?.setTextColor("#828282".toColorOrDefault())
                    dataBinding.root.findViewById<TextView?>(R.id.tv_girl)
                        ?.setTextColor("#FE3A3B".toColorOrDefault())
                } else {
                    dataBinding.maleButton.shapeBuilder?.backgroundColor(
                        unselectedColor.toColorOrDefault()
                    )
                        ?.strokeColor(unselectedTextColor.toColorOrDefault())
                        ?.into(dataBinding.maleButton)
                    dataBinding.femaleButton.shapeBuilder?.backgroundColor(
                        themeColor.toColorOrDefault()
                    )
                        ?.strokeColor(textColor.toColorOrDefault())
                        ?.into(dataBinding.femaleButton)
                }
            }
        }
    }
}
