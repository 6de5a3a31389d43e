/*
 * Prints rather than asserts: Robolectric runs MainActivity through its setup lifecycle, then the
 * test lists every tab label and the tab left selected. For each grid cell it also prints whether
 * the adapter's view has a background, which counts as a thumbnail.
 */
package com.valvatro.nails;

import android.app.ActionBar;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: builds MainActivity as the launcher does and prints what its screen shows. Run by
 * `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ActionBar actionbar = main.getActionBar();
		for (int i = 0; i < actionbar.getTabCount(); i++) {
			System.out.println("tab: " + actionbar.getTabAt(i).getText());
		}
		System.out.println("selected: " + actionbar.getSelectedTab().getText());
		GridView grid = (GridView) main.findViewById(R.id.grid);
		ListAdapter adapter = grid.getAdapter();
		for (int p = 0; p < adapter.getCount(); p++) {
			// A null background marks a cell without a thumbnail, the same check that
			// folderWithoutThumbnailsLeavesEveryCellBare makes.
			boolean shown = adapter.getView(p, null, grid).getBackground() != null;
			System.out.println("cell " + (p + 1) + ": " + (shown ? "thumbnail" : "no thumbnail"));
		}
	}
}
