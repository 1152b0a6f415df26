/*
 * Builds its views in code: a black FrameLayout holding a VideoView that fills it, plus a title
 * TextView at the bottom start when show_label is set. newInstance packs the list, the index and
 * the flag into arguments, and onCreateView reads them back. The lifecycle callbacks start, pause
 * and release the VideoView in step with the fragment.
 */
package com.welveno.ringelves.ui.play.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.welveno.ringelves.repository.bean.VideoBean
import unnamed.PreloadManager

/** Full-screen muted, looping preview of one video of a list (the cached copy when there is one), with its title if asked. */
class SetWallFragment : Fragment() {

    companion object {
        /**
         * Only list[position] is shown. A position outside the list gives no video, leaving a
         * blank black view.
         */
        fun newInstance(position: Int, list: ArrayList<VideoBean>, showLabel: Boolean) = SetWallFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
                putParcelableArrayList("data", list)
                putBoolean("show_label", showLabel)
            }
        }
    }

    private var videoView: VideoView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        @Suppress("DEPRECATION") val video = args.getParcelableArrayList<VideoBean>("data")?.getOrNull(args.getInt("position"))
        val root = FrameLayout(requireContext()).apply { setBackgroundColor(Color.BLACK) }
        videoView = VideoView(requireContext()).also { view ->
            root.addView(view, FrameLayout.LayoutParams(-1, -1, Gravity.CENTER))
            val url = video?.videoUrl.orEmpty()
            val preload = PreloadManager.getInstance(requireContext())
            // An empty URL sets no path, so nothing plays. Otherwise the cache path is used when
            // PreloadManager has already cached the URL.
            if (url.isNotEmpty()) view.setVideoPath(if (preload.isCached(url)) preload.getCachePath(url) else url)
            // Looping and zero volume are set on the MediaPlayer handed over once it is prepared,
            // and start is called there so playback begins as soon as it is ready.
            view.setOnPreparedListener { it.isLooping = true; it.setVolume(0f, 0f); view.start() }
        }
        if (args.getBoolean("show_label")) root.addView(TextView(requireContext()).apply {
            text = video?.title
            setTextColor(Color.WHITE)
            setPadding(40, 40, 40, 240)
        }, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.START))
        return root
    }

    override fun onResume() {
        super.onResume()
        // Restarts playback after a pause. Before the video is prepared, the prepared listener
        // still starts it.
        videoView?.start()
    }

    override fun onPause() {
        videoView?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        videoView?.stopPlayback()
        // Cleared so that later onResume or onPause calls touch no view that has gone.
        videoView = null
        super.onDestroyView()
    }
}
