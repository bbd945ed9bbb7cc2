// Stand-in for RongCloud IMKit 2.9.x, which no registry here serves.
// Written from the app's calls, not from the library's source.
package io.rong.imkit.mention;

import io.rong.imlib.model.MentionedInfo;

/**
 * Collects the @-mentions typed in the kit's input box. This app sends from its own input box,
 * which picks no one, so there is never a mention to hand over.
 */
public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();

    private RongMentionManager() {
    }

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    /** The mentions for the message being sent, or null when there are none. */
    public MentionedInfo onSendButtonClick() {
        return null;
    }
}
