/*
 * Lets the user pick a picture for each of nine button tiles, crops it square with the UCrop
 * library and masks it into a heart-shaped PNG, keeping the nine image paths in shared
 * preferences. The paths live in nine fields and are stored as one colon-joined string under
 * "list_image_btns". onCreate reads that string, applies any path passed in the starting Intent,
 * writes it back and paints the tiles. A tile click opens an image chooser with request code 1 to
 * 9; onActivityResult sends the picked Uri to the crop screen with that code plus 10, and the crop
 * result (11 to 19) is composited, saved and stored for the tile. The reset dialog clears the
 * stored list and relaunches the activity, so every tile shows its built-in logo.
 */
package com.dorvetor.lovelockscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;

import unnamed.BitmapLoader;
import unnamed.DialogActions;
import unnamed.NegativeButtonListener;
import unnamed.PositiveButtonListener;

public class ChangeButtonImageActivity extends Activity {
	/**
	 * Mode for every getSharedPreferences call here; private means only this app can read the
	 * file.
	 */
	public int prefsMode = Activity.MODE_PRIVATE;
	/**
	 * Shared by onCreate, onActivityResult and the reset runnable; the editor is created in
	 * onCreate and reused in onActivityResult, so that path relies on onCreate having run first.
	 */
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	/**
	 * Raw string as read from preferences, nine entries joined by ':', for example
	 * "None:None:/x/lockscreen_3.png:None:None:None:None:None:None".
	 */
	public String savedImageList;
	
	public Context activityContext;

	public StringBuilder textBuilder;
	
	public Button makeDefaultButton;
	public int charCount;

	/**
	 * "None" marks a slot with no custom image, and updateButtonImages shows that slot's logo_N
	 * resource for it; because the nine paths are joined and split on ':', a stored path must not
	 * contain that character.
	 */
	public String imagePath1 = "None";
	public String imagePath2 = "None";
	public String imagePath3 = "None";
	public String imagePath4 = "None";
	public String imagePath5 = "None";
	public String imagePath6 = "None";
	public String imagePath7 = "None";
	public String imagePath8 = "None";
	public String imagePath9 = "None";

