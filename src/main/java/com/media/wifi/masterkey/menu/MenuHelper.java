/*
 * Inflates the options menu and drives the shared scanner from its single scan item, keeping the
 * item's title in step with whether scanning runs.
 */
package com.media.wifi.masterkey.menu;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import com.media.wifi.masterkey.AppState;
import com.media.wifi.masterkey.wifi.Scanner;
import com.soft.wifi.wifikey.keyview.master.password.show.recovery.R;

/** The options menu's one item, which pauses and resumes scanning. */
public class MenuHelper {
    private MenuItem scanItem;

    public void create(Activity activity, Menu menu) {
        activity.getMenuInflater().inflate(R.menu.main_menu, menu);
        this.scanItem = menu.findItem(R.id.action_scan);
        // Sets the title right away, so it shows pause or resume to match the scanner's state when
        // the menu is built.
        updateTitle();
    }

    public void select(MenuItem item) {
        // The tapped item is not inspected; any selection toggles scanning.
        if (getScanner().isRunning()) {
            pause();
        } else {
            resume();
        }
    }

    public void pause() {
        getScanner().pause();
        updateTitle();
    }

    public void resume() {
        getScanner().resume();
        updateTitle();
    }

    private void updateTitle() {
        // Guards pause or resume calls made before create has run.
        if (this.scanItem != null) {
            this.scanItem.setTitle(getScanner().isRunning() ? R.string.pause : R.string.resume);
        }
    }

    private static Scanner getScanner() {
        return AppState.INSTANCE.getScanner();
    }
}
