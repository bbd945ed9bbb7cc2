/*
 * Plays a room's background music through its RtcEngine and checks the mixing file and the volume.
 * Songs answers every query with one row for a file the test writes, and is registered under the
 * "media" authority. The test plays the first hot song, waiting until it has downloaded and
 * started, then lowers the volume. It adds the local song to the library twice, and the second add
 * is refused. Finally it plays and stops that song from its library row and from the play button.
 */
package com.system.miyoproject.ui.common;

import android.content.*;
import android.database.*;
import android.net.Uri;
import android.view.ViewGroup;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.system.miyoproject.db.MusicEntity;
import java.io.File;
import java.nio.file.Files;
import io.agora.rtc.RtcEngine;
import me.yokeyword.fragmentation.SupportFragment;
import com.google.gson.*;
import com.system.miyoproject.*;
import org.junit.Test;
import org.robolectric.*;
import java.util.*;

import static com.system.miyoproject.ui.main.HomeFragmentTest.tap;
import static org.junit.Assert.*;

/** The room's background music: a hot song, a local song, my library, the volume. */
public class MyMusicFragmentTest extends RoomScreens {

    /** Five seconds of music for the engine, which reckons 128 kbit/s. */
    private static final byte[] SONG = new byte[80000];

    /** The device's media store, with one song. */
    public static class Songs extends ContentProvider {
        /**
         * Static so the test can set it before the provider is registered. query reads it on each
         * call.
         */
        static File file;

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // The row gives five values: title, artist, path, 5000 and the byte count.
            // MatrixCursor rejects a row whose length differs from the column count, so the caller
            // must ask for exactly five columns, in that order.
            MatrixCursor songs = new MatrixCursor(columns);
            songs.addRow(new Object[]{"本地歌", "歌手", file.getAbsolutePath(), 5000, SONG.length});
            return songs;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Test
    public void playsAHotSongAndALocalOneAtTheVolumeSet() throws Exception {
        JsonObject me = account();
        // The device's music: one song.
        Songs.file = new File(app().getCacheDir(), "local.mp3");
        // The bytes are written so the path in the provider's row names a real file that the
        // engine can be given.
        Files.write(Songs.file.toPath(), SONG);
        Robolectric.setupContentProvider(Songs.class, "media");
        // On a device the provider of OkDownload's manifest gives it its context at start.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.system.miyoproject.com.liulishuo.okdownload");
        ChatRoomFragment f = enter(me, createRoom(account()));
        RtcEngine engine = engine(f);
        click(f, R.id.iv_music);
        MusicFragment music = (MusicFragment) top(f);
        // The library page is index 0 of the pager and the hot list is index 1.
        SupportFragment mine = page(music, R.id.view_pager, 0);
        SupportFragment hot = page(music, R.id.view_pager, 1);

        clickItem(hot.getView(), R.id.mlist, 0, R.id.iv_statue);
        // iv_statue on the first hot row starts a download. A non-null mixing path shows that
        // playing has begun.
        AppFlow.until("downloaded and playing", () -> engine.getAudioMixingFilePath() != null);
        assertTrue(engine.getAudioMixingFilePath().endsWith("/Main_app/videoFile/晴天.mp3"));
        // After the first play the library shows the song, "0:1" on tv_max and a volume of 100.
        assertEquals(Arrays.asList("晴天", "0:1", "100"), Arrays.asList(text(mine, R.id.tv_name), text(mine, R.id.tv_max), text(mine, R.id.tv_voice)));
        // iv_delete lowers the volume by 10, from 100 to 90, on screen and on the engine.
        click(mine, R.id.iv_delete);
        assertEquals("90", text(mine, R.id.tv_voice));
        assertEquals(90, engine.getAudioMixingVolume());

        // The title bar's third child opens a popup. Its "本地音乐" item puts BenDiMusicFragment on
        // top.
        click(((ViewGroup) music.getView().findViewById(R.id.titleBar)).getChildAt(2));
        tap(popup().getContentView(), "本地音乐");
        BenDiMusicFragment local = (BenDiMusicFragment) top(f);
        shows(local.getView(), "本地歌");
        clickItem(local.getView(), R.id.mlist, 0, R.id.iv_add);
        assertEquals("添加成功", toast());
        // A second add of the same song only toasts the refusal.
        clickItem(local.getView(), R.id.mlist, 0, R.id.iv_add);
        assertEquals("添加失败，已存在该歌曲", toast());
        local.pop();
        AppFlow.idle();
        // The library also holds the hot song, so the local song's row is found by title. The loop
        // keeps the last match, and row stays -1 if there is none.
        List<?> songs = adapter(mine.getView(), R.id.mlist).getData();
        int row = -1;
        for (int i = 0; i < songs.size(); i++) {
            row = "本地歌".equals(((MusicEntity) songs.get(i)).getSong()) ? i : row;
        }
        // Tapping the row plays that file, and tapping it again stops mixing.
        clickItem(mine.getView(), R.id.mlist, row);
        assertEquals(Songs.file.getAbsolutePath(), engine.getAudioMixingFilePath());
        clickItem(mine.getView(), R.id.mlist, row);
        assertNull(engine.getAudioMixingFilePath());
        // The play button starts the chosen song and stops it again.
        click(mine, R.id.iv_play);
        assertEquals(Songs.file.getAbsolutePath(), engine.getAudioMixingFilePath());
        click(mine, R.id.iv_play);
        assertNull(engine.getAudioMixingFilePath());
    }
}
