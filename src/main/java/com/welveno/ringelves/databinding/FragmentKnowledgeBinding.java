/*
 * Gives typed access to five ImageViews and a FrameLayout of one layout, all assigned once through
 * the constructor by a subclass that locates them.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentKnowledgeBinding extends ViewDataBinding {
    @NonNull public final ImageView ivKnowledge1;
    @NonNull public final ImageView ivKnowledge2;
    @NonNull public final ImageView ivKnowledge3;
    @NonNull public final ImageView ivKnowledge4;
    @NonNull public final ImageView ivKnowledge5;
    @NonNull public final FrameLayout adContainer;

    /**
     * The five ImageView parameters share a type, so passing them out of order compiles and
     * silently binds each field to the wrong view; the order must follow slots 1 to 5.
     */
    protected FragmentKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivKnowledge1, ImageView ivKnowledge2, ImageView ivKnowledge3, ImageView ivKnowledge4,
            ImageView ivKnowledge5, FrameLayout adContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivKnowledge1 = ivKnowledge1;
        this.ivKnowledge2 = ivKnowledge2;
        this.ivKnowledge3 = ivKnowledge3;
        this.ivKnowledge4 = ivKnowledge4;
        this.ivKnowledge5 = ivKnowledge5;
        this.adContainer = adContainer;
    }
}
