/*
 * Supplies image pages to a banner adapter. onCreateHolder builds a full-size image view in code
 * for each page, and onBindView loads the BannerModel's image into it through Glide. A local
 * resource id takes priority over a URL, and both share one set of default request options that
 * use a loading image as placeholder and error image.
 */
package com.welveno.ringelves.ui.mine.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.welveno.ringelves.repository.bean.BannerModel
import com.ddx.coolmusic.R
import com.youth.banner.adapter.BannerAdapter
import java.util.ArrayList

/*** banner图片adapter*/
class MyBannerImageAdapter(listData: ArrayList<BannerModel>) :
    BannerAdapter<BannerModel, MyBannerImageAdapter.BannerViewHolder>(listData) {

    /**
     * 绑定Holder
     * @param holder 根据需要导入的布局文件id 生成的控件id 声明BannerViewHolder(id)，即可使用 holder.id
     * @param data 绑定的数据
     * @param position position
     * @param size 数据源的size
     */
    override fun onBindView(
        holder: BannerViewHolder,
        data: BannerModel,
        position: Int,
        size: Int
    ) {
        // applyDefaultRequestOptions sets defaults on the RequestManager returned for this view,
        // so they also cover later requests made through that manager. Images are fitted, and both
        // original and transformed forms are cached on disk.
        val requestManager: RequestManager = Glide.with(holder.imageView)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.ic_image_loding)
                    .placeholder(R.mipmap.ic_image_loding)
            )
        // A nonzero imgSource wins even when a URL is set; when it is 0 and the URL is empty, no
        // load is started.
        if (data.imgSource != 0) {
            requestManager.load(data.imgSource).into(holder.imageView)
        } else if (data.url.isNotEmpty()) {
            requestManager
                .load(data.url)
                .into(holder.imageView)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // The page needs no XML layout, because the holder wraps this single view.
        val imageView = ImageFilterView(parent.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // Cropping here comes from the view's scale type, separate from the fitCenter option on
        // the request.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    /**
     * The holder exposes the image view directly so onBindView can load into it.
     */
    class BannerViewHolder(val imageView: ImageFilterView) :
        RecyclerView.ViewHolder(imageView)
}
