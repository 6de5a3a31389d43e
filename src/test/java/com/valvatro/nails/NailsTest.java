/*
 * Runs the app under Robolectric: openDesign builds MainActivity, selects the third tab and clicks
 * the second grid cell. The tests then either inspect the Intent the shadow captured or start
 * SingleViewActivity with it. They cover thumbnails against the asset files, the design screen's
 * tabs and loaded URL, the ad fallback, offline retry, Up and Back, and an adapter for a category
 * with no thumbnails. The main field holds only the activity from the latest openDesign call.
 */
package com.valvatro.nails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.GridView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;

/** The app's jobs, from MainActivity and the Intent that it builds. */
@RunWith(RobolectricTestRunner.class)
public class NailsTest {
	private MainActivity main;

	/** Browses to category 3 and taps its second thumbnail; returns the Intent that this starts. */
	private Intent openDesign() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Index 2 is category 3; selecting it installs that category's adapter before the click.
		main.getActionBar().setSelectedNavigationItem(2);
		((GridView) main.findViewById(R.id.grid)).performItemClick(null, 1, 0);
		// The shadow records started activities instead of launching them, so this returns the
		// Intent with id 3 and folder 2.
		return shadowOf(main).getNextStartedActivity();
	}

	private SingleViewActivity design() {
		return Robolectric.buildActivity(SingleViewActivity.class, openDesign()).setup().get();
	}

	/**
	 * The class name is compared because the Intent's component names the target activity.
	 */
	private static void assertStarts(Class<?> activity, Intent intent) {
		assertEquals(activity.getName(), intent.getComponent().getClassName());
	}

	/** Category 3's second design, as openDesign taps it. */
	private static void assertOpensDesign(Intent intent) {
		assertStarts(SingleViewActivity.class, intent);
		assertEquals(3, intent.getIntExtra("id", 0));
		assertEquals(2, intent.getIntExtra("folder", 0));
	}

	@Test
	public void browseShowsTheCategoryThumbnailsAndOpensTheTappedOne() throws IOException {
		Intent intent = openDesign();
		assertEquals(8, main.getActionBar().getTabCount());
		GridView grid = (GridView) main.findViewById(R.id.grid);
		assertEquals(6, grid.getAdapter().getCount());
		for (int p = 0; p < 6; p++) {
			// The background must be a BitmapDrawable, or the cast throws.
			Bitmap shown = ((BitmapDrawable) grid.getAdapter().getView(p, null, grid).getBackground()).getBitmap();
			// Cell p shows asset k(p+1), so cell 0 is 3/k1.jpg; only the top-left pixel is
			// compared.
			Bitmap thumbnail = BitmapFactory.decodeStream(main.getAssets().open("3/k" + (p + 1) + ".jpg"));
			assertEquals(thumbnail.getPixel(0, 0), shown.getPixel(0, 0));
		}
		assertOpensDesign(intent);
	}

	@Test
	public void designShowsItsCategoryTabsAndTheChosenImage() {
		SingleViewActivity single = design();
		ActionBar actionbar = single.getActionBar();
		String[] labels = single.getResources().getStringArray(R.array.ar3);
		assertEquals(6, actionbar.getTabCount());
		for (int i = 0; i < 6; i++) {
			assertEquals(labels[i], actionbar.getTabAt(i).getText());
		}
		// Folder 2 selects tab index 1, and the next assertion shows the matching asset 3/2.jpg
		// loaded.
		assertEquals(1, actionbar.getSelectedNavigationIndex());
		WebView web = (WebView) single.findViewById(R.id.webView1);
		assertTrue(web.getSettings().getBuiltInZoomControls());
		assertEquals("file:///android_asset/3/2.jpg", shadowOf(web).getLastLoadedUrl());
		// Choosing tab index 4 loads image 5, so tab i maps to file i+1.
		actionbar.setSelectedNavigationItem(4);
		assertEquals("file:///android_asset/3/5.jpg", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void failedInterstitialFallsBackToStartApp() {
		design();
		// The stub interstitial reports its failure through a posted Runnable, so the main looper
		// must run before the StartAppAd log appears.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowLog.getLogsForTag("StartAppAd").isEmpty());
	}

	@Test
	public void offlineRetryWaitsForTheNetwork() {
		Intent intent = openDesign();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so the network can be restored later in the test.
		NetworkInfo online = cm.getActiveNetworkInfo();
		ShadowConnectivityManager network = shadowOf(cm);
		// With no active network, SingleViewActivity is expected to add no tabs and to start
		// nothing on retry.
		network.setActiveNetworkInfo(null);
		SingleViewActivity single = Robolectric.buildActivity(SingleViewActivity.class, intent).setup().get();
		assertEquals(0, single.getActionBar().getTabCount());
		single.findViewById(R.id.retry).performClick();
		assertNull(shadowOf(single).getNextStartedActivity());
		network.setActiveNetworkInfo(online);
		single.findViewById(R.id.retry).performClick();
		// Once the network is back, retry starts an Intent for the same design again.
		assertOpensDesign(shadowOf(single).getNextStartedActivity());
	}

	@Test
	public void upAndBackReturnToMain() {
		SingleViewActivity single = design();
		// Up is the home menu item, while Back goes through onKeyDown; each must start
		// MainActivity with CLEAR_TOP set.
		shadowOf(single).clickMenuItem(android.R.id.home);
		Intent up = shadowOf(single).getNextStartedActivity();
		single.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		for (Intent intent : new Intent[] { up, shadowOf(single).getNextStartedActivity() }) {
			assertStarts(MainActivity.class, intent);
			assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		}
	}

	@Test
	public void folderWithoutThumbnailsLeavesEveryCellBare() {
		// Category 9 lies past the eight tabs; the adapter must still report six cells, each
		// without a background, with a cell size of 10.
		ImageAdapter adapter = new ImageAdapter(RuntimeEnvironment.getApplication(), 10, 9);
		assertEquals(6, adapter.getCount());
		for (int p = 0; p < 6; p++) {
			// A null convertView and a null parent are passed, so the adapter must build each view
			// from the context alone.
			assertNull(adapter.getView(p, null, null).getBackground());
		}
	}
}
