package com.dalsaza.nvjisuliulanqi.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment whose view is a view binding: created in onCreateView from createBinding and dropped in
 * onDestroyView, so binding is null whenever the fragment has no view.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;

    /**
     * Inflates this fragment's binding, not attached to container.
     */
    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (VB) createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
