/*
 * Shows a blocking screen with a four-digit guardian code entry, and closes it only when the typed
 * code passes TeenageModeController.verifyGuardianPassword or when the controller reports that the
 * forbidden period has ended. Launcher.start opens the screen with an int "type". initView reads
 * it to pick the tip text, styles the status bar and the contact link according to the isFlag
 * checks, focuses mustInputEt and attaches the text watcher. Every edit flows from the watcher
 * into updatePasswordInput, which redraws the four boxes and their mustInputNTv labels; at four
 * characters the edit also reaches the password check. The activity registers itself as a
 * TeenageListener in addPasswordWatcher and unregisters in onDestroy.
 */
package com.welveno.ringelves.teenage

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.allen.library.shape.ShapeLinearLayout
import com.blankj.utilcode.util.SpanUtils
import com.welveno.ad.rewardvideo.toColor
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.databinding.ActivityTeenageLockScreenBinding
import com.gyf.immersionbar.ImmersionBar
import unnamed.CustomerServiceDialog
import unnamed.TextStyleUtil
import unnamed.ViewVisibilityUtil
import unnamed.click
import unnamed.getColorRes
import unnamed.isFlagH
import unnamed.isFlagI
import unnamed.isFlagJ
import unnamed.isFlagK
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagR
import unnamed.isFlagUpperB
import unnamed.isFlagUpperC
import unnamed.isFlagUpperD
import unnamed.isFlagV
import unnamed.isFlagW
import unnamed.isFlagX

/**
 * Implements TeenageListener so the controller can call onForbiddenPeriodLeft while the screen is
 * up. mDataBinding, showToast and the getLayoutId, initView and initDataObserver hooks are
 * inherited from the base class.
 */
