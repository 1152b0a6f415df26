/*
 * Empty lazily loaded fragment on the ad base class: it only binds its layout and sets up no
 * observers, views or data.
 */
package com.welveno.ringelves.ui

import com.welveno.base.base.AdBaseLazyFragment
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.databinding.FragmentDemoBinding
import com.ddx.coolmusic.R

class DemoFragment : AdBaseLazyFragment<BaseViewModel<*>,FragmentDemoBinding>() {

    companion object {
    }

    override fun getLayoutId(): Int = R.layout.fragment_demo

    override fun initDataObserver() {

    }

    override fun initView() {


    }

    override fun lazyLoadData() {


    }


}
