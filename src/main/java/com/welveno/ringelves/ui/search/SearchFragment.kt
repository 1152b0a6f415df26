/*
 * Hosts a search screen that swaps a child fragment in the fl container. It shows the recommend
 * fragment by default and after a reset, or a result fragment for a keyword. A keyword comes
 * either from the search field's enter key, which also saves it to history through the view model,
 * or from setKeyword. A cancel tap, or an EventBus event selecting any page other than 2, returns
 * to the recommend fragment. That happens only while a result fragment is present and not hidden.
 */
package com.welveno.ringelves.ui.search

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentSearchBinding
import com.welveno.ringelves.event.PageSelectEvent
import com.welveno.ringelves.ui.search.fragment.SearchRecommendFragment
import com.welveno.ringelves.ui.search.fragment.SearchResultFragment
import com.welveno.ringelves.ui.search.viewmodel.SearchActivityViewModel
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchFragment :
    BaseLazyFragment<SearchActivityViewModel, FragmentSearchBinding>() {

    private var fromRecommend = false

    //是否可搜索
    private var searchEnabled = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }


    override fun initDataObserver() {
    }

    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).titleBarMarginTop(mDataBinding.titleBar).init()
        mDataBinding.run {
            btnCancel.setOnClickListener {
                resetSearch()
            }
            // Only key events whose code is ENTER are handled. A null event falls through to
            // false, leaving the action unconsumed.
            etSearch.setOnEditorActionListener { _, _, event ->
                event?.let {
                    if (it.keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (etSearch.text.isNotEmpty()) {
                            if (searchEnabled) {
                                showResultFragment(etSearch.text.toString())
                                mViewModel.saveSearchHistory(etSearch.text.toString())
                            }
                        }
                        // Every ENTER press, even with empty text, blocks searching for 500 ms. A
                        // double press within that window therefore runs one search and saves
                        // history once.
                        searchEnabled = false
                        etSearch.postDelayed({
                            searchEnabled = true
                        }, 500)
                        return@setOnEditorActionListener true
                    }
                }
                return@setOnEditorActionListener false
            }
        }
        //默认展示推荐fragment
        showRecommendFragment()
    }

    /**
     * replace drops whatever fragment sits in fl. The class-name tag is what resetSearch later
     * looks up.
     */
    private fun showRecommendFragment() {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fl,
                SearchRecommendFragment.newInstance(),
                SearchRecommendFragment::class.java.simpleName
            )
            .commit()
    }

    private fun showResultFragment(keyword: String) {
        val targetFragment = SearchResultFragment.newInstance(keyword, fromRecommend)
        childFragmentManager.beginTransaction()
            .replace(R.id.fl, targetFragment, SearchResultFragment::class.java.simpleName)
            .commit()
        val imm: InputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Closes the soft keyboard after each result swap, using the activity window's decor view
        // token.
        imm.hideSoftInputFromWindow(requireActivity().window.decorView.windowToken, 0)

    }

    private fun resetSearch() {
        // Once the recommend fragment has replaced the result, this lookup returns null, so
        // repeated cancels do nothing and the field text is kept.
        childFragmentManager.findFragmentByTag(SearchResultFragment::class.java.simpleName)
            ?.let {
                if (!it.isHidden) {
                    mDataBinding.etSearch.setText("")
                    showRecommendFragment()
                }
            }
    }

    fun setKeyword(text: String) {
        // Unlike the enter-key path, this neither saves search history nor applies the 500 ms
        // block.
        mDataBinding.etSearch.setText(text)
        showResultFragment(text)
    }

    override fun lazyLoadData() {
    }

    override fun regEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageSelectEvent(event: PageSelectEvent) {
        if (event.page != 2) {
            resetSearch()
        }
    }

    companion object {
        fun newInstance(): SearchFragment {
            return SearchFragment()
        }
    }
}
