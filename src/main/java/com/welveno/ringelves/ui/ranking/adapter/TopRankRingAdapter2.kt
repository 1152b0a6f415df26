/*
 * Renders ringtone rows for a ranking list on top of BaseListAdAdapter. The overrides hand the
 * base class the item and ad layouts, the ad container id, a span count of 1, and the value 3 for
 * both first ad rows and the interval. Each bind fills the row's text views by id and routes taps
 * on the more icon to the constructor callback. It can also restyle the position label as a rank
 * badge.
 */
package com.welveno.ringelves.ui.ranking.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.allen.library.shape.ShapeTextView
import com.bumptech.glide.Glide
import com.welveno.ringelves.adapter.BaseListAdAdapter
import com.welveno.ringelves.adapter.BaseListAdViewHolder
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.view.ShapeImageView
import com.ddx.coolmusic.R
import unnamed.isLikeHidden
import unnamed.isRankBadgeShown
import unnamed.show

class TopRankRingAdapter2(
    activity: FragmentActivity,
    private val moreListener: (RingtoneBean, pos: Int) -> Unit
) :
    BaseListAdAdapter<RingtoneBean>(activity) {
    override fun getItemLayoutResId(): Int {
        return R.layout.item_recently_ring
    }

    override fun getAdLayoutResId(): Int {
        return R.layout.item_channel_ad
    }

    override fun getAdFirstRows(): Int {
        return 3
    }

    override fun getAdRowsInterval(): Int {
        return 3
    }

    override fun getSpanCount(): Int {
        return 1
    }

    override fun getAdContainerId(): Int {
        return R.id.viewAd
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseListAdViewHolder, data: RingtoneBean) {
        // These lookups use safe calls, so a layout lacking any of these ids simply skips that
        // field.
        holder.itemView.findViewById<TextView>(R.id.tv_position)?.text =
            holder.layoutPosition.toString()
        holder.itemView.findViewById<TextView>(R.id.tv_title)?.text =
            data.musicName
        holder.itemView.findViewById<TextView>(R.id.tv_singer)?.text =
            data.singer
        holder.itemView.findViewById<TextView>(R.id.tv_duration)?.text =
            data.duration.toString() + "秒"
        holder.itemView.findViewById<TextView>(R.id.tv_play_count)?.text =
            data.playCount.toString()
        holder.itemView.findViewById<TextView>(R.id.tv_desc)?.text = data.desc
        holder.itemView.findViewById<View>(R.id.iv_more)?.setOnClickListener {
            // Like the position label, this uses the holder's layout position, here reduced by
            // one.
            moreListener.invoke(data, holder.layoutPosition - 1)
        }
        if (isLikeHidden()) {
            //屏蔽收藏
            holder.itemView.findViewById<ImageView>(R.id.iv_like)?.visibility = View.GONE
        }
        if (isRankBadgeShown()) {
            // The badge path casts tv_position to ShapeTextView without a null check. The layout
            // must therefore contain that id as a ShapeTextView whenever isRankBadgeShown is true.
            val tvOrder = holder.itemView.findViewById<View>(R.id.tv_position) as ShapeTextView
            tvOrder.show()
            // The badge text replaces the layout-position label with getPosition(data) + 1, so the
            // item at base position 0 reads "1".
            tvOrder.text = (getPosition(data) + 1).toString()
            // The badge color follows the layout position: rows 0 and 1 each get their own color,
            // and every later row gets a shared third one.
            when (holder.layoutPosition) {
                0 -> tvOrder.shapeBuilder?.C(Color.parseColor("#FEB421"))?.e(tvOrder)
                1 -> tvOrder.shapeBuilder?.C(Color.parseColor("#BB7200"))?.e(tvOrder)
                else -> tvOrder.shapeBuilder?.C(Color.parseColor("#666666"))
                    ?.e(tvOrder)
            }
        }

        val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
        ivCover.let {
            Glide.with(ivCover)
                .load(data.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(it)
        }
    }
}
