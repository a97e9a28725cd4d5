/*
 * Shows a single image at full size, with a close control that navigates back. onCreateView
 * inflates the view binding and keeps it. initData then reads the fragment arguments, chooses
 * either a drawable resource id or an image URL, and hands that source to Glide to draw into the
 * image view. initData relies on the binding that onCreateView stored.
 */
package com.hs.shohuww.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.hs.shohuww.databinding.ShwwFragmentPictureBinding;
import com.mm.pp.vv.ui.utils.BaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * 图片预览
 */
@Route(path = "/module_flavors/picture")
public final class ShwwPictureFragment extends BaseFragment {
    private ShwwFragmentPictureBinding binding;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Handles a tap on the close icon by navigating back through the navigator that BaseFragment
     * provides.
     */
    private static final void onCloseClick(ShwwPictureFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.navigator().navigateBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without attaching it to the container, because the fragment
        // framework adds the returned root view itself.
        ShwwFragmentPictureBinding inflatedBinding = ShwwFragmentPictureBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(inflater, container, false)");
        binding = inflatedBinding;
        if (inflatedBinding != null) {
            return inflatedBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void initData() {
        ShwwFragmentPictureBinding shwwFragmentPictureBinding = binding;
        if (shwwFragmentPictureBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        shwwFragmentPictureBinding.ivClose.setOnClickListener(view -> onCloseClick(this, view));
        String imageUrl;
        Object image;
        // A missing arguments bundle and a missing or null "imageUrl" both become the empty
        // string, so the chosen image source is never null.
        Bundle arguments = getArguments();
        if (arguments == null) {
            imageUrl = "";
        } else {
            imageUrl = arguments.getString("imageUrl");
            if (imageUrl == null) {
                imageUrl = "";
            }
        }
        // A non-zero "imageResId" takes priority over the URL. getInt returns 0 when the key is
        // absent, so 0 means no resource. Example: {imageUrl="a.png", imageResId=0} loads the URL,
        // while any non-zero id loads that resource as an Integer.
        Bundle arguments2 = getArguments();
        if (arguments2 == null) {
            image = imageUrl;
        } else {
            int imageResId = arguments2.getInt("imageResId");
            if (imageResId == 0) {
                image = imageUrl;
            } else {
                image = Integer.valueOf(imageResId);
            }
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(requireContext()).load(image);
        // SIZE_ORIGINAL for both width and height makes Glide decode at the source's own
        // dimensions rather than scaling down to the ImageView's size.
        RequestOptions requestOptions = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        requestBuilder.apply(requestOptions);
        ShwwFragmentPictureBinding shwwFragmentPictureBinding2 = binding;
        if (shwwFragmentPictureBinding2 != null) {
            requestBuilder.into(shwwFragmentPictureBinding2.ivImage);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
