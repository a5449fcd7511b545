/*
 * Drives a screen that steps through the digits 0 to 9, showing a picture for each and playing its
 * matching mp3 from the app's assets, and opens a set of other screens from its buttons. onCreate
 * points every button at this activity's onClick, except the rating button, which gets its own
 * listener in addListenerOnButton. screennumber is the shared state: the next and previous buttons
 * move it, changeNumber draws it and playSound uses it to pick the clip, so it must stay within 0
 * to 9. One MediaPlayer field is reused across taps and released in onDestroy.
 */
package com.Oblafen.SharpKnife;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class SimpleNumb3r5 extends Activity implements OnClickListener {
	private Button bntbaran;
	private Button btnbron;
	private Button btninformacjeoobrarzeniach;
	private Button btnradar;
	private Button btndzwienk;
	private Button btnmysz;
	private Button btnlacze;
	private Button btnnagrywanie;
	private Button btnhud;
	private Button btninne;
	private Button btninfo;
	private ImageView imagenumber;
	protected AdView adView;
	/**
	 * Current digit, 0 to 9. It indexes soundfile and selects the image in changeNumber, and it
	 * starts at 0, which is why previous is disabled in onCreate.
	 */
	private int screennumber = 0;
	private ImageButton btnsound;
	private ImageButton btnnext;
	private ImageButton btnprevious;
	/**
	 * Clip names indexed by screennumber, so position n holds the file for digit n. playSound
	 * opens each one as an asset file.
	 */
	private String[] soundfile = { "0.mp3", "1.mp3", "2.mp3", "3.mp3",
			"4.mp3", "5.mp3", "6.mp3", "7.mp3", "8.mp3", "9.mp3" };
	/**
	 * Player for the current clip. It is null until the first sound tap and is replaced on each
	 * new play.
	 */
	private MediaPlayer mp;
	private Button btnfps;
	Button btnrate;

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_numb3r5);
		// Turns on the action bar home icon, which onOptionsItemSelected handles by calling
		// finish().
		getActionBar().setHomeButtonEnabled(true);
		addListenerOnButton();

		// Look up the AdView as a resource and load a request.
		adView = this.findViewById(R.id.ad);
		adView.loadAd(new AdRequest());

		imagenumber = this.findViewById(R.id.imagenumber);

		btnprevious = this.findViewById(R.id.btnprevious);
		// The screen starts at digit 0, so stepping back stays blocked until next has been
		// pressed.
		btnprevious.setEnabled(false);
		btnprevious.setOnClickListener(this);
				
		btninfo = this.findViewById(R.id.btninfo);
		btninfo.setOnClickListener(this);

		bntbaran = this.findViewById(R.id.bntbaran);
		bntbaran.setOnClickListener(this);

		btnbron = this.findViewById(R.id.btnbron);
		btnbron.setOnClickListener(this);

		btninformacjeoobrarzeniach = this
				.findViewById(R.id.btninformacjeoobrarzeniach);
		btninformacjeoobrarzeniach.setOnClickListener(this);

		btnradar = this.findViewById(R.id.btnradar);
		btnradar.setOnClickListener(this);

		btndzwienk = this.findViewById(R.id.btndzwienk);
		btndzwienk.setOnClickListener(this);

		btnmysz = this.findViewById(R.id.btnmysz);
		btnmysz.setOnClickListener(this);

		btnlacze = this.findViewById(R.id.btnlacze);
		btnlacze.setOnClickListener(this);

		btnnagrywanie = this.findViewById(R.id.btnnagrywanie);
		btnnagrywanie.setOnClickListener(this);

		btnfps = this.findViewById(R.id.btnfps);
		btnfps.setOnClickListener(this);

		btnhud = this.findViewById(R.id.btnhud);
		btnhud.setOnClickListener(this);

		btninne = this.findViewById(R.id.btninne);
		btninne.setOnClickListener(this);
		

		btnsound = this.findViewById(R.id.btnsound);
		btnsound.setOnClickListener(this);

		btnnext = this.findViewById(R.id.btnnext);
		btnnext.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		// Leaving the screen stops and frees a clip that is still playing.
		if (mp != null) {
			mp.release();
		}
		super.onDestroy();
	}

	/**
	 * Gives the rating button its own anonymous listener, which opens the app's store page through
	 * an ACTION_VIEW intent handled by whatever app accepts the link.
	 */
	public void addListenerOnButton() {

		btnrate = findViewById(R.id.button32145);
		btnrate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.Oblafen.SharpKnife"));
				startActivity(browserIntent);
			}
		});
	}	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The home icon closes this activity and returns to the screen that started it. The call
		// still falls through to the superclass.
		if (android.R.id.home == item.getItemId()) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View view) {
		// Dispatches on the view id. Ids not matched here are ignored.
		if (view.getId() == R.id.btnprevious) {
			// The lower bound holds only because previous is disabled at 0. For example, from 1
			// the value becomes 0 and the button switches off, while next is re-enabled because 0
			// is below 9.
			screennumber--;
			this.changeNumber(screennumber);
			if (screennumber == 0) {
				btnprevious.setEnabled(false);

			} else {
				btnprevious.setEnabled(true);
			}
			this.changeNumber(screennumber);
			btnnext.setEnabled(true);
		} else if (view.getId() == R.id.btnnext) {
			// From 8 the value reaches 9, which disables next, so screennumber cannot index past
			// the last entry of soundfile. Previous is then enabled because 9 is above 0.
			screennumber++;
			this.changeNumber(screennumber);
			if (screennumber == 9) {
				btnnext.setEnabled(false);
			} else {
				btnnext.setEnabled(true);
			}
			this.changeNumber(screennumber);
			btnprevious.setEnabled(true);
		} else if (view.getId() == R.id.btnsound) {
			// Plays the clip for the digit on show. A tap while a clip is playing stops it
			// instead.
			this.playSound(soundfile[screennumber]);
		} else if (view.getId() == R.id.btninfo) {
			Intent info = new Intent(this, Info.class);
			startActivity(info);
		} else if (view.getId() == R.id.bntbaran) {
			Intent baran = new Intent(this, Baran.class);
			startActivity(baran);
		} else if (view.getId() == R.id.btnbron) {
			Intent bron = new Intent(this, Bron.class);
			startActivity(bron);
		} else if (view.getId() == R.id.btninformacjeoobrarzeniach) {
			Intent informacjeoobrarzeniach = new Intent(this,
					Informacjeoobrarzeniach.class);
			startActivity(informacjeoobrarzeniach);
		} else if (view.getId() == R.id.btnradar) {
			Intent radar = new Intent(this, Radar.class);
			startActivity(radar);
		} else if (view.getId() == R.id.btndzwienk) {
			Intent dzwienk = new Intent(this, Dzwienk.class);
			startActivity(dzwienk);
		} else if (view.getId() == R.id.btnmysz) {
			Intent mysz = new Intent(this, Mysz.class);
			startActivity(mysz);
		} else if (view.getId() == R.id.btnlacze) {
			Intent lacze = new Intent(this, Lacze.class);
			startActivity(lacze);
		} else if (view.getId() == R.id.btnnagrywanie) {
			Intent nagrywanie = new Intent(this, Nagrywanie.class);
			startActivity(nagrywanie);
		} else if (view.getId() == R.id.btnfps) {
			Intent fps = new Intent(this, Fps.class);
			startActivity(fps);
		} else if (view.getId() == R.id.btnhud) {
			Intent hud = new Intent(this, Hud.class);
			startActivity(hud);
		} else if (view.getId() == R.id.btninne) {
			Intent inne = new Intent(this, Inne.class);
			startActivity(inne);
		}
	}

	/**
	 * Maps a digit to its drawable. Any value outside 0 to 9 leaves the current image unchanged.
	 */
	private void changeNumber(int screen) {
		switch (screen) {
		case 0:
			imagenumber.setImageResource(R.drawable.no0);
			break;
		case 1:
			imagenumber.setImageResource(R.drawable.no1);
			break;
		case 2:
			imagenumber.setImageResource(R.drawable.no2);
			break;
		case 3:
			imagenumber.setImageResource(R.drawable.no3);
			break;
		case 4:
			imagenumber.setImageResource(R.drawable.no4);
			break;
		case 5:
			imagenumber.setImageResource(R.drawable.no5);
			break;
		case 6:
			imagenumber.setImageResource(R.drawable.no6);
			break;
		case 7:
			imagenumber.setImageResource(R.drawable.no7);
			break;
		case 8:
			imagenumber.setImageResource(R.drawable.no8);
			break;
		case 9:
			imagenumber.setImageResource(R.drawable.no9);
			break;
		}

	}

	/**
	 * Toggles playback: a clip that is playing is stopped and freed, otherwise a fresh player is
	 * built for soundName and started. The name is resolved inside the assets folder.
	 */
	public void playSound(String soundName) {

		Boolean mpPlayingStatus;

		try {

			// Before the first play mp is null, so this throws and the catch treats the player as
			// not playing.
			mpPlayingStatus = mp.isPlaying();

		} catch (Exception e) {
			mpPlayingStatus = false;
		}

		if (mpPlayingStatus) {

			mp.stop();
			mp.release();

		} else {

			// A player that finished or failed on its own is released before it is replaced.
			if (mp != null) {
				mp.release();
			}

			try {

				mp = new MediaPlayer();

				// openFd returns an offset and a length inside the packaged file, so setDataSource
				// needs all three values, not just the descriptor.
				AssetFileDescriptor afd = getAssets().openFd(soundName);

				mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
						afd.getLength());
				afd.close();

				// prepare blocks until the clip is ready, and start needs a prepared player.
				mp.prepare();

				mp.start();

			} catch (Exception e) {
				// Any failure, such as a missing asset, is only logged, so the tap has no visible
				// effect.
				Log.i("Error playing sound: ", e.toString());
			}
		}

	}
}
