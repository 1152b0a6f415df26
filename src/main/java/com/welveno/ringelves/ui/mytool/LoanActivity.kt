/*
 * Screen that shows a loan fragment: view setup makes the back button close the activity and puts
 * a LoanFragment into the container.
 */
package com.welveno.ringelves.ui.mytool

import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.databinding.ActivityLoanBinding
import com.welveno.tools.fragment.LoanFragment
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R

class LoanActivity : AdBaseActivity<BaseViewModel<*>, ActivityLoanBinding>() {


    override fun getLayoutId() = R.layout.activity_loan
    override fun initDataObserver() {

    }

    override fun initView() {

        mDataBinding.ivBack.clickDelay {
            finish()
        }

        // replace swaps out any fragment already in the ad module's container, so only one
        // LoanFragment sits there; the two layouts are handed to the fragment.
        supportFragmentManager.beginTransaction().replace(
            com.welveno.ad.R.id.container, LoanFragment.newInstance(
                R.layout.fragment_loan_meshworkkyes,
                R.layout.activity_loan_result
            )
        ).commit()
    }
}
