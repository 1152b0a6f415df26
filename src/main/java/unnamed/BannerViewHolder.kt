/*
 * Shows one banner image whose drawable resource id comes from the bound data, and opens a rank
 * detail screen chosen by the banner's position when tapped. createView must run before bind,
 * because bind writes to the image view that createView looks up; without it showBanner silently
 * does nothing.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.welveno.ringelves.ui.classify.RankDetailActivity
import com.ddx.coolmusic.R

class BannerViewHolder : BannerItemHolder {

    private var bannerImage: ImageView? = null

    override fun createView(context: Context): View = LayoutInflater.from(context).inflate(R.layout.item_remote_banner, null).also {
        bannerImage = it.findViewById(R.id.banner)
    }

    override fun bind(context: Context, position: Int, data: Any) {
        // The data must be a Number; it is used as a drawable resource id.
        showBanner(context, position, (data as Number).toInt())
    }

    fun showBanner(context: Context, position: Int, type: Int) {
        bannerImage?.apply {
            setImageResource(type)
            setOnClickListener { onBannerClick(position, this, it) }
        }
    }

    private fun onBannerClick(position: Int, thisApply: ImageView, it: View) {

        // Positions other than 0, 1 and 2 get a click listener that does nothing.
        when (position) {
            0 -> {
                RankDetailActivity.startActivity(thisApply.context, 8)
            }

            1 -> {
                RankDetailActivity.startActivity(thisApply.context, 4)
            }

            2 -> {
                RankDetailActivity.startActivity(thisApply.context, 6)
            }
        }
    }
}
