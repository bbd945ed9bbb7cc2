/*
 * Checks the popular page: one account owns a room and gives gifts in it to a second account, then
 * a third account signs in, opens the page by its route and finds that room in the top slot,
 * absent from the list below, and the receiver among the listed users.
 */
package com.system.miyoproject.ui.home;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.system.miyoproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.system.miyoproject.AppFlow.*;
import static com.system.miyoproject.ui.main.HomeFragmentTest.*;
import static org.junit.Assert.*;

/** The popular page, opened by its route as nothing in the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class RqFragmentTest {

    @Test
    public void showsTheHottestRoomFirstAndTheUsersWhoReceivedMost() throws Exception {
        JsonObject owner = account();
        String hottest = "r" + n();
        JsonObject star = account();
        // Twenty-two of gift 5 are given inside the new room; this is what the assertions expect
        // to put the room first.
        give(owner, id(star), "5", 22, room(owner, hottest));
        RqFragment page = (RqFragment) open(signedIn(user()), "/Mmiyo/rq", "{}");
        assertEquals(hottest, ((TextView) page.getView().findViewById(R.id.tv_hot1_name)).getText().toString());
        assertFalse("the first room is not listed again", texts(page.getView().findViewById(R.id.mlist)).contains(hottest));
        assertTrue(texts(page.getView().findViewById(R.id.re_user_mlist)).contains(nick(star)));
    }
}
