/*
 * Starts the launcher screen under Robolectric and prints the digit shown and then every button
 * found in the view tree.
 */
package com.Oblafen.SharpKnife;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here, where Robolectric is its host: opens the manifest's launcher activity and
 * prints what the screen shows. Run with: mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void run() throws Exception {
		Activity activity = SimpleNumb3r5Test.start();
		System.out.println("Digit shown: " + SimpleNumb3r5Test.digitShown(activity));
		print(activity.getWindow().getDecorView());
	}

	/**
	 * Walks the tree depth first in child order, so buttons print in layout order; ViewGroups are
	 * only descended, never printed, and other leaf views are skipped.
	 */
	private static void print(View view) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		} else if (view instanceof Button || view instanceof ImageButton) {
			// An ImageButton has no text, so its content description serves as its label; a
			// missing one prints as [null].
			CharSequence word = view instanceof Button ? ((Button) view).getText() : view.getContentDescription();
			System.out.println("[" + word + "]" + (view.isEnabled() ? "" : " (disabled)"));
		}
	}
}
