/*
 * Screen that only inflates activity_mysz as its whole content, with no state or logic.
 */
package com.Oblafen.SharpKnife;

import android.app.Activity;
import android.os.Bundle;

public class Mysz extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mysz);
	}
}
