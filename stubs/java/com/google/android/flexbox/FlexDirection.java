// Stand-in for Google's FlexboxLayout 1.0.0 (android.support build), which no registry here serves.
// Written from the app's calls (FlexDirection.ROW), not from the library's source.
package com.google.android.flexbox;

/** Main-axis directions. Only the one the app uses is provided. */
public interface FlexDirection {
    /** Items run left to right and wrap onto new rows below. */
    int ROW = 0;
}
