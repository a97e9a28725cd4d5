package com.hs.shohuww.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hs.shohuww.R;

/**
 * Typed handles to the views of shww_fragment_casebook, the casebook list with pet tabs.
 */
public final class ShwwFragmentCasebookBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addButton;

    @NonNull
    public final RecyclerView casebookList;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final TextView emptyView;

    private ShwwFragmentCasebookBinding(@NonNull LinearLayout rootView, @NonNull TextView addButton,
        @NonNull RecyclerView casebookList, @NonNull RecyclerView categoryList,
        @NonNull TextView closeButton, @NonNull TextView emptyView) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.casebookList = casebookList;
        this.categoryList = categoryList;
        this.closeButton = closeButton;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated unattached so parent's layout params still apply. With
     * attachToParent true, parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static ShwwFragmentCasebookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shww_fragment_casebook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShwwFragmentCasebookBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up so the error can name the missing one.
        int id;
        missingId:
        {
            id = R.id.add_button;
            TextView addButton = rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.casebook_list;
            RecyclerView casebookList = rootView.findViewById(id);
            if (casebookList == null) {
                break missingId;
            }

            id = R.id.category_list;
            RecyclerView categoryList = rootView.findViewById(id);
            if (categoryList == null) {
                break missingId;
            }

            id = R.id.close_button;
            TextView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.empty_view;
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new ShwwFragmentCasebookBinding((LinearLayout) rootView, addButton, casebookList,
                categoryList, closeButton, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
