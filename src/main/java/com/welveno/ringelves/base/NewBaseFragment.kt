/*
 * Turns fragment lifecycle and hide/show callbacks into empty open hooks for subclasses, and
 * handles the feed-ad add and remove events on the main thread. Each event handler first writes
 * the shared ProjectConfig.removeAdFeed flag and only then calls showAd or hideAd, so code in
 * those hooks already reads the new value. Every subscribed instance gets the same event and
 * writes the same value.
 */
package com.welveno.ringelves.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.event.RemoveAdStartFeed
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lazy fragment base with visibility hooks: onFragmentResume on every resume while shown,
 * onVisible / onFragmentVisible when shown again, onInvisible when hidden; showAd / hideAd follow
 * the feed-ad events.
 */
abstract class NewBaseFragment<VM : ViewModel, DB : ViewDataBinding> : BaseLazyFragment<VM, DB>() {

    open fun onVisible() {}
    open fun onInvisible() {}
    open fun onFragmentVisible() {}
    open fun onFragmentResume() {}
    open fun showAd() {}
    open fun hideAd() {}

    override fun regEvent(): Boolean = true

    override fun onResume() {
        super.onResume()
        // A fragment hidden by a transaction still gets onResume, so this check keeps
        // onFragmentResume for the one being shown.
        if (!isHidden) onFragmentResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged runs only on a hide/show toggle, not on the first display; on show,
        // onVisible runs before onFragmentVisible.
        if (hidden) onInvisible() else {
            onVisible()
            onFragmentVisible()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        showAd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.removeAdFeed = true
        hideAd()
    }
}
