/*
 * Plays chord samples and looping background sounds from on-screen buttons, with a banner ad and a
 * full-screen ad. onCreate checks connectivity, shows a dialog whose OK closes the screen when no
 * network is connected, and starts loading both ads. When the full-screen ad loads or fails,
 * displayInterstitial looks up every button and attaches listeners, so nothing plays before then.
 * Touching one of four instrument buttons makes that button's touch listener the listener of the
 * note buttons and sets which of the upper seven are shown; later presses go through that same
 * listener, which picks a sample by view id. Bubble buttons share onClick, which keeps at most one
 * looping player in mp2, and onPause stops it.
 */
package com.Talrodor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tallezo.R;

/**
 * Serves as its own click listener for the bubble buttons. The chord players are each given a
 * freshly constructed MainActivity as completion listener, not this running activity, so
 * onCompletion runs on that separate object.
 */
public class MainActivity extends Activity implements View.OnClickListener,MediaPlayer.OnCompletionListener{


    /**
     * One animation shared by every bubble click. It is loaded in displayInterstitial before any
     * bubble listener is attached, so onClick never starts a null animation. Being static, it is
     * also visible to the extra instances created as completion listeners.
     */
    static Animation animation;


    /**
     * Note buttons g1 to g21. None has a touch listener until an instrument button is touched.
     * Buttons 15 to 21 are shown or hidden depending on which instrument was chosen last.
     */
    Button noteButton1;
    Button noteButton2;
    Button noteButton3;
    Button noteButton4;
    Button noteButton5;
    Button noteButton6;
    Button noteButton7;
    Button noteButton8;
    Button noteButton9;
    Button noteButton10;
    Button noteButton11;
    Button noteButton12;
    Button noteButton13;
    Button noteButton14;
    Button noteButton15;
    Button noteButton16;
    Button noteButton17;
    Button noteButton18;
    Button noteButton19;
    Button noteButton20;
    Button noteButton21;

    /**
     * Bubble buttons b1 to b7; each starts its own looping sound through onClick.
     */
    Button bubbleButton1;
    Button bubbleButton2;
    Button bubbleButton3;
    Button bubbleButton4;
    Button bubbleButton5;
    Button bubbleButton6;
    Button bubbleButton7;


    /**
     * Instrument selectors. Each has its own touch listener object, and whichever was touched last
     * owns the note buttons and decides which sample set they play.
     */
    Button btnAcoustic;
    Button btnNylon;
    Button btnClean;
    Button btnPiano;

    /**
     * mp holds the most recent chord player. Each press replaces it without stopping the previous
     * one, so chords can overlap. mp2 holds the single looping bubble player, or null when none is
     * playing.
     */
    MediaPlayer mp;
    MediaPlayer mp2;
    /**
     * Result of the connectivity check in onCreate. It starts as false, so the boxed value is
     * never null.
     */
    Boolean isInternetPresent = false;


    /**
     * Full-screen ad. The outcome of its load, success or failure, triggers displayInterstitial
     * and with it all button wiring.
     */
    private InterstitialAd interstitial;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call, both here and later in
        // displayInterstitial.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // The outcome only decides whether the alert appears; ad loading below starts either way.
        isInternetPresent = isConnectingToInternet();

        if (!isInternetPresent) {

            // Shown over the screen while onCreate carries on. Pressing OK finishes the activity.
            showAlertDialog(MainActivity.this, "No Internet Connection",
                    "You don't have internet connection.", false);
        }


        interstitial = new InterstitialAd(this);
        // The unit id is set before loadAd is called on the interstitial further down.
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");


        AdView mAdView = (AdView) findViewById(R.id.adView);
        // One request object is built and passed to both the banner and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        interstitial.loadAd(adRequest);




