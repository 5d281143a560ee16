/*
 * Supplies only the notebook layout id to BaseFragment and adds no behaviour of its own.
 */
package com.jalrono.parent.app.fragment;

import com.jalrono.parent.R;
import com.jalrono.parent.base.fragments.BaseFragment;

public class NotebookFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notebook;
    }
}
