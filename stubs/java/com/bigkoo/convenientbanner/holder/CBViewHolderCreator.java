// Stand-in for Android-ConvenientBanner 2.1.4 (saiwu-bigkoo), which no registry here serves.
// Written from the app's calls, not from the library's source.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** Makes banner pages: the banner inflates getLayoutId() and hands the view to createHolder. */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
