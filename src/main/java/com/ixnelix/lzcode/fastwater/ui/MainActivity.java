/*
 * Tab host. Each tab click builds a new fragment and swaps it into container. A back press goes
 * first to the fragment registered through setSelectedFragment and only then to the activity.
 */
package com.ixnelix.lzcode.fastwater.ui;

import android.os.Bundle;
import android.view.View;

import com.ixnelix.lzcode.fastwater.*;
import com.ixnelix.lzcode.fastwater.base.BaseActivity;
import com.ixnelix.lzcode.fastwater.frangment.*;

public class MainActivity extends BaseActivity implements BackHandledFragment.BackHandledInterface {

	private BackHandledFragment selectedFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		View.OnClickListener tabListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any id other than tab_home yields FiveFragment; nothing is cached, so every
				// click refetches that tab's data.
				BackHandledFragment fragment = v.getId() == R.id.tab_home ? new FirstpageFragment() : new FiveFragment();
				getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
			}
		};
		findViewById(R.id.tab_home).setOnClickListener(tabListener);
		findViewById(R.id.tab_mine).setOnClickListener(tabListener);
		tabListener.onClick(findViewById(R.id.tab_home));
	}

	@Override
	public void setSelectedFragment(BackHandledFragment backHandledFragment) {
		selectedFragment = backHandledFragment;
	}

	@Override
	public void onBackPressed() {
		// With no registered fragment, or one that does not consume the press, the default back
		// handling runs and finishes the activity.
		if (selectedFragment == null || !selectedFragment.onBackPressed()) {
			super.onBackPressed();
		}
	}
}
