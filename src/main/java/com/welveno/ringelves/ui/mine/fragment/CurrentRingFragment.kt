/*
 * Shows the current ringtone list in a vertical RecyclerView, pushing every list emitted by the
 * view model's LiveData into CurrentRingAdapter.
 */
package com.welveno.ringelves.ui.mine.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentRingBillBinding
import com.welveno.ringelves.ui.mine.adapter.CurrentRingAdapter
import com.welveno.ringelves.ui.mine.viewmodel.CurrentRingFragmentViewModel
import com.ddx.coolmusic.R

class CurrentRingFragment : BaseLazyFragment<CurrentRingFragmentViewModel, FragmentRingBillBinding>() {

    private val adapter: CurrentRingAdapter by lazy { CurrentRingAdapter() }


    override fun getLayoutId(): Int {
        return R.layout.fragment_ring_bill
    }

    override fun initView() {
        mDataBinding.rvBill.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.rvBill.adapter = adapter
        adapter.setOnItemClickListener{ _, _, _ ->

        }
    }

    override fun initDataObserver() {
        // Observing with the fragment as lifecycle owner stops delivery while it is inactive and
        // removes the observer once it is destroyed.
        mViewModel.getListLiveData().observe(this) { list ->
            adapter.setList(list)
        }
    }

    override fun lazyLoadData() {


    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in lazyLoadData refreshes the list each time the fragment
        // returns to the foreground, so changes made on other screens show up.
        mViewModel.loadList()
    }
}
