/*
 * Starts SimpleImageActivity when created, with FRAGMENT_INDEX set to 2, the same launch as the
 * gallery entry, and draws no layout itself.
 */
package com.dorvetor.lovelockscreen.gallery;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class MainActivity extends FragmentActivity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(MainActivity.this, SimpleImageActivity.class);
        intent.putExtra("com.securesolution.app.lockscreen.gallery.FRAGMENT_INDEX", 2);
        startActivity(intent);
	}
}
