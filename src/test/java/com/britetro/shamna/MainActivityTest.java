/*
 * Robolectric tests of the home screen after activation: the message and expiry texts, the clock,
 * the menu entries and the screens they open, the toast for an empty list, and the exit dialog.
 * Each test first calls activate, so ChannelFlags holds the stub catalogue and account before
 * MainActivity is built.
 */
package com.britetro.shamna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.britetro.shamna.util.ChannelFlags;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Set;
import java.util.stream.Collectors;

public class MainActivityTest extends AppTest {
    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the menu entry at position and returns the screen it opened, or null. */
    static String click(MainActivity home, int position) {
        RecyclerView menu = home.findViewById(R.id.menu_buttons);
        // The entry must already be laid out; for a position that is not laid out,
        // findViewHolderForAdapterPosition returns null.
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Reading the next started intent also removes it, so successive clicks each see only
        // their own screen.
        android.content.Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static TextView text(MainActivity home, int id) {
        return home.findViewById(id);
    }

    @Test
    public void homeShowsTheClockTheMessageAndOpensEachScreen() throws Exception {
        // Two days plus 600 seconds, so the time left stays above two full days while the test
        // runs and the text reads "2 days".
        activate(2 * 86400 + 600, "Welcome back");
        MainActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.messages_layout).getVisibility());
        assertEquals("Welcome back", text(home, R.id.messages_txt_view).getText().toString());
        assertEquals("Your Account will Expire in: 2 days", text(home, R.id.expDate_txt_view).getText().toString());

        assertEquals(LiveActivity.class.getName(), click(home, 0));
        assertEquals(MoviesActivity.class.getName(), click(home, 1));
        assertEquals(SeriesActivity.class.getName(), click(home, 2));
        assertEquals(SettingsActivity.class.getName(), click(home, 3));
        // Waits until tvTime has text before matching it against two digits, a colon and two
        // digits.
        waitFor(() -> text(home, R.id.tvTime).length() > 0);
        assertTrue(text(home, R.id.tvTime).getText().toString().matches("\\d\\d:\\d\\d"));
        assertTrue(text(home, R.id.tvDay).getText().toString().matches(" \\d{4}"));
    }

    @Test
    public void theClockStopsWhenTheScreenCloses() throws Exception {
        activate(86400, "");
        // Snapshot of the threads nested in MainActivity taken before the screen exists, so only
        // threads that this screen starts count.
        Set<Thread> before = clocks();
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        // After destroy, every clock thread the screen started must end, leaving only those in the
        // snapshot.
        waitFor(() -> before.containsAll(clocks()));
        assertTrue(before.containsAll(clocks()));
    }

    private static Set<Thread> clocks() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getClass().getEnclosingClass() == MainActivity.class).collect(Collectors.toSet());
    }

    @Test
    public void anEmptyListShowsItsToastInsteadOfTheScreen() throws Exception {
        activate(86400, "");
        // Emptied after activate, so the home screen sees no movie groups.
        ChannelFlags.movies = new ArrayList<>();
        MainActivity home = home();
        // Entry 1 is Movies; with no groups nothing starts and only the toast appears.
        assertEquals(null, click(home, 1));
        assertEquals("The Movies List is empty", ShadowToast.getTextOfLatestToast());
        // Activation gave an empty message, so the message layout stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.messages_layout).getVisibility());
    }

    @Test
    public void theExpiryWarningIsHiddenForForeverAFarDateOrABadValue() throws Exception {
        activate(86400, "");
        // The literal "Forever" hides the warning whatever the seconds value is.
        ChannelFlags.preferences.edit().putString("exp_date", "Forever").apply();
        assertEquals(View.GONE, home().findViewById(R.id.expDate_txt_view).getVisibility());
        ChannelFlags.preferences.edit().putString("exp_date", "2030-01-01")
                .putString("exp_date_long", String.valueOf(System.currentTimeMillis() / 1000 + 908940 + 600)).apply();
        assertEquals(View.GONE, home().findViewById(R.id.expDate_txt_view).getVisibility());
        // An exp_date_long that is not a number hides the warning rather than breaking the screen.
        ChannelFlags.preferences.edit().putString("exp_date_long", "soon").apply();
        assertEquals(View.GONE, home().findViewById(R.id.expDate_txt_view).getVisibility());
    }

    @Test
    public void backAsksBeforeClosing() throws Exception {
        activate(86400, "");
        MainActivity home = home();
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel closes the dialog and keeps home open; the second back then confirms with yes,
        // which finishes the screen.
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes_button).performClick();
        assertTrue(home.isFinishing());
    }
}
