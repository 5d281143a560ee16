/*
 * Fragment that only supplies its layout resource. All other behaviour comes from BaseFragment.
 */
package com.jalrono.parent.app.fragment;

import com.jalrono.parent.R;
import com.jalrono.parent.base.fragments.BaseFragment;

public class ErrorBookSubjectFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_error_book_subject;
    }
}
