/*
 * Gives binding-backed dialogs one shared lifecycle. onCreateView stores the binding from
 * createBinding, onViewCreated runs initView then initData, and onDestroyView clears the binding
 * again. onStart sizes and places the window from the overridable hooks. The enter animation is
 * set when the view is created and is swapped for the exit animation once the dialog has shown.
 * Every dismiss goes through dismissAllowingStateLoss, and onDismiss hides the keyboard before
 * running dismissCallback.
 */
package com.welveno.ringelves.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ddx.coolmusic.R

abstract class BaseDialogFragment<T : ViewDataBinding> : DialogFragment() {

    /**
     * binding
     */
    private var _binding: T? = null
    /**
     * Only valid between onCreateView and onDestroyView; _binding is null outside that window, so
     * reading binding there throws NullPointerException.
     */
    protected val binding get() = _binding!!

    /**
     * 是否在dialog显示时弹出软键盘，默认false
     */
    open fun isAdjustSoftInput() = false

    /**
     * dialog显示时回调
     */
    open val showCallback: () -> Unit = { }

    /**
     * dialog消失时回调
     */
    open val dismissCallback: () -> Unit = { }

    /**
     * dialog宽，默认[WindowManager.LayoutParams.MATCH_PARENT]
     */
    open fun getWidth(screenWidth: Int): Int = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * dialog高，默认[WindowManager.LayoutParams.WRAP_CONTENT]
     */
    open fun getHeight(screenHeight: Int): Int = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * 黑色遮罩的透明度，默认0.5
     */
    open fun getDimAmount() = 0.5f

    //计算屏幕信息
    private fun Context.getScreenSize(): IntArray {
        // Returns [widthPixels, heightPixels] from the default display; onStart passes index 0 to
        // getWidth and index 1 to getHeight.
        val widthHeight = IntArray(2)
        val dm = DisplayMetrics()
        val windowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        widthHeight[0] = dm.widthPixels
        widthHeight[1] = dm.heightPixels
        return widthHeight
    }

    /**
     * Dialog的Gravity，默认居中
     */
    open fun getGravity() = Gravity.CENTER

    /**
     * Dialog进入dialog的动画
     */
    open fun getEnterAnim() = R.style.DialogEnterDefault

    /**
     * Dialog消失时的动画
     */
    open fun getExitAnim() = R.style.DialogExitDefault

    /**
     * 生成[binding]
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * 初始化布局控件，例如设置binding点击等，请勿在这里写网络请求数据或获取本地数据
     */
    abstract fun initView()

    /**
     * 组件初始化完毕之后做一些数据相关的操作，例如加载数据，网络请求等
     */
    abstract fun initData()

    /**
     * dialog 添加参数，调用参考如下代码
     *
     * ```
     * showWithArguments(requireActivity().supportFragmentManager) {
     *     putBoolean(key1, value1)
     *     ...
     * }
     * ```
     * 接收参数参考如下代码
     *
     * ```
     * val value1= arguments?.getBoolean(key1)
     * ...
     * ```
     */
    fun showWithArguments(manager: FragmentManager, block: (Bundle.() -> Unit)? = null) {
        // With a null block the existing arguments stay untouched; with a block a fresh Bundle
        // replaces them. The tag joins the simple class name with hashCode, so two instances of
        // the same dialog class get different tags.
        block?.let {
            val bundle = Bundle()
            bundle.it()
            arguments = bundle
        }
        show(manager, "${javaClass.simpleName}${hashCode()}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stored before the root is returned so that initView and initData in onViewCreated can
        // use binding.
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so the view is torn down first; the fragment instance can outlive its
        // view, and any later read of binding throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView always runs before initData, so data loading can rely on the views and
        // listeners already being set up.
        initView()
        initData()
        dialog?.window?.setWindowAnimations(getEnterAnim())
        // The enter animation applies first; this listener later swaps in the exit animation by
        // posting on the root view.
        dialog?.setOnShowListener { onShownCallback(this, view, it) }
    }

    /**
     * 使用dismissAllowingStateLoss()关闭dialog
     */
    override fun dismiss() {
        // Routing every dismiss through the state-loss variant means dismissing after the activity
        // has saved state does not throw.
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // requireActivity throws if the fragment is no longer attached here. The keyboard is asked
        // to hide before dismissCallback runs.
        hideKeyboard(requireActivity())
        dismissCallback()
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard(activity: Activity) {
        val imm: InputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //隐藏键盘
        if (imm.isActive) {
            // Uses the activity's decor view token; if the decor view has no token yet, nothing is
            // hidden.
            activity.window.decorView.windowToken?.let { imm.hideSoftInputFromWindow(it, 2) }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        //使得可以多次显示
        try {
            val constructor = DialogFragment::class.java.getConstructor()
            val instance: Any = constructor.newInstance()

            //隐藏dialogFragment的变量
            val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed.set(instance, false)

            //隐藏dialogFragment的变量
            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe[instance] = true

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The fragment is added with commitAllowingStateLoss, so show does not throw after state
        // is saved. The commit is scheduled, so the dialog appears once the transaction executes.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog window none of the size or placement hooks are called.
        val window: Window = dialog?.window ?: return
        val wlp: WindowManager.LayoutParams = window.attributes
        //根据屏幕大小计算dialog的最终大小
        wlp.width = getWidth(window.context.getScreenSize()[0])
        wlp.height = getHeight(window.context.getScreenSize()[1])
        window.attributes = wlp
        //设置遮罩透明度
        window.setDimAmount(getDimAmount())
        //去除原始有默认的背景
        window.setBackgroundDrawable(ColorDrawable(0))
        //给Dialog指定位置
        window.setGravity(getGravity())
        //是否弹出软键盘
        if (isAdjustSoftInput()) {
            // Only applied when the hook returns true; otherwise the window keeps its default
            // soft-input mode.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    /**
     * dialog显示后回调
     */
    private fun onShownCallback(dialog: BaseDialogFragment<T>, view: View, di: DialogInterface) {
        // Runs on every show. The exit animation is posted rather than set at once, so it takes
        // effect only after the enter animation has started.
        dialog.showCallback()
        //显示后再设置退出动画
        view.post { applyWindowAnimation(dialog) }
    }

    /**
     * 设置dialog退出时动画
     */
    private fun applyWindowAnimation(dialog: BaseDialogFragment<T>) {
        // Replacing the window animation here makes the dismissal play getExitAnim.
        dialog.dialog?.window?.setWindowAnimations(dialog.getExitAnim())
    }
}