	/**
	 * For each slot, an existing file becomes the layout background through
	 * Drawable.createFromPath, while "None" or a file no longer on disk falls back to the bundled
	 * logo for that slot, so deleting a saved PNG restores the default. It dereferences all nine
	 * layouts, so it may run only after onCreate has bound them.
	 */
	public final void updateButtonImages() {
		if (!imagePath1.equals("None") && imagePath1 != null) {
			File imgFilePath1 = new File(imagePath1);
			if (imgFilePath1.exists()) {
				final Drawable backgroundImage = Drawable.createFromPath(imagePath1);
				oneBtnLayout.setBackgroundDrawable(backgroundImage);
			} else {
				oneBtnLayout.setBackgroundResource(R.drawable.logo_1);
			}
		} else {
			oneBtnLayout.setBackgroundResource(R.drawable.logo_1);
		}

		if (!imagePath2.equals("None") && imagePath2 != null) {
			File imgFilePath2 = new File(imagePath2);
			if (imgFilePath2.exists()) {
				final Drawable backgroundImage = Drawable.createFromPath(imagePath2);
				twoBtnLayout.setBackgroundDrawable(backgroundImage);
			} else {
				twoBtnLayout.setBackgroundResource(R.drawable.logo_2);
			}
		}else {
			twoBtnLayout.setBackgroundResource(R.drawable.logo_2);
		}

		if (!imagePath3.equals("None") && imagePath3 != null) {
			File imgFilePath3 = new File(imagePath3);
			if (imgFilePath3.exists()) {
				final Drawable backgroundImage = Drawable.createFromPath(imagePath3);
				threeBtnLayout.setBackgroundDrawable(backgroundImage);
			} else {
				threeBtnLayout.setBackgroundResource(R.drawable.logo_3);
			}
		}else {
			threeBtnLayout.setBackgroundResource(R.drawable.logo_3);
		}

		if (!imagePath4.equals("None") && imagePath4 != null) {
			File imgFilePath4 = new File(imagePath4);
			if (imgFilePath4.exists()) {
				final Drawable backgroundImage = Drawable.createFromPath(imagePath4);
				fourBtnLayout.setBackgroundDrawable(backgroundImage);
			} else {
				fourBtnLayout.setBackgroundResource(R.drawable.logo_4);
			}
		}else {
			fourBtnLayout.setBackgroundResource(R.drawable.logo_4);
		}

		if (!imagePath5.equals("None") && imagePath5 != null) {
			File imgFilePath5 = new File(imagePath5);
			if (imgFilePath5.exists()) {
				final Drawable backgroundImage = Drawable.createFromPath(imagePath5);
				fiveBtnLayout.setBackgroundDrawable(backgroundImage);
			} else {
				fiveBtnLayout.setBackgroundResource(R.drawable.logo_5);
			}
		}else {
			fiveBtnLayout.setBackgroundResource(R.drawable.logo_5);
		}

		if (!imagePath6.equals("None") && imagePath6 != null) {
			File imgFilePath6 = new File(imagePath6);
			if (imgFilePath6.exists()) {
				final Drawable backgroundImage = Drawable.createFromPath(imagePath6);
				sixBtnLayout.setBackgroundDrawable(backgroundImage);
			} else {
				sixBtnLayout.setBackgroundResource(R.drawable.logo_6);
			}
		}else {
			sixBtnLayout.setBackgroundResource(R.drawable.logo_6);
		}

		// Slot seven tests the same cases in reverse order and logs which branch ran: 4 for
		// "None", 1 when a path is present, then 2 if the file exists or 3 if it is missing.
		if (imagePath7.equals("None") || imagePath7 == null) {
			Log.d("img_btn7", "4");
			sevenBtnLayout.setBackgroundResource(R.drawable.logo_7);
		} else {
			Log.d("img_btn7", "1");
			File imgFilePath7 = new File(imagePath7);
			if (imgFilePath7.exists()) {
				Log.d("img_btn7", "2");
				final Drawable backgroundImage = Drawable.createFromPath(imagePath7);
				sevenBtnLayout.setBackgroundDrawable(backgroundImage);
			} else {
				Log.d("img_btn7", "3");
				sevenBtnLayout.setBackgroundResource(R.drawable.logo_7);
			}
		}

		if (!imagePath8.equals("None") && imagePath8 != null) {
			File imgFilePath8 = new File(imagePath8);
			if (imgFilePath8.exists()) {
				final Drawable backgroundImage = Drawable.createFromPath(imagePath8);
				eightBtnLayout.setBackgroundDrawable(backgroundImage);
			} else {
				eightBtnLayout.setBackgroundResource(R.drawable.logo_8);
			}
		}else {
			eightBtnLayout.setBackgroundResource(R.drawable.logo_8);
		}

		if (!imagePath9.equals("None") && imagePath9 != null) {
			File imgFilePath9 = new File(imagePath9);
			if (imgFilePath9.exists()) {
				final Drawable backgroundImage = Drawable.createFromPath(imagePath9);
				nineBtnLayout.setBackgroundDrawable(backgroundImage);
			} else {
				nineBtnLayout.setBackgroundResource(R.drawable.logo_9);
			}
		}else {
			nineBtnLayout.setBackgroundResource(R.drawable.logo_9);
		}
	}

	/**
	 * Bound by findViewById in onCreate; layout N pairs with imagePathN, chooser request code N
	 * and drawable logo_N.
	 */
	public RelativeLayout oneBtnLayout;
	public RelativeLayout twoBtnLayout;
	public RelativeLayout threeBtnLayout;
	public RelativeLayout fourBtnLayout;
	public RelativeLayout fiveBtnLayout;
	public RelativeLayout sixBtnLayout;
	public RelativeLayout sevenBtnLayout;
	public RelativeLayout eightBtnLayout;
	public RelativeLayout nineBtnLayout;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * OK action of the reset dialog: an empty list string is the same value onCreate sees on first
	 * run, so the next instance rebuilds nine "None" entries. commit() returns only after the
	 * write, so the new instance started just after reads the cleared value; finish() then removes
	 * this one from the back stack.
	 */
	public Runnable createRestartRunnable(){
		return new Runnable() {
			@Override
			public void run() {
				//Clear 1-9 images
				prefs = getSharedPreferences("MY_PREFS", prefsMode);
				prefsEditor = prefs.edit();
				prefsEditor.putString("list_image_btns", "");
				prefsEditor.commit();	
				
				
				Intent myIntent = new Intent(getBaseContext(), ChangeButtonImageActivity.class);
				startActivity(myIntent);
				finish();

			}
		};
	}
	
