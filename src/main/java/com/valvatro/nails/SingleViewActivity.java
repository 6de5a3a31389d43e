/*
 * Shows one category of full-size images as action bar tabs over a WebView, with banner and
 * interstitial ads, when a network connection exists. The launching intent supplies the category
 * ("id") and the 1-based tab to open first ("folder"). The category chooses both the tab titles
 * and the asset folder that PageTabListener loads from. Without a connection a splash layout is
 * shown, and its retry button restarts this activity with the same two extras once a connection
 * exists. Both Up and Back return to MainActivity.
 */
package com.valvatro.nails;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

public class SingleViewActivity extends Activity {
	/**
	 * This is the 1-based tab to select on start, kept as a field so that a retry can pass it on.
	 */
	int firstTab;
    public boolean act=false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = getIntent();
		// getExtras() is read without a null check, so the launching intent must carry extras.
		int category = i.getExtras().getInt("id");
		firstTab=i.getExtras().getInt("folder");
		String[] name = null;
		ActionBar actionbar = getActionBar();
		// Checked once here; ads and tabs are built only in this branch.
		if(isConnected()){
			setContentView(R.layout.single_view);
			
			 startapp = new StartAppAd(this);
		     startapp.loadAd();
				
			// Create an ad.
	        interAd = new InterstitialAd(this);
	        interAd.setAdUnitId(getString(R.string.interstitial));

	        // Create ad request.
	        AdRequest adRequest = new AdRequest.Builder().build();

	        // Begin loading your interstitial.
	        interAd.loadAd(adRequest);
	        
	        interAd.setAdListener(new AdListener() {
	        	@Override
				public void onAdClosed() {
	        		
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					// If the interstitial cannot load, the StartApp ad loaded above is shown
					// instead.
					startapp.showAd();
				}

				@Override
				public void onAdLeftApplication() {
					
				}

				@Override
				public void onAdOpened() {
					
				}

				@Override
				public void onAdLoaded() {
					// Shows the interstitial as soon as it finishes loading, so it appears on
					// arrival at this screen.
					if (interAd.isLoaded()) {
						interAd.show();
					}

					
				}

	        });
	          
			AdView mAdView = findViewById(R.id.adView);
			mAdView.loadAd(new AdRequest.Builder().build());
			
			WebView wv = findViewById(R.id.webView1);

			// Only categories 1 to 8 set name; any other value leaves it null and the tab loop
			// below throws.
			switch (category) {
			case 1:
				name = getResources().getStringArray(R.array.ar1);
				break;
			case 2:
				name = getResources().getStringArray(R.array.ar2);
				break;
			case 3:
				name = getResources().getStringArray(R.array.ar3);
				break;
			case 4:
				name = getResources().getStringArray(R.array.ar4);
				break;
			case 5:
				name = getResources().getStringArray(R.array.ar5);
				break;
			case 6:
				name = getResources().getStringArray(R.array.ar6);
				break;
			case 7:
				name = getResources().getStringArray(R.array.ar7);
				break;
			case 8:
				name = getResources().getStringArray(R.array.ar8);
				break;
			}

			

			actionbar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
			
			
			
			// A single listener instance serves all six tabs and tells them apart by tab position.
			ActionBar.TabListener tablistener = new PageTabListener(wv, category);

			

			// Each chosen string array must hold at least six entries, one title per tab.
			for (int tabIndex = 0; tabIndex < 6; tabIndex++) {

				actionbar.addTab(actionbar.newTab().setText(name[tabIndex])
						.setTabListener(tablistener));
				
			}

			// Converts the 1-based firstTab to the 0-based tab index, e.g. 1 selects tab 0.
			actionbar.setSelectedNavigationItem(firstTab-1);
		}
		else{
			setContentView(R.layout.splash);
			 findViewById(R.id.retry).setOnClickListener(new RetryClickListener(category));
		}
	
		// This runs in both branches, so Up also works from the splash screen.
		actionbar.setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * These are declared after onCreate but assigned there; the ad listener reads both when its
	 * callbacks fire.
	 */
	private StartAppAd startapp ;
	private InterstitialAd interAd;

	class PageTabListener implements ActionBar.TabListener {

		private final WebView webView;
		private final int category;

		

		PageTabListener(WebView webView, int category) {
			super();
			this.webView = webView;
			this.category = category;
			
		
		}

		@Override
		public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

		}

	

		@Override
		public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		

		 // Tab position 0 maps to 1.jpg, matching the 1-based file numbering in the asset folder.
		 int	imageNumber=tab.getPosition()+1;
		
			
			
			webView.getSettings().setBuiltInZoomControls(true);
			
	    
		    webView.getSettings().setLoadWithOverviewMode(true);
		
			webView.getSettings().setUseWideViewPort(true);
			// Each image starts at 110 percent zoom, and this is reapplied on every tab selection.
			webView.setInitialScale(110);
			
			
			
			this.webView.loadUrl("file:///android_asset/" + category + "/" + imageNumber + ".jpg");

		}

		@Override
		public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

		}

	}




	public boolean onOptionsItemSelected(MenuItem item) {
		boolean done;
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent intent = new Intent(this, MainActivity.class);
			// If MainActivity is already in the task, CLEAR_TOP returns to it and finishes the
			// activities above it instead of stacking a new copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			done =  true;
			break;
		default:
			done = super.onOptionsItemSelected(item);
		}
		return done;
	}


	public boolean isConnected() {
		boolean connected = false;
		
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// With no active network the result is false; an active network that is not yet connected
		// also leaves it false.
		if (ni == null) {
			connected = false;
		} else if (ni.isConnected()) {
			connected = true;
		}
		return connected;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean done;
		switch (keyCode) {
		// Back is handled like the Up button; other keys fall through to the default handling.
		case KeyEvent.KEYCODE_BACK:
		
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			done =  true;
			break;
		default:
			done = super.onKeyDown(keyCode, event);
		}
		return done;
	}
	class RetryClickListener implements View.OnClickListener{
		private final int category;
		RetryClickListener(int category){
			super();
			this.category=category;
		}
		@Override
		public void onClick(View v) {
			// While still offline the click does nothing and the splash stays; once connected it
			// starts a new copy of this activity with the same category and first tab.
			if(isConnected()){
				Intent intent = new Intent(SingleViewActivity.this,SingleViewActivity.class);
				intent.putExtra("id", category);
				intent.putExtra("folder", firstTab);
				startActivity(intent);
			}
			
			
		}

	
		
	}
}
