// Stand-in for LikeButton (com.like): a star that toggles liked/unliked on click and reports it.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class LikeButton extends FrameLayout {
    private final ImageView icon;
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setLiked(false);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (listener == null) return;
            if (liked) listener.liked(this); else listener.unLiked(this);
        });
    }

    public boolean isLiked() { return liked; }

    public void setLiked(boolean liked) {
        this.liked = liked;
        // The platform's star drawables swap here with no animation, while LikeButton plays a
        // burst animation when liked.
        icon.setImageResource(liked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    public void setOnLikeListener(OnLikeListener listener) { this.listener = listener; }
}
