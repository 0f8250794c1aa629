/*
 * Forwards straight to WallpaperHomeImageActivity when created, passing the FRAGMENT_INDEX extra
 * set to 2, which that activity reads back and logs. Nothing is shown here.
 */
package com.dorvetor.lovelockscreen.gallery;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class HomeScreenBackground extends FragmentActivity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(HomeScreenBackground.this, WallpaperHomeImageActivity.class);
        intent.putExtra("com.securesolution.app.lockscreen.gallery.FRAGMENT_INDEX", 2);
        startActivity(intent);
	}
}