        // Both outcomes call displayInterstitial, so the buttons are wired even when offline or
        // when no ad is served. Only after onAdLoaded will isLoaded report an ad ready to show.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                displayInterstitial();
            }
        });






    }
    /**
     * Called only from the interstitial's onAdLoaded and onAdFailedToLoad callbacks. All the button
     * lookups and listener wiring below live here, so no note, bubble or instrument button reacts
     * until the interstitial has loaded or failed to load. The ad is shown only if isLoaded()
     * reports true, but the wiring runs either way.
     */
    public void displayInterstitial() {
        // Shows the ad only when one is ready. After a failed load this step is skipped and only
        // the wiring below runs.
        if (interstitial.isLoaded()) {
            interstitial.show();

        }
        // Loaded before the bubble listeners are attached, which guarantees onClick finds it set.
        animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        // Note buttons are only looked up here. Their touch listeners are attached later, by the
        // first instrument button the user touches.
        noteButton1 = (Button) findViewById(R.id.g1);
        noteButton2 = (Button) findViewById(R.id.g2);
        noteButton3 = (Button) findViewById(R.id.g3);
        noteButton4 = (Button) findViewById(R.id.g4);
        noteButton5 = (Button) findViewById(R.id.g5);
        noteButton6 = (Button) findViewById(R.id.g6);
        noteButton7 = (Button) findViewById(R.id.g7);
        noteButton8 = (Button) findViewById(R.id.g8);
        noteButton9 = (Button) findViewById(R.id.g9);
        noteButton10 = (Button) findViewById(R.id.g10);
        noteButton11 = (Button) findViewById(R.id.g11);
        noteButton12 = (Button) findViewById(R.id.g12);
        noteButton13 = (Button) findViewById(R.id.g13);
        noteButton14 = (Button) findViewById(R.id.g14);
        noteButton15 =(Button) findViewById(R.id.g15);
        noteButton16 =(Button) findViewById(R.id.g16);
        noteButton17 =(Button) findViewById(R.id.g17);
        noteButton18 =(Button) findViewById(R.id.g18);
        noteButton19 =(Button) findViewById(R.id.g19);
        noteButton20 =(Button) findViewById(R.id.g20);
        noteButton21 =(Button) findViewById(R.id.g21);



        bubbleButton1 =(Button) findViewById(R.id.b1);
        bubbleButton2 =(Button) findViewById(R.id.b2);
        bubbleButton3 =(Button) findViewById(R.id.b3);
        bubbleButton4 =(Button) findViewById(R.id.b4);
        bubbleButton5 =(Button) findViewById(R.id.b5);
        bubbleButton6 =(Button) findViewById(R.id.b6);
        bubbleButton7 =(Button) findViewById(R.id.b7);

        // All seven route to this activity's onClick, which tells them apart by view id.
        bubbleButton1.setOnClickListener(this);
        bubbleButton2.setOnClickListener(this);
        bubbleButton3.setOnClickListener(this);
        bubbleButton4.setOnClickListener(this);
        bubbleButton5.setOnClickListener(this);
        bubbleButton6.setOnClickListener(this);
        bubbleButton7.setOnClickListener(this);


        // No instrument is preselected. Until one of these four is touched, the note buttons have
        // no listener and play nothing.
        btnAcoustic = (Button) findViewById(R.id.btnAcoustic);
        btnNylon = (Button) findViewById(R.id.btnNylon);
        btnClean = (Button) findViewById(R.id.btnClean);
        btnPiano =(Button) findViewById(R.id.btnPiano);





        // Acoustic set: all 21 note buttons are shown and use this listener. Every touch on any
        // view sharing this listener re-registers it on the note buttons, so the instrument choice
        // sticks until another instrument button is touched.
        btnAcoustic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                // Here this is the anonymous touch listener, not the activity. Every note button
                // therefore sends its touches into this same onTouch, where the view id picks the
                // sample.
                noteButton1.setOnTouchListener(this);
                noteButton2.setOnTouchListener(this);
                noteButton3.setOnTouchListener(this);
                noteButton4.setOnTouchListener(this);
                noteButton5.setOnTouchListener(this);
                noteButton6.setOnTouchListener(this);
                noteButton7.setOnTouchListener(this);
                noteButton8.setOnTouchListener(this);
                noteButton9.setOnTouchListener(this);
                noteButton10.setOnTouchListener(this);
                noteButton11.setOnTouchListener(this);
                noteButton12.setOnTouchListener(this);
                noteButton13.setOnTouchListener(this);
                noteButton14.setOnTouchListener(this);
                noteButton15.setOnTouchListener(this);
                // Makes 15 to 21 visible again after the nylon or clean set hid some of them.
                noteButton15.setVisibility(View.VISIBLE);
                noteButton16.setOnTouchListener(this);
                noteButton16.setVisibility(View.VISIBLE);
                noteButton17.setOnTouchListener(this);
                noteButton17.setVisibility(View.VISIBLE);
                noteButton18.setOnTouchListener(this);
                noteButton18.setVisibility(View.VISIBLE);
                noteButton19.setOnTouchListener(this);
                noteButton19.setVisibility(View.VISIBLE);
                noteButton20.setOnTouchListener(this);
                noteButton20.setVisibility(View.VISIBLE);
                noteButton21.setOnTouchListener(this);
                noteButton21.setVisibility(View.VISIBLE);

                // Only the initial press plays; moves and releases fall through to return false.
                // When v is btnAcoustic itself, no branch matches, so the first touch on an
                // instrument button only switches the set. Example: after touching btnAcoustic,
                // pressing g8 arrives with v = g8 and plays amol.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    if (v.getId() == R.id.g1) {

                        // A new player is created per press, and the one previously in mp keeps
                        // playing. The separate MainActivity set as completion listener stops and
                        // releases this player when its sample ends.
                        mp = MediaPlayer.create(MainActivity.this, R.raw.adur);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());




                    } else if (v.getId() == R.id.g2) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.cdur);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());




                    } else if (v.getId() == R.id.g3) {


                        mp = MediaPlayer.create(MainActivity.this, R.raw.ddur);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    } else if (v.getId() == R.id.g4) {

                            mp = MediaPlayer.create(MainActivity.this, R.raw.edur);
                            mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    } else if (v.getId() == R.id.g5) {

                            mp = MediaPlayer.create(MainActivity.this,R.raw.fdur);
                            mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    } else if (v.getId() == R.id.g6) {


                            mp = MediaPlayer.create(MainActivity.this,R.raw.gdur);
                            mp.start();
                        mp.setOnCompletionListener(new MainActivity());

                    } else if (v.getId() == R.id.g7) {

                            mp = MediaPlayer.create(MainActivity.this,R.raw.bdur);
                            mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    } else if (v.getId() == R.id.g8) {

                        mp = MediaPlayer.create(MainActivity.this,R.raw.amol);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    } else if (v.getId() == R.id.g9) {

                        mp = MediaPlayer.create(MainActivity.this,R.raw.cmol);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());

                    } else if (v.getId() == R.id.g10) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.dmol);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());

                    } else if (v.getId() == R.id.g11) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.emol);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());

                    } else if (v.getId() == R.id.g12) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.fmol);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    }
                    else if (v.getId() == R.id.g13) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.gmol);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g14) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.bmol);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    }
                    else if (v.getId() == R.id.g15) {



                        // The acoustic upper buttons play samples without an instrument suffix:
                        // ais, cis, dis, edim, fis, gis and bdim. The nylon and clean sets reuse
                        // several of these.
                        mp = MediaPlayer.create(MainActivity.this,R.raw.ais);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    }
                    else if (v.getId() == R.id.g16) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.cis);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    }
                    else if (v.getId() == R.id.g17) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.dis);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g18) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.edim);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g19) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.fis);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g20) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.gis);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g21) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.bdim);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }





                }


                // Returning false leaves the event unconsumed, so the button's own press handling
                // still runs after the sample starts.
                return false;
            }

        });

        // Nylon set: note buttons 1 to 14, 19 and 20 are registered with this listener. Buttons 15
        // to 18 and 21 are hidden and not re-registered here, so they keep whatever listener an
        // earlier instrument gave them.
        btnNylon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                noteButton1.setOnTouchListener(this);
                noteButton2.setOnTouchListener(this);
                noteButton3.setOnTouchListener(this);
                noteButton4.setOnTouchListener(this);
                noteButton5.setOnTouchListener(this);
                noteButton6.setOnTouchListener(this);
                noteButton7.setOnTouchListener(this);
                noteButton8.setOnTouchListener(this);
                noteButton9.setOnTouchListener(this);
                noteButton10.setOnTouchListener(this);
                noteButton11.setOnTouchListener(this);
                noteButton12.setOnTouchListener(this);
                noteButton13.setOnTouchListener(this);
                noteButton14.setOnTouchListener(this);
                // INVISIBLE keeps these buttons' space in the layout while not drawing them, so
                // the visible buttons do not shift position.
                noteButton15.setVisibility(View.INVISIBLE);
                noteButton16.setVisibility(View.INVISIBLE);
                noteButton17.setVisibility(View.INVISIBLE);
                noteButton18.setVisibility(View.INVISIBLE);
                noteButton19.setOnTouchListener(this);
                noteButton19.setVisibility(View.VISIBLE);
                noteButton20.setOnTouchListener(this);
                noteButton20.setVisibility(View.VISIBLE);
                noteButton21.setVisibility(View.INVISIBLE);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // Example: after btnNylon is touched, pressing g1 plays adurnylon. Touching
                    // btnNylon itself matches no branch and plays nothing.
                    if (v.getId() == R.id.g1) {

                        mp = MediaPlayer.create(MainActivity.this, R.raw.adurnylon);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());




                    } else if (v.getId() == R.id.g2) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.cdurnylon);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());




                    } else if (v.getId() == R.id.g3) {


                        mp = MediaPlayer.create(MainActivity.this, R.raw.ddurnylon);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    } else if (v.getId() == R.id.g4) {

                        mp = MediaPlayer.create(MainActivity.this, R.raw.edurnylon);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    } else if (v.getId() == R.id.g5) {

                        mp = MediaPlayer.create(MainActivity.this,R.raw.fdurnylon);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    } else if (v.getId() == R.id.g6) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.gdurnylon);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());

                    } else if (v.getId() == R.id.g7) {

                        mp = MediaPlayer.create(MainActivity.this,R.raw.bdurnylon);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    } else if (v.getId() == R.id.g8) {

                        mp = MediaPlayer.create(MainActivity.this,R.raw.amolnylon);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    } else if (v.getId() == R.id.g9) {

                        mp = MediaPlayer.create(MainActivity.this,R.raw.cmolnylon);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());

                    } else if (v.getId() == R.id.g10) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.dmolnylon);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());

                    } else if (v.getId() == R.id.g11) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.emolnylon);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());

                    } else if (v.getId() == R.id.g12) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.fmolnylon);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    }
                    else if (v.getId() == R.id.g13) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.gmolnylon);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g14) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.bmolnylon);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    }
                    else if (v.getId() == R.id.g15) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.ais);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    }
                    else if (v.getId() == R.id.g16) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.cis);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    }
                    else if (v.getId() == R.id.g17) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.dis);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g18) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.edim);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g19) {



                        // g19 and g20 are the only upper buttons this set shows, and both play
                        // samples specific to this set, fisnylon and gisnylon.
                        mp = MediaPlayer.create(MainActivity.this,R.raw.fisnylon);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g20) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.gisnylon);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g21) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.bdim);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }





                }


                return false;
            }

        });

        // Clean set: like nylon, except that g16 is also shown and registered. The visible upper
        // buttons are 16, 19 and 20.
        btnClean.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                noteButton1.setOnTouchListener(this);
                noteButton2.setOnTouchListener(this);
                noteButton3.setOnTouchListener(this);
                noteButton4.setOnTouchListener(this);
                noteButton5.setOnTouchListener(this);
                noteButton6.setOnTouchListener(this);
                noteButton7.setOnTouchListener(this);
                noteButton8.setOnTouchListener(this);
                noteButton9.setOnTouchListener(this);
                noteButton10.setOnTouchListener(this);
                noteButton11.setOnTouchListener(this);
                noteButton12.setOnTouchListener(this);
                noteButton13.setOnTouchListener(this);
                noteButton14.setOnTouchListener(this);
                // 15, 17, 18 and 21 are hidden but left with any listener a previous instrument
                // attached.
                noteButton15.setVisibility(View.INVISIBLE);
                noteButton16.setOnTouchListener(this);
                noteButton16.setVisibility(View.VISIBLE);
                noteButton17.setVisibility(View.INVISIBLE);
                noteButton18.setVisibility(View.INVISIBLE);
                noteButton19.setOnTouchListener(this);
                noteButton19.setVisibility(View.VISIBLE);
                noteButton20.setOnTouchListener(this);
                noteButton20.setVisibility(View.VISIBLE);
                noteButton21.setVisibility(View.INVISIBLE);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // Example: after btnClean is touched, pressing g3 plays ddurclean and pressing
                    // g16 plays cisdurclean.
                    if (v.getId() == R.id.g1) {

                        mp = MediaPlayer.create(MainActivity.this, R.raw.adurclean);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());




                    } else if (v.getId() == R.id.g2) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.cdurclean);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());




                    } else if (v.getId() == R.id.g3) {


                        mp = MediaPlayer.create(MainActivity.this, R.raw.ddurclean);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    } else if (v.getId() == R.id.g4) {

                        mp = MediaPlayer.create(MainActivity.this, R.raw.edurclean);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    } else if (v.getId() == R.id.g5) {

                        mp = MediaPlayer.create(MainActivity.this,R.raw.fdurclean);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    } else if (v.getId() == R.id.g6) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.gdurclean);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());

                    } else if (v.getId() == R.id.g7) {

                        mp = MediaPlayer.create(MainActivity.this,R.raw.bdurclean);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    } else if (v.getId() == R.id.g8) {

                        mp = MediaPlayer.create(MainActivity.this,R.raw.amolclean);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    } else if (v.getId() == R.id.g9) {

                        mp = MediaPlayer.create(MainActivity.this,R.raw.cmolclean);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());

                    } else if (v.getId() == R.id.g10) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.dmolclean);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());

                    } else if (v.getId() == R.id.g11) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.emolclean);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());

                    } else if (v.getId() == R.id.g12) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.fmolclean);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    }
                    else if (v.getId() == R.id.g13) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.gmolclean);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g14) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.bmolclean);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    }
                    else if (v.getId() == R.id.g15) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.ais);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    }
                    else if (v.getId() == R.id.g16) {


                        // g16, g19 and g20 are the upper buttons this set makes visible, and each
                        // plays its own clean sample rather than a shared one.
                        mp = MediaPlayer.create(MainActivity.this,R.raw.cisdurclean);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    }
                    else if (v.getId() == R.id.g17) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.dis);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g18) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.edim);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g19) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.fisdurclean);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g20) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.gisdurclean);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g21) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.bdim);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }





                }


                return false;
            }

        });


        // Piano set: all 21 note buttons are shown and registered. Every one has its own piano
        // sample, while the other sets play shared samples for some upper buttons.
        btnPiano.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                noteButton1.setOnTouchListener(this);
                noteButton2.setOnTouchListener(this);
                noteButton3.setOnTouchListener(this);
                noteButton4.setOnTouchListener(this);
                noteButton5.setOnTouchListener(this);
                noteButton6.setOnTouchListener(this);
                noteButton7.setOnTouchListener(this);
                noteButton8.setOnTouchListener(this);
                noteButton9.setOnTouchListener(this);
                noteButton10.setOnTouchListener(this);
                noteButton11.setOnTouchListener(this);
                noteButton12.setOnTouchListener(this);
                noteButton13.setOnTouchListener(this);
                noteButton14.setOnTouchListener(this);
                noteButton15.setOnTouchListener(this);
                // Restores any of 15 to 21 that the nylon or clean set hid.
                noteButton15.setVisibility(View.VISIBLE);
                noteButton16.setOnTouchListener(this);
                noteButton16.setVisibility(View.VISIBLE);
                noteButton17.setOnTouchListener(this);
                noteButton17.setVisibility(View.VISIBLE);
                noteButton18.setOnTouchListener(this);
                noteButton18.setVisibility(View.VISIBLE);
                noteButton19.setOnTouchListener(this);
                noteButton19.setVisibility(View.VISIBLE);
                noteButton20.setOnTouchListener(this);
                noteButton20.setVisibility(View.VISIBLE);
                noteButton21.setOnTouchListener(this);
                noteButton21.setVisibility(View.VISIBLE);

                // Example: after btnPiano is touched, pressing g18 plays ebpiano and pressing g21
                // plays bbpiano. A press on btnPiano itself matches nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    if (v.getId() == R.id.g1) {

                        mp = MediaPlayer.create(MainActivity.this, R.raw.apiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());




                    } else if (v.getId() == R.id.g2) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.cpiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());




                    } else if (v.getId() == R.id.g3) {


                        mp = MediaPlayer.create(MainActivity.this, R.raw.dpiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    } else if (v.getId() == R.id.g4) {

                        mp = MediaPlayer.create(MainActivity.this, R.raw.epiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    } else if (v.getId() == R.id.g5) {

                        mp = MediaPlayer.create(MainActivity.this,R.raw.fpiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    } else if (v.getId() == R.id.g6) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.gpiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());

                    } else if (v.getId() == R.id.g7) {

                        mp = MediaPlayer.create(MainActivity.this,R.raw.bpiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    } else if (v.getId() == R.id.g8) {

                        mp = MediaPlayer.create(MainActivity.this,R.raw.amolpiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    } else if (v.getId() == R.id.g9) {

                        mp = MediaPlayer.create(MainActivity.this,R.raw.cmolpiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());

                    } else if (v.getId() == R.id.g10) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.dmolpiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());

                    } else if (v.getId() == R.id.g11) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.emolpiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());

                    } else if (v.getId() == R.id.g12) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.fmolpiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    }
                    else if (v.getId() == R.id.g13) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.gmolpiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g14) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.bmolpiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    }
                    else if (v.getId() == R.id.g15) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.aispiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    }
                    else if (v.getId() == R.id.g16) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.cispiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());



                    }
                    else if (v.getId() == R.id.g17) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.dispiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g18) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.ebpiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g19) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.fispiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g20) {


                        mp = MediaPlayer.create(MainActivity.this,R.raw.gispiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }
                    else if (v.getId() == R.id.g21) {



                        mp = MediaPlayer.create(MainActivity.this,R.raw.bbpiano);
                        mp.start();
                        mp.setOnCompletionListener(new MainActivity());


                    }





                }


                // As in the other sets, the event is left unconsumed so the touched button still
                // handles it normally.
                return false;
            }

        });




    }

    @Override
    public void onClick(View v) {
        // The animation starts before any sound work, so every tap shows feedback immediately.
        v.startAnimation(animation);


        if (v.getId() == R.id.b1) {


            // Stops and releases the current loop first, so at most one bubble sound plays at a
            // time. Tapping the same button again restarts its loop from the beginning.
            stopPlaying2();
            mp2 = MediaPlayer.create(MainActivity.this, R.raw.bub1);
            // A looping player never completes on its own. It ends only through stopPlaying2, on
            // the next bubble tap or in onPause.
            mp2.setLooping(true);
            mp2.start();



        } else if (v.getId() == R.id.b2) {

            stopPlaying2();
            mp2 = MediaPlayer.create(MainActivity.this,R.raw.bub2);
            mp2.setLooping(true);
            mp2.start();


        } else if (v.getId() == R.id.b3) {

            stopPlaying2();
            mp2 = MediaPlayer.create(MainActivity.this,R.raw.bub3);
            mp2.setLooping(true);
            mp2.start();


        } else if (v.getId() == R.id.b4) {


            stopPlaying2();
            mp2 = MediaPlayer.create(MainActivity.this,R.raw.bub4);
            mp2.setLooping(true);
            mp2.start();


        } else if (v.getId() == R.id.b5) {


            stopPlaying2();
            mp2 = MediaPlayer.create(MainActivity.this,R.raw.bub5);
            mp2.setLooping(true);
            mp2.start();


        }
        else if (v.getId() == R.id.b6) {


            stopPlaying2();
            mp2 = MediaPlayer.create(MainActivity.this,R.raw.bub6);
            mp2.setLooping(true);
            mp2.start();


        }
        else if (v.getId() == R.id.b7) {


            stopPlaying2();
            mp2 = MediaPlayer.create(MainActivity.this,R.raw.bub7);
            mp2.setLooping(true);
            mp2.start();


        }



    }

    /**
     * Stops, releases and clears mp2. The null check makes it a no-op when nothing plays. Clearing
     * the field keeps a released player from being stopped again on the next call.
     */
    private void stopPlaying2() {
        if (mp2 != null) {
            mp2.stop();
            mp2.release();
            mp2 = null;

        }
    }

    /**
     * The same stop, release and clear sequence, applied to the chord player held in mp.
     */
    private  void stopPlaying(){

        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;

        }

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.stop();
        mp.release();

    }






    @Override
    protected void onPause() {
        // Ends the bubble loop when the screen leaves the foreground. Chord players are not
        // touched here; each releases itself through onCompletion when its sample ends.
        super.onPause();

     stopPlaying2();
    }



    /**
     * Returns true as soon as any network reports CONNECTED. A missing service, a null array or an
     * empty array all give false. Example: with one network DISCONNECTED and a second CONNECTED,
     * the loop returns true on the second entry.
     */
    public boolean isConnectingToInternet(){
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }

        }
        return false;
    }

    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        // Builds the alert for the given context. In this class it is called only from onCreate,
        // for the no-connection case.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // The icon comes from the app's drawable resources and is shown beside the title.
        alertDialog.setIcon(R.drawable.poz);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // finish belongs to the enclosing activity, so OK closes the whole screen, not
                // only the dialog.
                finish();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

}
