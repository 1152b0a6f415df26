/*
 * Runs a search screen where a text field sits above a container that holds either a
 * recommendation fragment or a result fragment, and each swap replaces the container's content
 * under a tag equal to the fragment class's simple name. A search can start from the keyboard
 * action, the tvSearch button or applyKeyword. Each path leads to showResult, which opens a new
 * result fragment, and most also call the view model's search. A set of flag checks decides the
 * status-bar font, which extra views get listeners, and whether tvSearch searches, goes back or
 * toggles between a search label and a cancel label. The searchEnabled field is shared state that
 * blocks a repeat search for 500 ms after each attempt, and back leaves the result page for
 * recommendations before it closes the screen.
 */
package com.welveno.ringelves.ui.search

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.databinding.ActivitySearchBinding
import com.welveno.ringelves.ui.search.fragment.SearchRecommendFragment
import com.welveno.ringelves.ui.search.fragment.SearchResultFragment
import com.welveno.ringelves.ui.search.viewmodel.SearchActivityViewModel
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.ViewVisibilityUtil
import unnamed.isFlagC
import unnamed.isFlagF
import unnamed.isFlagG
import unnamed.isFlagH
import unnamed.isFlagI
import unnamed.isFlagJ
import unnamed.isFlagK
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagR
import unnamed.isFlagS
import unnamed.isFlagUpperB
import unnamed.isFlagUpperC
import unnamed.isFlagUpperD
import unnamed.isFlagV
import unnamed.isFlagW
import unnamed.isFlagX

/**
 * Only one of the two fragments sits in R.id.fl at a time, because showRecommend and showResult
 * each replace what is there.
 */
