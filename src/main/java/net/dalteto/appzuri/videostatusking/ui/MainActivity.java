/*
 * Decides at start between sign-in and the menu, before any layout is set. If no user is stored,
 * it forwards to LoginActivity and stops. Otherwise it sets the layout and puts HomeFragment in
 * the container on a fresh start. Picking the support entry swaps ContactFragment into the same
 * container.
 */
package net.dalteto.appzuri.videostatusking.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import net.dalteto.appzuri.videostatusking.App;
import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.fragments.ContactFragment;
import net.dalteto.appzuri.videostatusking.fragments.HomeFragment;
import net.dalteto.appzuri.videostatusking.manager.PreferenceManager;
import net.dalteto.appzuri.videostatusking.manager.Utils;

/**
 * The launcher. A signed-out user is sent to LoginActivity; otherwise the menu fills
 * fragment_container, and the options menu opens the support chat.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return after finish stops the rest of onCreate from running on an activity that is
        // already closing.
        if (PreferenceManager.getInstance().getSecreteCode().equals("Invalid")) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        // After recreation, such as a rotation, the fragment manager restores the shown fragment
        // by itself, so nothing is replaced here.
        if (savedInstanceState == null) {
            Utils.replaceFragment(this, new HomeFragment(), false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The entry carries the unread support message count that App fetched at start.
        MenuItem support = menu.findItem(R.id.action_support);
        String title = getString(R.string.menu_support);
        // If App.unreadMessage is 3, the entry reads the title followed by " (3)". At 0 or below
        // it shows the plain title.
        support.setTitle(App.unreadMessage > 0 ? title + " (" + App.unreadMessage + ")" : title);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_support) {
            Utils.replaceFragment(this, new ContactFragment(), true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
