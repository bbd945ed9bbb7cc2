/*
 * Stand-in for Fragmentation 1.3.x (me.yokeyword.fragmentation), which no registry here serves.
 * Written from the app's calls: a fragment stack in one container; start() puts a fragment on
 * top of it, pop() goes back, and results travel from a popped fragment to the one that started it.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class SupportActivity extends AppCompatActivity {

    static final String KEY_REQUEST_CODE = "fragmentation_request_code";
    static final String KEY_REQUEST_FROM = "fragmentation_request_from";
    static final String KEY_RESULT_CODE = "fragmentation_result_code";
    static final String KEY_RESULT_DATA = "fragmentation_result_data";

    private int containerId;

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        this.containerId = containerId;
        Fragment fragment = (Fragment) toFragment;
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commitNow();
    }

    public void start(ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment top = (Fragment) getTopFragment();
        if (top != null) {
            transaction.hide(top);
        }
        // No transition animation is set on this transaction, whereas Fragmentation animates start
        // and pop with its default vertical animator.
        transaction.add(containerId, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    public void startForResult(ISupportFragment from, ISupportFragment toFragment, int requestCode) {
        Fragment fragment = (Fragment) toFragment;
        Bundle args = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
        args.putInt(KEY_REQUEST_CODE, requestCode);
        args.putString(KEY_REQUEST_FROM, ((Fragment) from).getTag());
        fragment.setArguments(args);
        start(toFragment);
    }

    /**
     * The fragments of the stack, bottom first.
     */
    List<Fragment> getStack() {
        List<Fragment> stack = new ArrayList<>();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ISupportFragment && fragment.getId() == containerId && !fragment.isRemoving()) {
                stack.add(fragment);
            }
        }
        return stack;
    }

    public ISupportFragment getTopFragment() {
        List<Fragment> stack = getStack();
        return stack.isEmpty() ? null : (ISupportFragment) stack.get(stack.size() - 1);
    }

    public void pop() {
        List<Fragment> stack = getStack();
        if (stack.size() < 2) {
            finish();
            return;
        }
        Fragment top = stack.get(stack.size() - 1);
        getSupportFragmentManager().popBackStackImmediate();
        deliverResult(top);
    }

    public void popTo(Class<?> targetClass, boolean includeTarget) {
        List<Fragment> stack = getStack();
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == targetClass) {
                int keep = includeTarget ? i : i + 1;
                while (getStack().size() > Math.max(keep, 1)) {
                    pop();
                }
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        for (Fragment fragment : getStack()) {
            if (fragment.getClass() == fragmentClass) {
                return (T) fragment;
            }
        }
        return null;
    }

    private void deliverResult(Fragment popped) {
        Bundle args = popped.getArguments();
        if (args == null || !args.containsKey(KEY_REQUEST_CODE)) {
            return;
        }
        Fragment from = getSupportFragmentManager().findFragmentByTag(args.getString(KEY_REQUEST_FROM));
        if (from instanceof ISupportFragment) {
            ((ISupportFragment) from).onFragmentResult(args.getInt(KEY_REQUEST_CODE),
                    args.getInt(KEY_RESULT_CODE, ISupportFragment.RESULT_CANCELED), args.getBundle(KEY_RESULT_DATA));
        }
    }

    @Override
    public void onBackPressed() {
        ISupportFragment top = getTopFragment();
        if (top != null && top.onBackPressedSupport()) {
            return;
        }
        pop();
    }
}
