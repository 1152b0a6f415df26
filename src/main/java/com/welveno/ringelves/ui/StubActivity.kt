/*
 * Generic host activity that shows one fragment chosen by a class name passed as the "clazz"
 * extra. start() builds the intent, and onCreate passes the extras to the view model and to the
 * new fragment as its arguments. A close event from the view model finishes the activity.
 */
package com.welveno.ringelves.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityStubBinding
import com.ddx.coolmusic.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class StubActivity : BusinessBaseActivity<StubViewModel, ActivityStubBinding>() {

    companion object {
        /**
         * The optional block runs against the intent itself, so callers can add their own extras
         * before launch.
         */
        fun start(context: Context, clazzName: String, block: (Intent.() -> Unit)? = null) {
            val intent = Intent(context, StubActivity::class.java)
            intent.putExtra("clazz", clazzName)
            if (block != null) {
                val bundle = Bundle()
                block.invoke(intent)
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_stub

    override fun initView() {

    }

    override fun initDataObserver() {
        lifecycleScope.launch {
            mViewModel.closeEvent.collectLatest {
                this@StubActivity.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val clazzName = intent.getStringExtra("clazz") ?: ""
        // The fragment is only added on first creation; after recreation the fragment manager
        // restores the earlier one itself, so this transaction is skipped.
        if (savedInstanceState == null && clazzName.isNotEmpty()) {
            val bundle = intent.extras
            mViewModel.initData(bundle)
            val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            val fragment = createFragment(clazzName)
            // The full extras bundle, including "clazz", becomes the fragment's arguments.
            bundle?.let {
                fragment.arguments = it
            }
            fragmentTransaction.replace(com.welveno.base.R.id.fragment_container, fragment, clazzName)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }
}
