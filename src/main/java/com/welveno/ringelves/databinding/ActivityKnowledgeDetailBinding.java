/*
 * Base binding type for a detail layout with an included title bar, an image and a content
 * TextView. The constructor sets each once in a public final field.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityKnowledgeDetailBinding extends ViewDataBinding {
    /**
     * Included title bar binding, not a plain view.
     */
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final ImageView ivKnowledge;
    @NonNull public final TextView tvContent;

    protected ActivityKnowledgeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, ImageView ivKnowledge, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.ivKnowledge = ivKnowledge;
        this.tvContent = tvContent;
    }
}
