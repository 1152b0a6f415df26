// Stand-in for the maker's base library (com.welveno.base, not served): data-binding fragment base that loads lazily on first show.
package com.welveno.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.welveno.base.base.AdBaseActivity.PlayCompletionCallback
import com.welveno.base.listener.SQFeedAdListener
import org.greenrobot.eventbus.EventBus

abstract class BaseLazyFragment<VM : ViewModel, DB : ViewDataBinding> : Fragment() {

    private var vm: VM? = null
    private var db: DB? = null
    private var loaded = false
    private var visible = false
    val mViewModel: VM @JvmName("viewModel") get() = vm!!
    val mDataBinding: DB @JvmName("dataBinding") get() = db!!
    val isFragmentVisible: Boolean @JvmName("fragmentVisible") get() = visible

    fun getMDataBinding(): DB = mDataBinding
    fun isFragmentVisible(): Boolean = visible

    abstract fun getLayoutId(): Int
    open fun initVar() {}
    open fun initView() {}
    open fun initDataObserver() {}
    open fun loadData() {}
    /** Runs once per view, the first time the fragment is shown. */
    open fun lazyLoadData() {}
    open fun appFromBackground() {}
    open fun regEvent(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        db = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm = createViewModel(this, javaClass)
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initVar()
        initView()
        initDataObserver()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) shown()
    }

    override fun onPause() {
        super.onPause()
        visible = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) visible = false else if (isResumed) shown()
    }

    private fun shown() {
        visible = true
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        loaded = false
        super.onDestroyView()
    }

    fun <T : View> fv(id: Int): T = mDataBinding.root.findViewById(id)!!

    /** Feed ad: nothing is shown, the container stays hidden and the listener hears "no ad". */
    fun adStartFeed(container: ViewGroup?, listener: SQFeedAdListener? = null, adName: String? = null) =
        noFeedAd(container, listener)

    /** Rewarded video: nothing is shown; it reports completion, so the reward callbacks run. */
    fun startRewardVideoAD(
        callback: PlayCompletionCallback? = null, onReward: PlayCompletionCallback? = null,
        listener: (() -> Unit)? = null, rewardCallBack: (() -> Unit)? = null,
        callBack: ((Int, Boolean) -> Unit)? = null, skipError: ((Int, String) -> Unit)? = null,
    ) {
        callback?.onComplete()
        onReward?.onComplete()
        listener?.invoke()
        rewardCallBack?.invoke()
        callBack?.invoke(0, true)
    }
}
