// Stand-in for RongCloud IMKit 2.9.x, which no registry here serves.
// Written from the app's calls, not from the library's source.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

/** The IM kit's application context, made by {@link RongIM#init}; null before it. */
public class RongContext extends ContextWrapper {
    private static RongContext instance;

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        Context application = context.getApplicationContext();
        instance = new RongContext(application != null ? application : context);
    }

    public static RongContext getInstance() {
        return instance;
    }
}
