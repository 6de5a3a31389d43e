/*
 * Tab selection drives the grid: each tab's listener installs a new ImageAdapter for that tab's
 * category, and a grid tap passes the selected tab and the tapped cell to SingleViewActivity as
 * the "id" and "folder" extras. The grid field must be assigned before any tab is added, because
 * adding the first tab calls onTabSelected, which uses it straight away.
 */
package com.valvatro.nails;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Launcher screen: one action bar tab per category and a grid of the chosen category's six
 * thumbnails; a tapped thumbnail opens in SingleViewActivity.
 */
public class MainActivity extends Activity {
	private GridView grid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		grid = findViewById(R.id.grid);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The extras are read by SingleViewActivity; the tests expect tab 2 and cell 1 to
				// arrive as id 3 and folder 2.
				Intent intent = new Intent(MainActivity.this, SingleViewActivity.class);
				// Categories and images are numbered from 1, tabs and cells from 0.
				intent.putExtra("id", getActionBar().getSelectedNavigationIndex() + 1);
				intent.putExtra("folder", position + 1);
				startActivity(intent);
			}
		});

		ActionBar actionbar = getActionBar();
		actionbar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// One listener instance serves every tab, since it reads the category from the tab it is
		// given.
		ActionBar.TabListener tablistener = new CategoryTabListener();
		// The first tab added is selected, which fills the grid.
		for (String name : getResources().getStringArray(R.array.categories)) {
			actionbar.addTab(actionbar.newTab().setText(name).setTabListener(tablistener));
		}
	}

	class CategoryTabListener implements ActionBar.TabListener {

		@Override
		public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
			// A third of the screen width in pixels, giving three cells per row; integer division
			// drops any remainder, so both 1080 and 1081 give 360.
			int cellSize = getResources().getDisplayMetrics().widthPixels / 3;
			// A new adapter replaces the old one on every selection, so nothing from the previous
			// category is kept.
			grid.setAdapter(new ImageAdapter(MainActivity.this, cellSize, tab.getPosition() + 1));
		}

		/**
		 * Nothing to undo here, because the next selection replaces the adapter.
		 */
		@Override
		public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

		}

		/**
		 * Reselecting leaves the current adapter in place.
		 */
		@Override
		public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

		}
	}
}
