/*
 * Abstract binding for a search recommendation layout, exposing a shaped container, a tag flow
 * layout and two lists. Subclasses pass the views in, and the constructor keeps each as a final
 * field after handing the root to ViewDataBinding.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeConstraintLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class FragmentSearchRecommendBinding extends ViewDataBinding {
    @NonNull public final ShapeConstraintLayout shapeConstraintLayout;
    @NonNull public final TagFlowLayout tagFlowLayout;
    @NonNull public final RecyclerView rvTags;
    @NonNull public final RecyclerView rvDiscovered;

    /**
     * rvTags and rvDiscovered share a type, so their argument order alone decides which list is
     * which.
     */
    protected FragmentSearchRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeConstraintLayout shapeConstraintLayout, TagFlowLayout tagFlowLayout, RecyclerView rvTags,
            RecyclerView rvDiscovered) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shapeConstraintLayout = shapeConstraintLayout;
        this.tagFlowLayout = tagFlowLayout;
        this.rvTags = rvTags;
        this.rvDiscovered = rvDiscovered;
    }
}
