// Stand-in for Android-ConvenientBanner 2.1.4 (saiwu-bigkoo), which no registry here serves.
// Written from the app's calls, not from the library's source.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
