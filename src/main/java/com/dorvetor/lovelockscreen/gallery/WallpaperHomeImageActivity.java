/*
 * Hosts a single WallpaperHomeImageFragment in the content area, passing the launching intent's
 * extras as the fragment's arguments.
 */
package com.dorvetor.lovelockscreen.gallery;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import unnamed.WallpaperHomeImageFragment;

public class WallpaperHomeImageActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to 0 when the extra is absent; the value is only logged here, while the
        // fragment receives the same extra through its arguments.
        final int frIndex = getIntent().getIntExtra("com.securesolution.app.lockscreen.gallery.FRAGMENT_INDEX", 0);
        Log.d("kunkun", "frindex" + frIndex);

        String tag = WallpaperHomeImageFragment.class.getSimpleName();

        // An existing fragment under the class-name tag is reused, so replace() swaps in that same
        // instance rather than adding a duplicate.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

        if (fragment == null) {
            fragment = new WallpaperHomeImageFragment();
            fragment.setArguments(getIntent().getExtras());
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(android.R.id.content, fragment, tag);
        ft.commit();
    }
}
