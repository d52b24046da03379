/*
 * Home screen. On create it binds its views and starts a background thread that refreshes the
 * clock text every second on the UI thread. It then builds a fixed four-entry horizontal menu and,
 * from the shared ChannelFlags preferences, shows a scrolling message and an expiry warning when
 * they apply. A menu tap maps by position to the live, movies, series or settings screen; the
 * first three open only when the matching ChannelFlags list is non-empty. The clock thread is
 * interrupted in onDestroy, and a back press asks for confirmation before finishing.
 */
package com.britetro.shamna;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.britetro.shamna.adapter.MenuAdapter;
import com.britetro.shamna.model.MenuItem;
import com.britetro.shamna.util.ChannelFlags;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainActivity extends AppCompatActivity implements MenuAdapter.OnItemClickListener {
    private TextView timeText, dateText, yearText, expiryText;
    private LinearLayout messagesLayout;
    private Date currentDate;
    private TextView messagesTextView;
    private List<MenuItem> menuItems;
    private MenuAdapter menuAdapter;
    /**
     * Started in onCreate and interrupted in onDestroy; the interrupt ends its loop either through
     * the isInterrupted check or by waking sleep with InterruptedException.
     */
    private Thread clockThread;

    /**
     * "kk" is the 1 to 24 hour field. yearText shows the year with a leading space.
     */
    private void updateTime() {
        // Reads the current time on every call; it must run on the UI thread because it sets view
        // text.
        currentDate = Calendar.getInstance().getTime();
        timeText.setText(DateFormat.format("kk:mm", currentDate));
        dateText.setText(DateFormat.format("dd MMM", currentDate));
        yearText.setText(DateFormat.format(" yyyy", currentDate));

    }

    /**
     * Must run after setContentView and before updateTime, showExpiryWarning or the message code,
     * which use these fields without null checks.
     */
    public void bindViews() {
        messagesTextView = findViewById(R.id.messages_txt_view);
        messagesLayout = findViewById(R.id.messages_layout);
        timeText = findViewById(R.id.tvTime);
        dateText = findViewById(R.id.tvDate);
        yearText = findViewById(R.id.tvDay);
        expiryText = findViewById(R.id.expDate_txt_view);

    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent;
        // Positions follow the order in which initMenu adds items: 0 Live, 1 Movie, 2 Series, 3
        // Settings. Any other position does nothing.
        switch (position) {
            case 0:

                // The live screen opens only when ChannelFlags.channels has entries; otherwise a
                // toast explains why.
                if (ChannelFlags.channels.size() > 0) {
                    intent = new Intent(this, LiveActivity.class);
                    startActivity(intent);
                } else {
                    showToast("There is no Channel");
                }
                break;
            case 1:
                if (ChannelFlags.movies.size() > 0) {
                    intent = new Intent(this, MoviesActivity.class);
                    startActivity(intent);
                } else {
                    showToast("The Movies List is empty");
                }

                break;
            case 2:
                if (ChannelFlags.series.size() > 0) {
                    intent = new Intent(this, SeriesActivity.class);
                    startActivity(intent);
                } else {
                    showToast("The Series List is empty");
                }
                break;
            case 3:
                intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    @SuppressWarnings("IntegerDivisionInFloatingPointContext")
    public void showExpiryWarning() {
        try {
            // A "Forever" exp_date gets no warning; any other value, including a missing one
            // (empty default), goes on to the epoch check.
            if (!ChannelFlags.preferences.getString("exp_date", "").equals("Forever")) {
                // Seconds since the epoch, the same unit in which exp_date_long is compared and
                // then divided into days below.
                long longNow = System.currentTimeMillis() / 1000;
                // A missing exp_date_long gives an empty string, which Long.parseLong rejects with
                // NumberFormatException; the empty catch swallows it and no warning appears.
                long expDate = Long.parseLong(ChannelFlags.preferences.getString("exp_date_long", ""));
                // The warning appears once the current time is within 908940 seconds of expiry
                // (908940 / 86400 ≈ 10.52 days), and it keeps appearing after expiry.
                if (longNow > expDate - 908940L) {
                    // Integer division truncates toward zero: 2.9 days left gives 2, and 1.5 days
                    // past expiry gives -1.
                    long leftDays = (expDate - longNow) / (3600 * 24);
                    expiryText.setVisibility(View.VISIBLE);
                    expiryText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    expiryText.setText("Your Account will Expire in: " + leftDays + " days");
                    expiryText.setSelected(true);
                    // A marquee only scrolls on a single-line TextView that is selected, so the
                    // ellipsize, selected and single-line settings work together.
                    expiryText.setSingleLine(true);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds a new menu list on each call, but the adapter is created only while it is null, so
     * later calls never hand the new list to it.
     */
    public void initMenu() {
        menuItems = new ArrayList<>();
        MenuItem menuItem = new MenuItem();
        menuItem.setId("1");
        menuItem.setTitle("Live");
        menuItem.setType("live");
        menuItem.setOrder("0");
        menuItem.setKind(MenuItem.Type.MENU);
        menuItems.add(menuItem);


        menuItem = new MenuItem();
        menuItem.setId("2");
        menuItem.setTitle("Movie");
        menuItem.setType("movies");
        menuItem.setOrder("0");
        menuItem.setKind(MenuItem.Type.MENU);
        menuItems.add(menuItem);


        menuItem = new MenuItem();
        menuItem.setId("3");
        menuItem.setTitle("Series");
        menuItem.setType("series");
        menuItem.setOrder("0");
        menuItem.setKind(MenuItem.Type.MENU);
        menuItems.add(menuItem);


        menuItem = new MenuItem();
        menuItem.setId("4");
        menuItem.setTitle("Settings");
        menuItem.setType("settings");
        menuItem.setOrder("0");
        menuItem.setKind(MenuItem.Type.MENU);
        menuItems.add(menuItem);

        if (menuAdapter == null) {
            menuAdapter = new MenuAdapter(this, menuItems);
        }

        RecyclerView menuRecycler = findViewById(R.id.menu_buttons);
        // Horizontal and not reversed, so Live appears first on the left.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
        menuRecycler.setLayoutManager(horizontalLayoutManager);
        menuAdapter.setOnItemClickListener(this);
        menuRecycler.setAdapter(menuAdapter);


    }

    public void startClock() {
        clockThread = new Thread() {

            @Override
            public void run() {
                try {
                    while (!isInterrupted()) {
                        // Sleeps before the first update, so the clock keeps its layout text for
                        // about the first second.
                        Thread.sleep(1000);
                        // Views may only be changed on the UI thread, so each tick posts
                        // updateTime there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateTime();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        clockThread.start();
    }

    @Override
    public void onBackPressed() {

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        final LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with a null parent, so the root layout params of dialog_message are ignored and
        // the dialog sizes the view.
        View dialogLayout = layoutInflater.inflate(R.layout.dialog_message, null);
        final Button ok = dialogLayout.findViewById(R.id.yes_button);
        Button cancel = dialogLayout.findViewById(R.id.cancel_button);
        TextView dialogTitle = dialogLayout.findViewById(R.id.dialog_title);
        TextView dialogText = dialogLayout.findViewById(R.id.dialog_text);
        ok.setText(getResources().getString(R.string.close));
        dialogText.setText(getResources().getString(R.string.exit_message));
        dialogTitle.setText(getResources().getString(R.string.close_app_title));
        alertDialog.setView(dialogLayout);
        final AlertDialog dialog = alertDialog.create();
        dialog.show();

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // finish() closes the activity, which leads to onDestroy and stops the clock
                // thread.
                finish();

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bindViews, and bindViews before startClock and the
        // banner code that touch the bound views.
        setContentView(R.layout.activity_main);
        bindViews();
        startClock();
        initMenu();
        try {
            // A non-empty stored message becomes an endlessly repeating marquee (limit -1). If
            // reading preferences throws, the catch leaves the banner as the layout defines it.
            if (ChannelFlags.preferences.getString("message", "").length() != 0) {
                messagesLayout.setVisibility(View.VISIBLE);
                messagesTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                messagesTextView.setMarqueeRepeatLimit(-1);
                messagesTextView.setText(ChannelFlags.preferences.getString("message", ""));
                messagesTextView.setSelected(true);
                messagesTextView.setSingleLine(true);
            }
        } catch (Exception e) {

        }
        showExpiryWarning();

    }

    @Override
    protected void onDestroy() {
        // Stops the clock loop so it no longer posts updates to the destroyed activity.
        clockThread.interrupt();
        super.onDestroy();
    }

}
