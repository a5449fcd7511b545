/*
 * Screen that only inflates activity_informacjeoobrzeniach, whose spelling differs from the class
 * name, and holds no state.
 */
package com.Oblafen.SharpKnife;

import android.app.Activity;
import android.os.Bundle;

public class Informacjeoobrarzeniach extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_informacjeoobrzeniach);
	}
}