class TeenageLockScreenActivity : AdBaseActivity<BaseViewModel<*>, ActivityTeenageLockScreenBinding>(),
    TeenageListener {

    /**
     * The caller chooses the tip text through type: 0 gives the daily-usage message and any other
     * value gives the forbidden-period message, unless one of the flags checked in initView picks
     * a text first.
     */
    companion object Launcher {
        fun start(context: Context, type: Int) {
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as an application or
            // service context, start this screen without startActivity throwing.
            val starter = Intent(context, TeenageLockScreenActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Read back in initView with getIntExtra("type", 0), so this key must stay the same in
            // both places.
            starter.putExtra("type", type)
            context.startActivity(starter)
        }
    }

    /**
     * Redraws the four boxes for the current input length in two passes. First every box and label
     * is reset to its empty look for the active flag, then the boxes up to the cursor are filled
     * and the next box is highlighted. Each pass is an if-else chain, so only the first true flag
     * applies. Example with no flag set and length 2: the reset clears all labels and paints all
     * boxes normalColor, then labels 1 and 2 get "*" and box3 gets selectColor as the next slot.
     */
    private fun updatePasswordInput(length: Int) {
        val selectColor = ContextCompat.getColor(this, com.ddx.coolmusic.R.color.color_teenager_pwd_under_line_select)
        val normalColor = ContextCompat.getColor(this, com.ddx.coolmusic.R.color.color_teenager_pwd_under_line_normal)
        if (isFlagX()) {
            ViewVisibilityUtil.hide(mDataBinding.mustInput1Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput2Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput3Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput4Tv)
            (mDataBinding.box1 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#FFE8E8E8"))?.strokeColor(Color.parseColor("#FFE8E8E8"))?.into(mDataBinding.box1)
            (mDataBinding.box2 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#FFE8E8E8"))?.strokeColor(Color.parseColor("#FFE8E8E8"))?.into(mDataBinding.box2)
            (mDataBinding.box3 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#FFE8E8E8"))?.strokeColor(Color.parseColor("#FFE8E8E8"))?.into(mDataBinding.box3)
            (mDataBinding.box4 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#FFE8E8E8"))?.strokeColor(Color.parseColor("#FFE8E8E8"))?.into(mDataBinding.box4)
        } else if (isFlagR()) {
            ViewVisibilityUtil.hide(mDataBinding.mustInput1Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput2Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput3Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput4Tv) // 默认选中 不需要展示顶上的 *
            // The R style marks box1 with the _ct drawable and the rest with _un_ct, so an empty
            // field already shows the first slot as current.
            mDataBinding.box1.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_ct)
            mDataBinding.box2.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_un_ct)
            mDataBinding.box3.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_un_ct)
            mDataBinding.box4.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_un_ct)
        } else if (isFlagI()) {
            // 清空输入框
            mDataBinding.mustInput1Tv.text = ""
            mDataBinding.mustInput2Tv.text = ""
            mDataBinding.mustInput3Tv.text = ""
            mDataBinding.mustInput4Tv.text = ""
            // 染色
            (mDataBinding.box1 as? ShapeLinearLayout)?.shapeBuilder?.solidColor(normalColor)?.into(mDataBinding.box1)
            (mDataBinding.box2 as? ShapeLinearLayout)?.shapeBuilder?.solidColor(normalColor)?.into(mDataBinding.box2)
            (mDataBinding.box3 as? ShapeLinearLayout)?.shapeBuilder?.solidColor(normalColor)?.into(mDataBinding.box3)
            (mDataBinding.box4 as? ShapeLinearLayout)?.shapeBuilder?.solidColor(normalColor)?.into(mDataBinding.box4)
        } else if (isFlagK()) {
            // K resets box1 with a different solid and stroke value than boxes 2 to 4.
            ViewVisibilityUtil.hide(mDataBinding.mustInput1Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput2Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput3Tv)
            ViewVisibilityUtil.hide(mDataBinding.mustInput4Tv)
            (mDataBinding.box1 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#66F5F4F6"))?.strokeColor(Color.parseColor("#66F5F4F6"))?.into(mDataBinding.box1)
            (mDataBinding.box2 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#F5F4F6"))?.strokeColor(Color.parseColor("#F5F4F6"))?.into(mDataBinding.box2)
            (mDataBinding.box3 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#F5F4F6"))?.strokeColor(Color.parseColor("#F5F4F6"))?.into(mDataBinding.box3)
            (mDataBinding.box4 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#F5F4F6"))?.strokeColor(Color.parseColor("#F5F4F6"))?.into(mDataBinding.box4)
        } else {
            // 清空输入框
            mDataBinding.mustInput1Tv.text = ""
            mDataBinding.mustInput2Tv.text = ""
            mDataBinding.mustInput3Tv.text = ""
            mDataBinding.mustInput4Tv.text = ""
            // 染色
            mDataBinding.box1.setBackgroundColor(normalColor)
            mDataBinding.box2.setBackgroundColor(normalColor)
            mDataBinding.box3.setBackgroundColor(normalColor)
            mDataBinding.box4.setBackgroundColor(normalColor)
        }
        // 添加文本
        when (length) {
            // Length 1: in every branch label 1 is filled and box2 becomes the next slot; H also
            // paints box1 with selectColor.
            1 -> {
                if (isFlagX()) {
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    (mDataBinding.box1 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#FFE8E8E8"))?.strokeColor(Color.parseColor("#FFE8E8E8"))?.into(mDataBinding.box1)
                    (mDataBinding.box2 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#FF00CC73"))?.strokeColor(Color.parseColor("#FFFFFFFF"))?.into(mDataBinding.box2)
                } else if (isFlagR()) {
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    mDataBinding.box1.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_un_ct)
                    mDataBinding.box2.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_ct)
                    mDataBinding.box3.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_un_ct)
                    mDataBinding.box4.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_un_ct)
                } else if (isFlagH()) {
                    // H fills every box up to and including the next slot with selectColor, so
                    // filled boxes and the next slot look the same.
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.box1.setBackgroundColor(selectColor)
                    mDataBinding.box2.setBackgroundColor(selectColor)
                } else if (isFlagI()) {
                    mDataBinding.mustInput1Tv.text = "*"
                    (mDataBinding.box2 as? ShapeLinearLayout)?.shapeBuilder?.solidColor(selectColor)?.into(mDataBinding.box2)
                } else if (isFlagK()) {
                    // K shows the real digits instead of "*". At this length the whole field text
                    // is exactly one character, so it goes straight into label 1.
                    val result = mDataBinding.mustInputEt.text.toString()
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    mDataBinding.mustInput1Tv.text = result
                    (mDataBinding.box1 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#66F5F4F6"))?.strokeColor(Color.parseColor("#66F5F4F6"))?.into(mDataBinding.box1)
                    (mDataBinding.box2 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#6C2EFF"))?.strokeColor(Color.parseColor("#F5F4F6"))?.into(mDataBinding.box2)
                } else {
                    // With no flag set only the labels and the next box change, and box1 keeps
                    // normalColor from the reset pass.
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.box2.setBackgroundColor(selectColor)
                }
            }

            // Length 2: labels 1 and 2 are filled and box3 is the next slot.
            2 -> {
                if (isFlagX()) {
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    (mDataBinding.box1 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#FFE8E8E8"))?.strokeColor(Color.parseColor("#FFE8E8E8"))?.into(mDataBinding.box1)
                    (mDataBinding.box2 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#FFE8E8E8"))?.strokeColor(Color.parseColor("#FFE8E8E8"))?.into(mDataBinding.box2)
                    (mDataBinding.box3 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#FF00CC73"))?.strokeColor(Color.parseColor("#FFFFFFFF"))?.into(mDataBinding.box3)
                } else if (isFlagR()) {
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    mDataBinding.box1.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_un_ct)
                    mDataBinding.box2.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_un_ct)
                    mDataBinding.box3.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_ct)
                } else if (isFlagH()) {
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.box1.setBackgroundColor(selectColor)
                    mDataBinding.box2.setBackgroundColor(selectColor)
                    mDataBinding.box3.setBackgroundColor(selectColor)
                } else if (isFlagI()) {
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    (mDataBinding.box3 as? ShapeLinearLayout)?.shapeBuilder?.solidColor(selectColor)?.into(mDataBinding.box3)
                } else if (isFlagK()) {
                    // Each label takes the character at its own index. substring(i, i + 1) needs
                    // the field to hold at least this many characters, which holds because length
                    // was measured from the same text in afterTextChanged.
                    val result = mDataBinding.mustInputEt.text.toString()
                    mDataBinding.mustInput1Tv.text = result.substring(0, 1)
                    mDataBinding.mustInput2Tv.text = result.substring(1, 2)
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    (mDataBinding.box1 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#66F5F4F6"))?.strokeColor(Color.parseColor("#66F5F4F6"))?.into(mDataBinding.box1)
                    (mDataBinding.box2 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#F5F4F6"))?.strokeColor(Color.parseColor("#F5F4F6"))?.into(mDataBinding.box2)
                    (mDataBinding.box3 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#6C2EFF"))?.strokeColor(Color.parseColor("#F5F4F6"))?.into(mDataBinding.box3)
                } else {
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.box3.setBackgroundColor(selectColor)
                }
            }

            // Length 3: box4 is the last slot and becomes the highlighted one.
            3 -> {
                if (isFlagX()) {
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput3Tv)
                    (mDataBinding.box1 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#FFE8E8E8"))?.strokeColor(Color.parseColor("#FFE8E8E8"))?.into(mDataBinding.box1)
                    (mDataBinding.box2 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#FFE8E8E8"))?.strokeColor(Color.parseColor("#FFE8E8E8"))?.into(mDataBinding.box2)
                    (mDataBinding.box3 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#FFE8E8E8"))?.strokeColor(Color.parseColor("#FFE8E8E8"))?.into(mDataBinding.box3)
                    (mDataBinding.box4 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#FF00CC73"))?.strokeColor(Color.parseColor("#FFFFFFFF"))?.into(mDataBinding.box4)
                } else if (isFlagR()) {
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput3Tv)
                    mDataBinding.box1.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_un_ct)
                    mDataBinding.box2.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_un_ct)
                    mDataBinding.box3.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_un_ct)
                    mDataBinding.box4.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_ct)
                } else if (isFlagH()) {
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.mustInput3Tv.text = "*"
                    mDataBinding.box1.setBackgroundColor(selectColor)
                    mDataBinding.box2.setBackgroundColor(selectColor)
                    mDataBinding.box3.setBackgroundColor(selectColor)
                    mDataBinding.box4.setBackgroundColor(selectColor)
                } else if (isFlagI()) {
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.mustInput3Tv.text = "*"
                    (mDataBinding.box4 as? ShapeLinearLayout)?.shapeBuilder?.solidColor(selectColor)?.into(mDataBinding.box4)
                } else if (isFlagK()) {
                    val result = mDataBinding.mustInputEt.text.toString()
                    mDataBinding.mustInput1Tv.text = result.substring(0, 1)
                    mDataBinding.mustInput2Tv.text = result.substring(1, 2)
                    mDataBinding.mustInput3Tv.text = result.substring(2, 3)
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput3Tv)
                    (mDataBinding.box1 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#66F5F4F6"))?.strokeColor(Color.parseColor("#66F5F4F6"))?.into(mDataBinding.box1)
                    (mDataBinding.box2 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#F5F4F6"))?.strokeColor(Color.parseColor("#F5F4F6"))?.into(mDataBinding.box2)
                    (mDataBinding.box3 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#F5F4F6"))?.strokeColor(Color.parseColor("#F5F4F6"))?.into(mDataBinding.box3)
                    (mDataBinding.box4 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#6C2EFF"))?.strokeColor(Color.parseColor("#F5F4F6"))?.into(mDataBinding.box4)
                } else {
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.mustInput3Tv.text = "*"
                    mDataBinding.box4.setBackgroundColor(selectColor)
                }
            }

            // Length 4: all labels are filled and no box is marked as next. The exception is X,
            // which still paints box4 in its highlight style, while R turns all four back to
            // _un_ct.
            4 -> {
                if (isFlagX()) {
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput3Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput4Tv)
                    (mDataBinding.box1 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#FFE8E8E8"))?.strokeColor(Color.parseColor("#FFE8E8E8"))?.into(mDataBinding.box1)
                    (mDataBinding.box2 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#FFE8E8E8"))?.strokeColor(Color.parseColor("#FFE8E8E8"))?.into(mDataBinding.box2)
                    (mDataBinding.box3 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#FFE8E8E8"))?.strokeColor(Color.parseColor("#FFE8E8E8"))?.into(mDataBinding.box3)
                    (mDataBinding.box4 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#FF00CC73"))?.strokeColor(Color.parseColor("#FFFFFFFF"))?.into(mDataBinding.box4)
                } else if (isFlagR()) {
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput3Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput4Tv)
                    mDataBinding.box1.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_un_ct)
                    mDataBinding.box2.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_un_ct)
                    mDataBinding.box3.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_un_ct)
                    mDataBinding.box4.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_un_ct)
                } else if (isFlagH()) {
                    // H paints all four boxes selectColor once the code is complete.
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.mustInput3Tv.text = "*"
                    mDataBinding.mustInput4Tv.text = "*"
                    mDataBinding.box1.setBackgroundColor(selectColor)
                    mDataBinding.box2.setBackgroundColor(selectColor)
                    mDataBinding.box3.setBackgroundColor(selectColor)
                    mDataBinding.box4.setBackgroundColor(selectColor)
                } else if (isFlagK()) {
                    // 取出输入的字符
                    val result = mDataBinding.mustInputEt.text.toString()
                    // K copies each of the four digits into its own label, at indices 0 to 3.
                    mDataBinding.mustInput1Tv.text = result.substring(0, 1)
                    mDataBinding.mustInput2Tv.text = result.substring(1, 2)
                    mDataBinding.mustInput3Tv.text = result.substring(2, 3)
                    mDataBinding.mustInput4Tv.text = result.substring(3, 4)
                    ViewVisibilityUtil.show(mDataBinding.mustInput1Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput2Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput3Tv)
                    ViewVisibilityUtil.show(mDataBinding.mustInput4Tv)

                    (mDataBinding.box1 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#66F5F4F6"))?.strokeColor(Color.parseColor("#66F5F4F6"))?.into(mDataBinding.box1)
                    (mDataBinding.box2 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#F5F4F6"))?.strokeColor(Color.parseColor("#F5F4F6"))?.into(mDataBinding.box2)
                    (mDataBinding.box3 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#F5F4F6"))?.strokeColor(Color.parseColor("#F5F4F6"))?.into(mDataBinding.box3)
                    (mDataBinding.box4 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#F5F4F6"))?.strokeColor(Color.parseColor("#F5F4F6"))?.into(mDataBinding.box4)
                } else {
                    // Reached by the default style and also by I, which has no branch at this
                    // length. Only the four asterisks are written, so the boxes keep the color
                    // from the reset pass.
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.mustInput3Tv.text = "*"
                    mDataBinding.mustInput4Tv.text = "*"
                }
            }

            else -> {
                // Covers length 0 and any length outside 1 to 4: only box1 is highlighted and the
                // labels stay as the reset pass left them. Example: after a wrong code the field
                // is emptied, the watcher runs with length 0, and box1 gets the next-slot style
                // again.
                if (isFlagX()) {
                    (mDataBinding.box1 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#FF00CC73"))?.strokeColor(Color.parseColor("#FFFFFFFF"))?.into(mDataBinding.box1)
                } else if (isFlagR()) {
                    mDataBinding.box1.setBackgroundResource(com.ddx.coolmusic.R.drawable.bg_select_password_un_ct)
                } else if (isFlagI()) {
                    (mDataBinding.box1 as? ShapeLinearLayout)?.shapeBuilder?.solidColor(selectColor)?.into(mDataBinding.box1)
                } else if (isFlagK()) {
                    (mDataBinding.box1 as ShapeLinearLayout).shapeBuilder?.solidColor(Color.parseColor("#66F5F4F6"))?.strokeColor(Color.parseColor("#66F5F4F6"))?.into(mDataBinding.box1)
                } else {
                    mDataBinding.box1.setBackgroundColor(selectColor)
                }
            }
        }
    }

    /**
     * Focuses mustInputEt at once and posts the keyboard request on the view's queue 500 ms later,
     * so it runs after initView and the rest of the current startup work.
     */
    private fun requestPasswordFocus() {
        mDataBinding.mustInputEt.requestFocus()
        mDataBinding.mustInputEt.postDelayed({
            showSoftKeyboard(this@TeenageLockScreenActivity)
        }, 500)
    }

    /**
     * Targets the field of the activity passed in. The boolean result of showSoftInput is ignored,
     * so a refused SHOW_IMPLICIT request fails without any sign.
     */
    private fun showSoftKeyboard(activity: TeenageLockScreenActivity) {
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(activity.mDataBinding.mustInputEt, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Registers the activity with TeenageModeController and installs the watcher. It is called
     * once from initView; a second call would add a second TextWatcher to the field.
     */
    private fun addPasswordWatcher() {
        // Paired with removeListener in onDestroy; until then onForbiddenPeriodLeft can close this
        // screen.
        TeenageModeController.addListener(this)
        mDataBinding.mustInputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, including the programmatic reset below, so the boxes always
            // follow the field content.
            override fun afterTextChanged(editable: Editable?) {
                // A null editable leaves the boxes untouched.
                editable ?: return
                val text = editable.toString()
                val length = text.length
                updatePasswordInput(length)
                // Only an exact length of 4 triggers verification. Shorter input waits, and any
                // longer input the field accepts is drawn by the else case of updatePasswordInput
                // without being checked.
                if (length == 4) {
                    // On true, clearState runs before finish(). On false a toast is shown and the
                    // field is emptied so the user starts over.
                    val correct = TeenageModeController.verifyGuardianPassword(text)
                    if (correct) {
                        TeenageModeController.clearState()
                        finish()
                    } else {
                        showToast("密码错误，请重新输入")
                        // setText(null) empties the field and re-enters afterTextChanged
                        // synchronously with length 0, which redraws box1 as the next slot.
                        mDataBinding.mustInputEt.setText(null)
                    }
                }
            }

        })
    }

    /**
     * The layout comes from the com.ddx.coolmusic resource package, as do the colors, drawables
     * and ids in this class, except colorPrimary.
     */
    override fun getLayoutId(): Int {
        return com.ddx.coolmusic.R.layout.activity_teenage_lock_screen
    }

    /**
     * Nothing is observed here. State changes arrive only through the text watcher and the
     * TeenageListener callback.
     */
    override fun initDataObserver() {
    }

    /**
     * Sets the status-bar style, the tip text and the optional contact link, then focuses the
     * field and attaches the watcher. updatePasswordInput is not called here, so the boxes keep
     * their layout look until the first edit.
     */
    override fun initView() {
        // The first matching flag decides the status-bar setup. R and H attach the clTitleBar view
        // through titleBar or titleBarMarginTop with light font, and V uses dark font with the
        // margin. J and the final else differ only in font darkness.
        if (isFlagR()) {
            ImmersionBar.with(this).titleBar(com.ddx.coolmusic.R.id.clTitleBar).statusBarDarkFont(false).init()
        } else if (isFlagJ()) {
            ImmersionBar.with(this).statusBarDarkFont(false).init()
        } else if (isFlagH()) {
            ImmersionBar.with(this).statusBarDarkFont(false).titleBarMarginTop(com.ddx.coolmusic.R.id.clTitleBar).init()
        } else if (isFlagV()) {
            ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(com.ddx.coolmusic.R.id.clTitleBar).init()
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        }
        // A missing extra defaults to 0, which selects the 40-minute usage message if no earlier
        // flag matched. The first text, used by M, UpperC, UpperB, H and UpperD, names both the
        // night period and the 40-minute limit.
        val type = intent.getIntExtra("type", 0)
        mDataBinding.tipTv.text =
            if (isFlagM() || isFlagUpperC() || isFlagUpperB() || isFlagH() || isFlagUpperD()) {
                "每日晚上10点至早上6点期间，或者今日使用时长已达40分钟后，无法继续使用App，由监护人输入密码后继续使用!"
            } else if (isFlagV()) {
                "您已累计观看40分钟，今日无法继续使用。如需继续使用，可由监护人输入密码。请合理安排时间。"
            } else if (isFlagK()) {
                "您已累计观看40分钟，今日无法继续使用。如需继续使用，可由监护人输入密码。请合理安排时间。"
            } else if (type == 0) {
                "您已累计观看40分钟，今日无法继续使用。如需继续使用，可由监护人输入密码。请合理安排时间。"
            } else {
                "您现在正在禁止使用时间段内，无法继续使用。如需继续使用，可由监护人输入密码。请合理安排时间。"
            }
        // Only these seven flags get the styled contact link; for any other flag tv_contact_us
        // keeps what the layout gives it.
        if (isFlagM() || isFlagUpperB() || isFlagH() || isFlagN() || isFlagW() || isFlagUpperD() || isFlagI()) {
            // findViewById returns null when the layout has no tv_contact_us, and then the whole
            // block is skipped.
            findViewById<TextView>(com.ddx.coolmusic.R.id.tv_contact_us)?.let {
                // Builds a two-part span: a "forgot password" prefix whose line breaks differ by
                // flag, then the contact text. setForegroundColor and setBold style only the
                // contact text, because SpanUtils applies them to the most recently appended part.
                it.text = SpanUtils()
                    .append(
                        if (isFlagUpperB()) {
                            "忘记密码？请\n\n"
                        } else if (isFlagH() || isFlagUpperD()) {
                            "忘记密码？请\n"
                        } else if(isFlagI()){
                            "忘记密码？"
                        }else {
                            "忘记密码？请"
                        }
                    )
                    .append("联系客服")
                    .setForegroundColor(
                        if (isFlagUpperB()) {
                            "#2267F2".toColor()
                        } else if (isFlagH()) {
                            "#2267F2".toColor()
                        } else if (isFlagN()) {
                            "#FFFF591F".toColor()
                        } else if (isFlagW()) {
                            "#FFF83937".toColor()
                        } else if (isFlagUpperD()) {
                            "#F3598F".toColor()
                        } else if(isFlagI()){
                            getColorRes(com.welveno.base.R.color.colorPrimary)
                        } else {
                            "#00CC73".toColor()
                        }
                    )
                    .setBold()
                    .create()
                // The underline is added on top of the span only for H, UpperD and I.
                if (isFlagH() || isFlagUpperD() || isFlagI()) {
                    TextStyleUtil.underline(it)
                }
                // Each tap opens a new CustomerServiceDialog.
                it.click {
                    CustomerServiceDialog(this).show()
                }
            }
        }
        requestPasswordFocus()
        addPasswordWatcher()
    }

    /**
     * Not calling super swallows the back key. The only finish() calls in this class come from a
     * correct code and from onForbiddenPeriodLeft.
     */
    override fun onBackPressed() {
        // 锁屏期间屏蔽返回键
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the controller so it stops calling back into a destroyed activity.
        TeenageModeController.removeListener(this)
    }

    /**
     * Called by TeenageModeController through the listener. It shows a toast saying the forbidden
     * period has ended and closes the screen without asking for the code.
     */
    override fun onForbiddenPeriodLeft() {
        showToast("已离开禁止使用时间段")
        finish()
    }

}
