/*
 * Tracks which MenuAction the analyzer shows and resolves it back to its drawer item.
 * MenuAction.activate changes the current action through the activity's navigator, and
 * getCurrentMenuItem reads the item from the live drawer menu.
 */
package com.media.wifi.masterkey.navigation;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import com.media.wifi.masterkey.MainActivity_Analyzer;
import com.soft.wifi.wifikey.keyview.master.password.show.recovery.R;

/** Keeps the analyzer's current page and hands the drawer's item taps to the activity. */
public class Navigator {
    private final NavigationView navigationView;
    private MenuAction currentAction;

    public Navigator(MainActivity_Analyzer activity, MenuAction startPage) {
        this.navigationView = (NavigationView) activity.findViewById(R.id.nav_view);
        // The activity is registered as the selection listener, so it receives every drawer tap.
        this.navigationView.setNavigationItemSelectedListener(activity);
        this.currentAction = startPage;
    }

    public MenuAction getCurrentAction() {
        return this.currentAction;
    }

    public void setCurrentAction(MenuAction currentAction) {
        this.currentAction = currentAction;
    }

    public MenuItem getCurrentMenuItem() {
        // Looks the item up by the current action's menu id, so the caller can check it or read
        // its title.
        return this.navigationView.getMenu().findItem(this.currentAction.getMenuId());
    }
}
