/*
 * Stand-in for Fragmentation 1.3.x (me.yokeyword.fragmentation), which no registry here serves.
 * Written from the app's calls: start/pop go through the activity's stack, whichever child
 * manager the caller sits in; onSupportVisible follows resume, hide/show and pager visibility.
 */
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SupportFragment extends Fragment implements ISupportFragment {

    private boolean supportVisible;

    private SupportActivity supportActivity() {
        return (SupportActivity) getActivity();
    }

    public void start(ISupportFragment toFragment) {
        supportActivity().start(toFragment);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        supportActivity().startForResult(this, toFragment, requestCode);
    }

    public void pop() {
        supportActivity().pop();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        supportActivity().popTo(targetFragmentClass, includeTargetFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return supportActivity().findFragment(fragmentClass);
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        Bundle args = getArguments();
        if (args != null) {
            args.putInt(SupportActivity.KEY_RESULT_CODE, resultCode);
            args.putBundle(SupportActivity.KEY_RESULT_DATA, bundle);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void hideSoftInput() {
        Activity activity = getActivity();
        View view = activity == null ? null : activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            // This runs one posted message after the view exists, because this stub plays no enter
            // animation. Fragmentation instead calls onEnterAnimationEnd when the fragment's enter
            // animation finishes.
            getView().post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        onEnterAnimationEnd(savedInstanceState);
                    }
                }
            });
        }
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(isShownToUser());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible(isShownToUser());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(isShownToUser());
        }
    }

    private boolean isShownToUser() {
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (f.isHidden() || !f.getUserVisibleHint()) {
                return false;
            }
        }
        return isResumed();
    }

    private void dispatchVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && child.isResumed()) {
                    ((SupportFragment) child).dispatchVisible(visible && ((SupportFragment) child).isShownToUser());
                }
            }
        }
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }
}
