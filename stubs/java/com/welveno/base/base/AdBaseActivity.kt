// Stand-in for the maker's base library (com.welveno.base, not served): data-binding activity base with a plain ad stand-in.
package com.welveno.base.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.gyf.immersionbar.ImmersionBar
import com.welveno.base.listener.SQFeedAdListener
import com.welveno.base.util.ToastUtil
import org.greenrobot.eventbus.EventBus

abstract class AdBaseActivity<VM : ViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    /** Runs when a rewarded ad completes. */
    fun interface PlayCompletionCallback {
        fun onComplete()
    }

    private var vm: VM? = null
    private var db: DB? = null
    val mViewModel: VM @JvmName("viewModel") get() = vm!!
    val mDataBinding: DB @JvmName("dataBinding") get() = db!!
    val mHandler = Handler(Looper.getMainLooper())

    fun getMViewModel(): VM = mViewModel
    fun getMDataBinding(): DB = mDataBinding

    abstract fun getLayoutId(): Int
    open fun initVar() {}
    open fun initView() {}
    open fun initDataObserver() {}
    open fun loadData() {}
    /** Called when the app returns to the foreground on this screen. */
    open fun fromBack() {}
    open fun regEvent(): Boolean = false
    /** The view ImmersionBar sizes to the status bar height. */
    open fun statusBarView(): View? = null
    open fun statusBarIsDark(): Boolean = true
    open fun enterLoadInterstitialAd(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        db = DataBindingUtil.setContentView(this, getLayoutId())
        vm = createViewModel(this, javaClass)
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(statusBarIsDark())
            .also { bar -> statusBarView()?.let { bar.statusBarView(it) } }.init()
        initVar()
        initView()
        initDataObserver()
        loadData()
        if (enterLoadInterstitialAd()) adStartInterstitial()
    }

    override fun onStart() {
        super.onStart()
        if (started++ == 0 && inBackground) {
            inBackground = false
            fromBack()
        }
    }

    override fun onStop() {
        super.onStop()
        if (--started == 0 && !isChangingConfigurations) inBackground = true
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun requireContext(): Context = this
    fun requireActivity(): AppCompatActivity = this
    fun fv(id: Int): View = findViewById(id)!!
    fun showToast(msg: String?) = ToastUtil.showShort(msg)

    /** Feed ad: nothing is shown, the container stays hidden and the listener hears "no ad". */
    fun adStartFeed(container: ViewGroup?, listener: SQFeedAdListener? = null, adName: String? = null) =
        noFeedAd(container, listener)

    /** Interstitial: nothing is shown; every callback runs as if the ad had closed. */
    fun adStartInterstitial(
        action: (() -> Unit)? = null, onCallBack: (() -> Unit)? = null, closeAction: (() -> Unit)? = null,
        callBack: (() -> Unit)? = null, pangleCallback: (() -> Unit)? = null, onAdClose: (() -> Unit)? = null,
        interstitialListener: (() -> Unit)? = null, callback: (() -> Unit)? = null,
    ) = listOfNotNull(action, onCallBack, closeAction, callBack, pangleCallback, onAdClose, interstitialListener, callback)
        .forEach { it() }

    /** Rewarded video: nothing is shown; it reports completion, so the success callbacks run. */
    fun startRewardVideoAD(
        showLoading: Boolean = false, adName: String? = null,
        onSuccess: (() -> Unit)? = null, onFail: (() -> Unit)? = null, onFailure: (() -> Unit)? = null,
        callback: PlayCompletionCallback? = null, closeCallback: (() -> Unit)? = null,
        onRewardSuccess: (() -> Unit)? = null, onRewardFail: (() -> Unit)? = null,
        onRewarded: (() -> Unit)? = null, onFailed: (() -> Unit)? = null,
        onGrantCallback: (() -> Unit)? = null, onErrorCallback: (() -> Unit)? = null,
        onAdSuccess: (() -> Unit)? = null, onAdFail: (() -> Unit)? = null,
    ) {
        listOfNotNull(onSuccess, onRewardSuccess, onRewarded, onGrantCallback, onAdSuccess).forEach { it() }
        callback?.onComplete()
        closeCallback?.invoke()
    }

    private companion object {
        var started = 0
        var inBackground = false
    }
}