	/**
	 * Cancel action of the reset dialog; it only writes a debug log line and leaves the images
	 * unchanged.
	 */
	public Runnable createLogRunnable() {
		return new Runnable() {
			public void run() {
				Log.d("Test", "This from B proc");
			}
		};
	}

	/**
	 * Both runnables are stored in one DialogActions object, which is given to both button
	 * listeners. setCancelable(false) stops Back and outside taps from dismissing the dialog, so
	 * the user must press one of the two buttons.
	 */
	public void showDefaultDialog() {
		DialogActions positiveActions = new DialogActions();
		// Setting Dialog Title
		String title = this.getResources().getString(R.string.make_default_header);
		// Setting Dialog Message
		String message = this.getResources().getString(R.string.make_default_content);
		
		String cancel = this.getResources().getString(R.string.cancel);
		
		String oklabel = this.getResources().getString(R.string.ok);

		positiveActions.positiveAction = createRestartRunnable();
		positiveActions.negativeAction = createLogRunnable();

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final AlertDialog alertDialog = builder.create();

		// Setting Dialog Title
		alertDialog.setTitle(title);

		// Setting Dialog Message
		alertDialog.setMessage(message);

		// Setting Cancelable
		alertDialog.setCancelable(false);

		// Setting positive "Yes" Button
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, oklabel, new PositiveButtonListener(positiveActions));
		// Setting negative "NO" Button
		alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancel, new NegativeButtonListener(positiveActions));

		// Setting Icon to Dialog
		alertDialog.setIcon(android.R.drawable.ic_dialog_alert);

		// Showing Alert Message
		alertDialog.show();
	}



	public void onCreate(Bundle savedInstanceState) {
		Log.d("HANV","VAO unlock pass code");
		
		super.onCreate(savedInstanceState);
		activityContext = this;
        
		setContentView(R.layout.activity_change_button_image);
		
		prefs = getSharedPreferences("MY_PREFS", prefsMode);
		prefsEditor = prefs.edit();
		// An empty default covers both first launch and the state after a reset.
		savedImageList = prefs.getString("list_image_btns", "");
		Log.d("hanv01", "list_image_bts: " + savedImageList);
		// Nine "None" entries give the split below nine pieces, so every field takes a defined
		// value.
		if (savedImageList.equals("")) {
			savedImageList = imagePath1 + ":" + imagePath2 + ":" + imagePath3 + ":" + imagePath4 + ":" + imagePath5 + ":" + imagePath6 + ":" + imagePath7 + ":" + imagePath8 + ":" + imagePath9;
		}
		String listImagePath[] = savedImageList.split(":");
		// Only a list with at least nine pieces is applied; a shorter one leaves every field at
		// "None". String.split drops trailing empty pieces, so a list ending in empty entries can
		// fall under this limit.
		if (listImagePath.length > 8){
			imagePath1 = listImagePath[0];
			imagePath2 = listImagePath[1];
			imagePath3 = listImagePath[2];
			imagePath4 = listImagePath[3];
			imagePath5 = listImagePath[4];
			imagePath6 = listImagePath[5];
			imagePath7 = listImagePath[6];
			imagePath8 = listImagePath[7];
			imagePath9 = listImagePath[8];
		}
	
		Intent beforIntent = getIntent();
		// The default of 99 fails the check below, so without this extra the Intent changes
		// nothing; numbers 1 to 9 with a path replace that slot, while 10 passes the check but
		// lands in default.
		int buttonCuted      = beforIntent.getIntExtra("number_btn_crop", 99);
		String imgDirectionAfterCrop  = beforIntent.getStringExtra("img_direction_after_crop");
		if (imgDirectionAfterCrop != null && buttonCuted < 11) {
			switch (buttonCuted) {
				case 1:
					imagePath1       = imgDirectionAfterCrop;
					break;
				case 2:
					imagePath2       = imgDirectionAfterCrop;
					break;
				case 3:
					imagePath3       = imgDirectionAfterCrop;
					break;
				case 4:
					imagePath4       = imgDirectionAfterCrop;
					break;
				case 5:
					imagePath5       = imgDirectionAfterCrop;
					break;
				case 6:
					imagePath6       = imgDirectionAfterCrop;
					break;
				case 7:
					imagePath7       = imgDirectionAfterCrop;
					break;
				case 8:
					imagePath8       = imgDirectionAfterCrop;
					break;
				case 9:
					imagePath9       = imgDirectionAfterCrop;
					break;
				default:
					break;
			}
		}
        // Writes the list back at once, so a path that came in through the Intent is kept even if
        // the user leaves without further changes.
        String   imageList = imagePath1 + ":" + imagePath2 + ":" + imagePath3 + ":" + imagePath4 + ":" + imagePath5 + ":" + imagePath6 + ":" + imagePath7 + ":" + imagePath8 + ":" + imagePath9;
		prefsEditor.putString("list_image_btns", imageList);
		prefsEditor.commit();
		
		textBuilder = new StringBuilder();
		
		// Each button lets the user pick an image for it
		oneBtnLayout = findViewById(R.id.one_btn);
		oneBtnLayout.setOnClickListener(new View.OnClickListener() {
		    @Override 
			public void onClick(View v) {
				// Opens the system chooser for any image type; the request code equals the tile
				// number, which onActivityResult uses to name the output file and to select the
				// field.
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				intent.putExtra(Intent.EXTRA_TEXT, "some data");
				startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
			}
		});
		
		// Tiles two to nine repeat the same chooser intent, and only the request code differs.
		twoBtnLayout = findViewById(R.id.two_btn);
		twoBtnLayout.setOnClickListener(new View.OnClickListener() {
		    @Override 
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				intent.putExtra(Intent.EXTRA_TEXT, "some data");
				startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
			}
		});
		
		threeBtnLayout = findViewById(R.id.three_btn);
		threeBtnLayout.setOnClickListener(new View.OnClickListener() {
		    @Override 
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				intent.putExtra(Intent.EXTRA_TEXT, "some data");
				startActivityForResult(Intent.createChooser(intent, "Select Picture"), 3);
			}
		});
		
		fourBtnLayout = findViewById(R.id.four_btn);
		fourBtnLayout.setOnClickListener(new View.OnClickListener() {
		    @Override 
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				intent.putExtra(Intent.EXTRA_TEXT, "some data");
				startActivityForResult(Intent.createChooser(intent, "Select Picture"), 4);
			}
		});
		
		fiveBtnLayout = findViewById(R.id.five_btn);
		fiveBtnLayout.setOnClickListener(new View.OnClickListener() {
		    @Override 
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				intent.putExtra(Intent.EXTRA_TEXT, "some data");
				startActivityForResult(Intent.createChooser(intent, "Select Picture"), 5);
			}
		});
		sixBtnLayout = findViewById(R.id.six_btn);
		sixBtnLayout.setOnClickListener(new View.OnClickListener() {
		    @Override 
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				intent.putExtra(Intent.EXTRA_TEXT, "some data");
				startActivityForResult(Intent.createChooser(intent, "Select Picture"), 6);
			}
		});
		sevenBtnLayout = findViewById(R.id.seven_btn);
		sevenBtnLayout.setOnClickListener(new View.OnClickListener() {
		    @Override 
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				intent.putExtra(Intent.EXTRA_TEXT, "some data");
				startActivityForResult(Intent.createChooser(intent, "Select Picture"), 7);
			}
		});
		eightBtnLayout = findViewById(R.id.eight_btn);
		eightBtnLayout.setOnClickListener(new View.OnClickListener() {
		    @Override 
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				intent.putExtra(Intent.EXTRA_TEXT, "some data");
				startActivityForResult(Intent.createChooser(intent, "Select Picture"), 8);
			}
		});
		nineBtnLayout = findViewById(R.id.nine_btn);
		nineBtnLayout.setOnClickListener(new View.OnClickListener() {
		    @Override 
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				intent.putExtra(Intent.EXTRA_TEXT, "some data");
				startActivityForResult(Intent.createChooser(intent, "Select Picture"), 9);
			}
		});

		// Must run after all nine layouts are bound, since updateButtonImages uses each of them.
		updateButtonImages();

		// This button opens the reset dialog; the reset happens only after OK.
		makeDefaultButton = findViewById(R.id.make_default);
		
		makeDefaultButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDefaultDialog();
			}
		});
	}

	@Override
	public void onDestroy() {
		// Restart the app when little memory is left
		final Long RUNTIME_MAXMEMORY = Runtime.getRuntime().maxMemory()/1024/1024;
		final Long RUNTIME_TOTALMEMORY = Runtime.getRuntime().totalMemory()/1024/1024;
		if(RUNTIME_MAXMEMORY - RUNTIME_TOTALMEMORY < RUNTIME_MAXMEMORY/8)
		{
		     Intent intent = new Intent(this.activityContext, MainActivity.class);
			 startActivity(intent);
		     System.exit(0);
		}
		
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	}
	
	@Override
	public void onUserLeaveHint() {
	    super.onUserLeaveHint();
	}
	
	@Override
	public void onNewIntent(Intent intent) {
	    super.onNewIntent(intent);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	    super.onWindowFocusChanged(hasFocus);
	        try {
				Log.d("hanv9488", "focus");
	            // On losing focus, it looks up StatusBarManager by reflection and calls its
	            // collapse method on the "statusbar" service, closing a pulled-down notification
	            // shade; any exception from the lookup or the call is caught and ignored, so
	            // nothing happens where this fails.
	            if (!hasFocus) {
	                Object service  = getSystemService("statusbar");
	                Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
						Method collapse = statusbarManager.getMethod("collapse");
						collapse.setAccessible(true);
					collapse.invoke(service);
	            }
	        } catch(Exception ex) {
	          
	        }
	    
	}

	/**
	 * The request code selects the stage: below 10 is the chooser result for that tile, and 10 or
	 * above is the crop result for tile code - 10.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {

		// ==============================================
		// Start cropping the image file the user chose
		// ==============================================
		if (result != null && result.getData() != null && resultCode == RESULT_OK && requestCode < 10) {
			if (result.getData() != null) {
				Uri imageFileUri = result.getData();
				// The crop target is lockscreen_N.png in a fixed folder on external storage, N
				// being the tile number; mkdirs creates the folder if needed, and its result is
				// not checked.
				String pictureSubdirectoryName = "/dorvetor_love";
				String pictureName = "lockscreen_" + requestCode + ".png";
				File parentFile = new File(Environment.getExternalStorageDirectory() + pictureSubdirectoryName);
				parentFile.mkdirs();
				File outputFile = new File(Environment.getExternalStorageDirectory() + pictureSubdirectoryName, pictureName);
				// The heart drawable's pixel height caps both edges of the crop, and the ratio is
				// fixed at 1:1, so the cropped image is square and no larger than the mask it is
				// combined with.
				Bitmap myBitmap = BitmapFactory.decodeResource(activityContext.getResources(),
						R.drawable.heart);
				int borderWidth = myBitmap.getHeight();
				// UCrop starts with requestCode + 10; for example, tile 3 gives 13, so its result
				// comes back to the second branch, which recovers 13 - 10 = 3.
				Uri outputUri = Uri.fromFile(outputFile);
				// start UCrop activity to crop and resize image
				UCrop.of(imageFileUri, outputUri, getString(R.string.ucrop_label_edit_photo))
						.withAspectRatio(1, 1)
						.withMaxResultSize(borderWidth, borderWidth)
						.start(ChangeButtonImageActivity.this,requestCode + 10);
				Log.d("startCropActivity", "startCropActivity 3333333333333333");
			}

		}
		// =======================================================================
		// Receive crop result callback, because of starting Activity for result
		// =======================================================================
		if (resultCode == RESULT_OK && requestCode >= 10) {
			
			// The path of the crop output is what gets stored for the tile once compositing
			// succeeds.
			final Uri imageResultUri = UCrop.getOutput(result);
			String bitmapDirection = imageResultUri.getPath();
			
			try {
				// Three images are combined: the heart mask, the heart border overlay, and the
				// cropped picture decoded from the crop output.
				Bitmap baseBitmap = BitmapFactory.decodeResource(activityContext.getResources(),
						R.drawable.heart);
				Bitmap overlayBitmap = BitmapFactory.decodeResource(activityContext.getResources(),
						R.drawable.heart_border);
				InputStream croppedStream = getContentResolver().openInputStream(imageResultUri);
				Bitmap intersectBitmap = BitmapFactory.decodeStream(croppedStream);
				croppedStream.close();

				int borderWidth = 2;
				// Both edges come from the overlay width minus 2; for example, a 200 px wide
				// overlay gives 198 by 198. The picture and the mask are both scaled to this size
				// so they line up pixel for pixel.
				int in_w = overlayBitmap.getWidth() - borderWidth;
				int in_h = overlayBitmap.getWidth() - borderWidth;

				intersectBitmap = Bitmap.createScaledBitmap(intersectBitmap,
						in_w, in_h, true);

				baseBitmap = Bitmap.createScaledBitmap(baseBitmap, in_w, in_h, true);

				// With the border halved to 1, the result width is 198 + 1 * 2 = 200, the overlay
				// width again, and the height is the overlay height, so the overlay exactly covers
				// the canvas.
				borderWidth = borderWidth / 2;// 1
				final int width = intersectBitmap.getWidth() + borderWidth * 2;
				final int height = overlayBitmap.getHeight();

				// The config is copied from the decoded picture; if the decoder reports none,
				// ARGB_8888 is used, which keeps the alpha that the mask step depends on.
				Bitmap resultBitmap = Bitmap.createBitmap(width, height,
						intersectBitmap.getConfig() != null ? intersectBitmap.getConfig()
								: Bitmap.Config.ARGB_8888);

				Canvas canvas = new Canvas(resultBitmap);
				Paint paint = new Paint();

				// The picture is drawn first at a 1 px inset. DST_ATOP then keeps it only where
				// the heart is opaque and clears it outside the shape. ADD next sums the border
				// image's channels onto the result at (0,0), covering the 1 px inset.
				canvas.drawBitmap(intersectBitmap, 1, 1, null);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
				canvas.drawBitmap(baseBitmap, 1, 1, paint);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
				canvas.drawBitmap(overlayBitmap, 0, 0, paint);
				// The PNG goes to lockscreen_N.png under BitmapLoader.rootDir, with N =
				// requestCode - 10; the quality value 100 has no effect on lossless PNG.
				String galleryPath = BitmapLoader.rootDir
						+ "/dorvetor_love/lockscreen_"
						+ (requestCode - 10) + ".png";
				// overwrite current image name
				final FileOutputStream galleryOutStream = new FileOutputStream(galleryPath);
				resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, galleryOutStream);
				galleryOutStream.close();

			}catch (Exception e) {
				// Any failure while decoding, scaling or writing returns before the path is
				// stored, so the tile keeps its previous image.
				return;
			}
			// Maps back to the tile number; 10 passes the check but falls into default, and no
			// field changes.
			int requestCodeAfterCrop = requestCode-10;	
			if (bitmapDirection != null && requestCodeAfterCrop < 11) {
				switch (requestCodeAfterCrop) {
				case 1:
					imagePath1       = bitmapDirection;
					break;
				case 2:
					imagePath2       = bitmapDirection;
					break;
				case 3:
					imagePath3       = bitmapDirection;
					break;
				case 4:
					imagePath4       = bitmapDirection;
					break;
				case 5:
					imagePath5       = bitmapDirection;
					break;
				case 6:
					imagePath6       = bitmapDirection;
					break;
				case 7:
					imagePath7       = bitmapDirection;
					break;
				case 8:
					imagePath8       = bitmapDirection;
					break;
				case 9:
					imagePath9       = bitmapDirection;
					break;
				default:
					break;
				}
			}
			// Persist the updated list and repaint, so the new tile image shows at once and
			// survives a restart.
			String imageList = imagePath1 + ":" + imagePath2 + ":" + imagePath3 + ":" + imagePath4 + ":" + imagePath5 + ":" + imagePath6 + ":" + imagePath7 + ":" + imagePath8 + ":" + imagePath9;
			prefsEditor.putString("list_image_btns", imageList);
			prefsEditor.commit();
			updateButtonImages();
		}else if (resultCode == UCrop.RESULT_ERROR) {
			// On a crop error, the error is read from the result and discarded; no path changes.
			UCrop.getError(result);
		}
	}
	
}
