/*
 * Drives the launcher activity SimpleNumb3r5 under Robolectric: start builds it from the package's
 * launch intent, tap clicks views by id, and state is read back through shadows and reflection.
 * The digit tests walk next and previous across 0 to 9 and check that the end buttons disable. The
 * sound tests fake media info and asset descriptors so that the private mp player can be followed
 * through play, stop and completion. Further tests check that each topic button opens a screen
 * with the right layout and title, that the rate button sends a store intent, and that home
 * finishes the screen.
 */
package com.Oblafen.SharpKnife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import com.google.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SimpleNumb3r5Test {

	/** Starts the manifest's launcher activity the way Android does. */
	static Activity start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The package manager supplies the launch intent, so the test follows whatever activity
		// the manifest marks as launcher.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return open(launch);
	}

	private static Activity open(Intent intent) throws Exception {
		// Resolving the class by name lets open also build intents taken from
		// getNextStartedActivity; a non-Activity class makes asSubclass throw ClassCastException.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup runs create, start, postCreate, resume and visible, so views and menus are ready
		// before any tap.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The digit whose image is shown; R.java numbers no0 to no9 one after another. */
	static int digitShown(Activity activity) {
		ImageView image = activity.findViewById(R.id.imagenumber);
		// For example, a drawable created from no0 + 7 gives 7.
		return shadowOf(image.getDrawable()).getCreatedFromResId() - R.drawable.no0;
	}

	private static void tap(Activity activity, int id) {
		// performClick runs the listener at once, so an assert right after a tap sees its effect.
		activity.findViewById(id).performClick();
	}

	@Test
	public void startShowsZeroWithPreviousDisabledAndAsksForAnAd() throws Exception {
		SimpleNumb3r5 activity = (SimpleNumb3r5) start();

		assertEquals(0, digitShown(activity));
		assertFalse(activity.findViewById(R.id.btnprevious).isEnabled());
		assertTrue(activity.findViewById(R.id.btnnext).isEnabled());
		// The stub AdView keeps the last request, so a non-null value means loadAd ran during
		// start.
		assertNotNull(((AdView) activity.findViewById(R.id.ad)).getRequest());
	}

	@Test
	public void nextAndPreviousWalkTheDigitsAndStopAtTheEnds() throws Exception {
		Activity activity = start();

		for (int digit = 1; digit <= 9; digit++) {
			tap(activity, R.id.btnnext);
			assertEquals(digit, digitShown(activity));
			assertTrue(activity.findViewById(R.id.btnprevious).isEnabled());
		}
		// After nine taps the digit is 9, so next must be off; the loop below walks back to 0.
		assertFalse(activity.findViewById(R.id.btnnext).isEnabled());

		for (int digit = 8; digit >= 0; digit--) {
			tap(activity, R.id.btnprevious);
			assertEquals(digit, digitShown(activity));
			assertTrue(activity.findViewById(R.id.btnnext).isEnabled());
		}
		assertFalse(activity.findViewById(R.id.btnprevious).isEnabled());
	}

	@Test
	public void soundPlaysTheDigitShownATapWhilePlayingStopsItAndAFinishedClipIsReleased() throws Exception {
		// Every source reports a 1000 ms clip with no preparation delay, which lets idleFor(1000)
		// below run it to completion.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Asset descriptors turn into "asset at <offset>", so the data source can be matched to
		// 2.mp3 by its start offset.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
		Activity activity = start();
		tap(activity, R.id.btnnext);
		tap(activity, R.id.btnnext);
		// The two taps above put the digit at 2, so the sound tap must load 2.mp3.
		long offset = activity.getAssets().openFd("2.mp3").getStartOffset();

		tap(activity, R.id.btnsound);
		// mp is read by reflection to catch the exact player instance that the tap created.
		MediaPlayer first = ReflectionHelpers.getField(activity, "mp");
		assertEquals(DataSource.toDataSource("asset at " + offset), shadowOf(first).getDataSource());
		assertTrue(first.isPlaying());

		tap(activity, R.id.btnsound);
		// A tap while playing must leave the player in END, that is, released.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

		tap(activity, R.id.btnsound);
		MediaPlayer again = ReflectionHelpers.getField(activity, "mp");
		// The third tap must build a new player rather than reuse the released one.
		assertTrue(again != first && again.isPlaying());

		// Advancing the main looper by the 1000 ms clip length lets playback finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertFalse(again.isPlaying());
		tap(activity, R.id.btnsound);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(again).getState());
	}

	@Test
	public void soundThatCannotPlayIsOnlyLogged() throws Exception {
		Activity activity = start();

		// No media info is registered here, so the shadow player fails on the data source; exactly
		// one log entry under this tag is expected, and nothing must be thrown.
		tap(activity, R.id.btnsound);

		assertEquals(1, ShadowLog.getLogsForTag("Error playing sound: ").size());
	}

	@Test
	public void eachTopicButtonOpensItsScreenWithItsLayoutAndTitle() throws Exception {
		// Each pair is a button id and the layout its screen must inflate; bntbaran is spelled as
		// the R id stands.
		int[][] topics = { { R.id.btninfo, R.layout.activity_info },
				{ R.id.bntbaran, R.layout.activity_baran }, { R.id.btnbron, R.layout.activity_bron },
				{ R.id.btninformacjeoobrarzeniach, R.layout.activity_informacjeoobrzeniach },
				{ R.id.btnradar, R.layout.activity_radar }, { R.id.btndzwienk, R.layout.activity_dzwienk },
				{ R.id.btnmysz, R.layout.activity_mysz }, { R.id.btnlacze, R.layout.activity_lacze },
				{ R.id.btnnagrywanie, R.layout.activity_nagrywanie }, { R.id.btnfps, R.layout.activity_fps },
				{ R.id.btnhud, R.layout.activity_hud }, { R.id.btninne, R.layout.activity_inne } };
		Activity activity = start();

		for (int[] topic : topics) {
			tap(activity, topic[0]);
			// getNextStartedActivity pops the captured intent; Robolectric does not launch it, so
			// open builds the screen.
			Activity screen = open(shadowOf(activity).getNextStartedActivity());
			assertEquals(topic[1], shadowOf(shadowOf(screen).getContentView()).getSourceLayoutResId());
			// The screens set no title in code, so the title must come from the manifest and match
			// the button label.
			assertEquals(((Button) activity.findViewById(topic[0])).getText(), screen.getTitle());
		}
	}

	@Test
	public void rateButtonOpensTheStorePage() throws Exception {
		Activity activity = start();

		tap(activity, R.id.button32145);

		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sent.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.Oblafen.SharpKnife"), sent.getData());
	}

	@Test
	public void homeItemFinishesTheScreen() throws Exception {
		Activity activity = start();

		// clickMenuItem routes through onOptionsItemSelected, so isFinishing holds only if that
		// handler calls finish.
		shadowOf(activity).clickMenuItem(android.R.id.home);

		assertTrue(activity.isFinishing());
	}
}
