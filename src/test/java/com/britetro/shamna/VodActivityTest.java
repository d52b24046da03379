/*
 * Starts VodActivity with the extras MovieDetails sends, and judges playback only by the lines the
 * player logs under the ExoPlayer tag. play() clears the log before each start, and again before a
 * pause-stop-start-resume cycle when asked, so a test sees only its own lines. Each log line joins
 * the movie extra and the link, as in Playing progressive, then SERVER, then movie/301.mp4.
 */
package com.britetro.shamna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.britetro.shamna.util.ChannelFlags;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

public class VodActivityTest extends AppTest {
    /**
     * Starts the player as MovieDetails does, and returns what the player logged; with leaveAndReturn,
     * only what it logged after the user left the screen and came back.
     */
    private static List<String> play(String link, boolean leaveAndReturn) {
        ShadowLog.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodActivity.class)
                .putExtra("movie", ChannelFlags.movieType)
                .putExtra("name", "Fast Road")
                .putExtra("image", "http://localhost:8080/img/301.jpg")
                .putExtra("link", link);
        ActivityController<VodActivity> controller = Robolectric.buildActivity(VodActivity.class, intent).setup();
        assertEquals("Fast Road", ((TextView) controller.get().findViewById(R.id.md_movie_name)).getText().toString());
        if (leaveAndReturn) {
            ShadowLog.clear();
            // Only what the return logs survives, so the single line asserted later shows that
            // playback started again on coming back.
            controller.pause().stop().start().resume();
        }
        return ShadowLog.getLogsForTag("ExoPlayer").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void theMoviePlaysBehindActivation() throws Exception {
        activate(86400, "");
        assertEquals("Playing progressive " + SERVER + "movie/301.mp4", play("301.mp4", false).get(0));
        assertEquals("Playing hls " + SERVER + "movie/301.m3u8", play("301.m3u8", false).get(0));
    }

    @Test
    public void theMoviePlaysAgainWhenTheUserComesBack() throws Exception {
        activate(86400, "");
        assertEquals(List.of("Playing progressive " + SERVER + "movie/301.mp4"), play("301.mp4", true));
    }

    @Test
    public void aTypeThePlayerDoesNotHandleFails() throws Exception {
        activate(86400, "");
        // A .mpd link must make play() throw IllegalStateException rather than log a line.
        assertThrows(IllegalStateException.class, () -> play("301.mpd", false));
    }

    @Test
    public void nothingPlaysWithoutActivation() {
        // Without activate, the movie base is set by hand to the value the activated tests expect,
        // so activation is the only thing missing.
        ChannelFlags.movieType = SERVER + "movie/";
        assertTrue(play("301.mp4", false).isEmpty());
    }
}
