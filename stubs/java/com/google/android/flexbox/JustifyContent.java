// Stand-in for Google's FlexboxLayout 1.0.0 (android.support build), which no registry here serves.
// Written from the app's calls (JustifyContent.FLEX_START), not from the library's source.
package com.google.android.flexbox;

/** Main-axis alignments. Only the one the app uses is provided. */
public interface JustifyContent {
    /** Items are packed toward the start of each row. */
    int FLEX_START = 0;
}
