/*
 * Binds scene cards, each with a picture, name and one-line text, into per-position view types. It
 * uses the same feed ad rule as the ranking list: it reads ProjectConfig.removeAdFeed at bind time
 * and places ads through the hosting AdBaseActivity, after the last row of a short list or after
 * every third row of a longer one.
 */
package com.welveno.ringelves.ui.find.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.ItemSceneLayoutBinding
import com.welveno.ringelves.repository.bean.SceneBean
import com.ddx.coolmusic.R
import unnamed.ViewVisibilityUtil

class SceneAdapter :
    BaseQuickAdapter<SceneBean, BaseDataBindingHolder<ItemSceneLayoutBinding>>(R.layout.item_scene_layout) {

    // One view type per position, so holders are never shared between rows
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun convert(holder: BaseDataBindingHolder<ItemSceneLayoutBinding>, item: SceneBean) {
        val binding = holder.dataBinding ?: return
        // If the picture fails to load, the app logo is shown in its place.
        Glide.with(binding.ivScene).load(item.scene_pic).centerCrop().error(R.drawable.icon_app_logo).into(binding.ivScene)
        binding.tvSceneName.text = item.scene_name
        binding.tvSceneWord.text = item.aword

        // With fewer than three scenes, only the last row shows an ad. For example, with one scene
        // the ad loads at position 0.
        if (data.size < 3) {
            if (ProjectConfig.removeAdFeed) {
                ViewVisibilityUtil.gone(binding.flAd)
            } else {
                if (holder.layoutPosition == data.size - 1) {
                    ViewVisibilityUtil.visible(binding.flAd)
                    (context as AdBaseActivity<*, *>).adStartFeed(binding.flAd)
                }
            }
        } else {
            if (ProjectConfig.removeAdFeed) {
                ViewVisibilityUtil.gone(binding.flAd)
            } else {
                // Feed ad after every third row
                if (holder.layoutPosition % 3 == 2) {
                    binding.flAd.removeAllViews()
                    ViewVisibilityUtil.visible(binding.flAd)
                    (context as AdBaseActivity<*, *>).adStartFeed(binding.flAd)
                }else {
                    ViewVisibilityUtil.gone(binding.flAd)
                }
            }
        }
    }

}
