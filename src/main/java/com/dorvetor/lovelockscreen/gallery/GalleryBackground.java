/*
 * Forwards straight to SimpleImageActivity when created, passing the FRAGMENT_INDEX extra set to
 * 2. It shows no content of its own.
 */
package com.dorvetor.lovelockscreen.gallery;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class GalleryBackground extends FragmentActivity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(GalleryBackground.this, SimpleImageActivity.class);
        intent.putExtra("com.securesolution.app.lockscreen.gallery.FRAGMENT_INDEX", 2);
        startActivity(intent);
	}
}
