/*
 * Hosts a single ImageBackgroundFragment that fills the activity's content area, giving it the
 * launching intent's extras as its arguments.
 */
package com.dorvetor.lovelockscreen.gallery;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import unnamed.ImageBackgroundFragment;

public class SimpleImageActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String tag = ImageBackgroundFragment.class.getSimpleName();

        // Looking up by the class-name tag first reuses a fragment the manager already holds, for
        // example after recreation, instead of stacking a second copy; arguments are set only on a
        // newly made one.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

        if (fragment == null) {
            fragment = new ImageBackgroundFragment();
            fragment.setArguments(getIntent().getExtras());
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(android.R.id.content, fragment, tag);
        ft.commit();
    }
}