class SearchActivity :
    AdBaseActivity<SearchActivityViewModel, ActivitySearchBinding>() {

    /**
     * Read from the "from_video" extra in initView and handed to every result fragment that
     * showResult builds.
     */
    private var fromVideo = false
    /**
     * True only while tvSearch shows the cancel label under isFlagUpperD, and it decides whether a
     * tap on tvSearch goes back or searches.
     */
    private var cancelShown = false
    /**
     * Cleared at each search attempt and set again by a callback posted 500 ms later, so a tap or
     * keyboard action inside that window does not start a second search.
     */
    private var searchEnabled = true

    companion object Launcher {
        /**
         * 启动搜索页面
         * @param context 上下文
         * @param fromVideo 是否从视频页面启动
         */
        fun startActivity(context: Context, fromVideo: Boolean = false) {
            val starter = Intent(context, SearchActivity::class.java)
            // The key must match the one initView reads, and a missing extra reads as false.
            starter.putExtra("from_video", fromVideo)
            context.startActivity(starter)
        }

        /**
         * Returns the companion itself, so launcher.start(...) and Launcher.start(...) run the
         * same code.
         */
        val launcher: Launcher get() = this
        /**
         * Both shorthand entries pass no fromVideo, so they launch with the default false.
         */
        fun start(context: Context) = startActivity(context)
        fun startActivityDefault(context: Context) = startActivity(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        if (isFlagC() ||
            isFlagG() ||
            isFlagJ() ||
            isFlagR() ||
            isFlagH()
        ) {
            // These flags get light status-bar text, and every branch reserves top space from the
            // statusBar view.
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).titleBarMarginTop(mDataBinding.statusBar).init()
        } else {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).titleBarMarginTop(mDataBinding.statusBar).init()
        }
        // I 渠道单独设置状态栏
        if (isFlagI()) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).titleBarMarginTop(mDataBinding.statusBar).init()
        }
        fromVideo = intent.getBooleanExtra("from_video", false)
        val binding = mDataBinding
        if (isFlagM() || isFlagUpperC() ||
            isFlagX() ||
            isFlagUpperB() ||
            isFlagV() ||
            isFlagR() ||
            isFlagH() ||
            isFlagN() ||
            isFlagW() ||
            isFlagUpperD() ||
            isFlagI() ||
            isFlagK()
        ) {
            // The back view is looked up by id and may not exist in the layout, hence the safe
            // call; with none of these flags it gets no listener.
            binding.root.findViewById<View>(R.id.iv_back_must)?.setOnClickListener {
                onBackPressed()
            }
        }
        // Three outcomes: a search for the first flag group, a search/cancel toggle driven by
        // cancelShown for isFlagUpperD, and a plain back for all other cases. isFlagUpperD is
        // reached only when none of the first group is set.
        binding.tvSearch.setOnClickListener {
            // D 渠道：已显示"取消"时点击返回搜索界面
            if (isFlagM() || isFlagUpperC() ||
                isFlagX() ||
                isFlagJ() ||
                isFlagV() ||
                isFlagR() ||
                isFlagN() ||
                isFlagW()
            ) {
                performSearch()
            } else {
                if (isFlagUpperD()) {
                    if (cancelShown) {
                        // The label reads cancel only after a search with text, so this tap
                        // returns to recommendations, and onBackPressed also resets the label.
                        onBackPressed()
                    } else {
                        performSearch()
                    }
                } else {
                    onBackPressed()
                }
            }
        }

        // 键盘搜索
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                // Handles the search and done IME actions and the enter key; true consumes the
                // event, while false lets the editor's default handling run.
                performSearch()
                true
            } else {
                false
            }
        }

        // S / K 渠道：使用搜索按钮
        if (isFlagS() || isFlagK()) {
            // This handler reads and resets the same searchEnabled gate through the public
            // accessors, so it shares the 500 ms lockout with performSearch.
            val tvSearchBtn = findViewById<View>(R.id.tvSearch)
            tvSearchBtn?.let {
                it.clickDelay {
                    if (binding.etSearch.text.isNotEmpty() && isSearchEnabled()) {
                        showResult(binding.etSearch.text.toString())
                        mViewModel.search(binding.etSearch.text.toString())
                    }
                    // Each tap closes the gate and posts its own re-enable. After taps at 0 ms and
                    // 300 ms, the gate reopens at 500 ms and is set true again at 800 ms.
                    setSearchEnabled(false)
                    binding.etSearch.postDelayed({ this.setSearchEnabled(true) }, 500)
                }
            }
        } else if (isFlagM() || isFlagUpperB() || isFlagH() || isFlagN() || isFlagUpperD() || isFlagI()) {
            // M / B / H / N / D / I 渠道：清除按钮逻辑
            val ivClear = findViewById<View>(R.id.iv_clear_search)
            // With no clear view in the layout, neither the text watcher nor the clear action is
            // set up.
            ivClear?.let { v ->
                binding.etSearch.addTextChangedListener(SearchTextWatcher(v))

                v.clickDelay {
                    binding.etSearch.setText("")
                }
            }
        }

        showRecommend()
    }

    override fun loadData() {
        super.loadData()
        // The interstitial is requested after the base class has done its loading.
        adStartInterstitial()
    }

    override fun onBackPressed() {
        // The lookup uses the same tag that showResult commits under, so a visible result page
        // means back clears the field and restores recommendations instead of closing the
        // activity.
        val resultFrag = supportFragmentManager.findFragmentByTag(SearchResultFragment::class.java.simpleName)
        if (resultFrag != null && !resultFrag.isHidden) {
            // 从结果页返回时清空输入框并显示推荐页
            mDataBinding.etSearch.setText("")
            showRecommend()
            // Resets the label so the next tvSearch tap searches again.
            if (isFlagUpperD()) {
                mDataBinding.tvSearch.text = "搜索"
                cancelShown = false
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    fun showRecommend() {
        // For isFlagF, recommendations hide the background image and use a fixed container color,
        // and showResult reverses both.
        if (isFlagF()) {
            val bgView = findViewById<ImageView>(R.id.ivSearchBg)
            bgView?.visibility = View.GONE
            val searchContainer = findViewById<View>(R.id.search)
            searchContainer?.setBackgroundColor(Color.parseColor("#FAFAFA"))
        }
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fl,
                SearchRecommendFragment.newInstance(),
                SearchRecommendFragment::class.java.simpleName
            )
            .commit()
    }

    fun showResult(keyword: String) {
        if (isFlagF()) {
            val bgView = findViewById<ImageView>(R.id.ivSearchBg)
            bgView?.visibility = View.VISIBLE
            val searchContainer = findViewById<View>(R.id.search)
            searchContainer?.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
        // A new result fragment is built on every call, so each search replaces the previous
        // result page rather than updating it.
        val fragment = SearchResultFragment.newInstance(keyword, fromVideo)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fl,
                fragment,
                SearchResultFragment::class.java.simpleName
            )
            .commit()

        // 搜索开始后收起软键盘
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The decor view's window token is used so the keyboard closes whichever view held focus.
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /**
     * 根据传入关键词做搜索
     */
    fun applyKeyword(text: String) {
        // The text is set first because performSearch reads the keyword from the field.
        mDataBinding.etSearch.setText(text)
        // For these flags the keyword goes through performSearch, which checks the gate and calls
        // the view model; otherwise only the result fragment opens, with no gate check and no
        // view-model search.
        if (isFlagM() || isFlagUpperD()) {
            performSearch()
        } else {
            showResult(text)
        }
    }

    private fun performSearch() {
        // An empty field or a closed gate skips the search, but the clear-button and label updates
        // below still run.
        if (mDataBinding.etSearch.text.isNotEmpty() && searchEnabled) {
            showResult(mDataBinding.etSearch.text.toString())
            mViewModel.search(mDataBinding.etSearch.text.toString())
        }
        // H / D 渠道：搜索后根据输入更新按钮状态
        if (isFlagH() || isFlagUpperD()) {
            val ivClear = findViewById<View>(R.id.iv_clear_search)
            // These updates follow the current field text, not whether a search ran, so a tap
            // blocked by the gate with text present still shows the clear button and the cancel
            // label.
            if (mDataBinding.etSearch.text.isNotEmpty()) {
                ivClear?.let { ViewVisibilityUtil.show(it) }
                // D 渠道搜索后显示"取消"，返回时回到搜索并设置为"搜索"
                if (isFlagUpperD()) {
                    mDataBinding.tvSearch.text = "取消"
                    cancelShown = true
                }
            } else {
                ivClear?.let { ViewVisibilityUtil.hide(it) }
                if (isFlagUpperD()) {
                    mDataBinding.tvSearch.text = "搜索"
                    cancelShown = false
                }
            }
        }
        // 短延迟后恢复搜索
        searchEnabled = false
        // The gate closes after every call, skipped ones included, and the callback posted on
        // etSearch opens it again on the main thread 500 ms later.
        mDataBinding.etSearch.postDelayed({ this.searchEnabled = true }, 500)
    }

    /**
     * Used by the flag-specific tvSearch handler so it shares the gate with performSearch.
     */
    fun isSearchEnabled(): Boolean {
        return searchEnabled
    }

    fun setSearchEnabled(enabled: Boolean) {
        searchEnabled = enabled
    }
}
