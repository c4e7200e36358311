/*
 * Shows a menu screen whose buttons either run a timed fake activation or open store listings, a
 * share picker or a web page, and each action also shows an interstitial from the StartApp SDK and
 * then requests the next one. onCreate starts the SDK and its splash before inflating the layout,
 * binds eight buttons and attaches one click handler to each. The activation flow keeps its
 * progress dialog and countdown timer in fields so that onDestroy can cancel a timer that is still
 * pending.
 */
package future.next.privat.number.prank;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends AppCompatActivity {

    /**
     * One ad object serves every button; each handler calls showAd and then loadAd, so the
     * following click has a freshly requested ad to display.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    Button on_btn,wifi_btn,abrag_btn,quran_btn,caller_btn,rate,share,like;
    /**
     * Both fields are replaced on every activation click, so only the latest timer can later be
     * cancelled in onDestroy.
     */
    ProgressDialog progress;
    CountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized before showSplash and before setContentView, so the splash is
        // requested with the saved state ahead of drawing the layout.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID",true);
        StartAppAd.showSplash(this, savedInstanceState);

        setContentView(R.layout.activity_main);
        on_btn = findViewById(R.id.button);
        wifi_btn = findViewById(R.id.buttonwifi);
        abrag_btn = findViewById(R.id.buttonabrag);
        quran_btn = findViewById(R.id.buttonquran);
        caller_btn = findViewById(R.id.buttonCaller);
        rate = findViewById(R.id.buttonrate);
        share = findViewById(R.id.buttonshare);
        like = findViewById(R.id.buttonlike);

        // Loaded once and reused by every link button; the activation button never plays it.
        final Animation animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
        on_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAppAd.showAd();
                startAppAd.loadAd();
                // The final argument makes the dialog indeterminate, so it shows no progress value
                // and stays open until onFinish dismisses it.
                progress = ProgressDialog.show(MainActivity.this, "تحويل رقمك لبرايفت","جاري التفعيل ...", true);
                // Fake activation: show a progress dialog for five seconds, then report success
                timer = new CountDownTimer(5000, 1000) {

                    // Ticks arrive about every 1000 ms and are ignored; only the end of the 5000
                    // ms countdown matters.
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // This runs on the main thread after 5000 ms, unless onDestroy cancels it
                        // first, and it dismisses only the most recently shown dialog.
                        progress.dismiss();
                        Toast.makeText(MainActivity.this, "تم التفعيل بنجاح، مبروك", Toast.LENGTH_LONG).show();
                        // After the success toast a second ad is shown, so one activation triggers
                        // two showAd calls.
                        startAppAd.showAd();
                        startAppAd.loadAd();
                    }
                }.start();
            }
        });
        wifi_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(animAlpha);
                final String appPackageName = "com.nextfutureapps.wifi.prank.ar";
                // Appending the fixed package id gives that app's store details address;
                // ACTION_VIEW lets the system choose a browser or store app, and startActivity
                // throws ActivityNotFoundException if nothing can handle it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                startAppAd.showAd();
                startAppAd.loadAd();
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(animAlpha);
                // Using this app's own id builds the same kind of address, opening this app's
                // listing for rating.
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                startAppAd.showAd();
                startAppAd.loadAd();
            }
        });
        abrag_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(animAlpha);
                final String appPackageName = "com.nextappfuture.horoscopes";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                startAppAd.showAd();
                startAppAd.loadAd();
            }
        });
        quran_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(animAlpha);
                final String appPackageName = "com.nextfutureapp.quran.exam";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                startAppAd.showAd();
                startAppAd.loadAd();
            }
        });
        caller_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(animAlpha);
                final String appPackageName = "com.nextapp.hundred.medical.info";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                startAppAd.showAd();
                startAppAd.loadAd();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(animAlpha);
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                // The body is a fixed label, a newline and then this app's listing address, which
                // is the only text receivers get.
                String shareBody = "Share: \n"+"https://play.google.com/store/apps/details?id=" + appPackageName;
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The subject extra is set but empty, so apps that show a subject line get a blank
                // one.
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // createChooser shows the picker on every click instead of reusing a default app,
                // with the given title on top.
                startActivity(Intent.createChooser(sharingIntent, "المشاركة عبر ..."));
                startAppAd.showAd();
                startAppAd.loadAd();
            }
        });
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(animAlpha);
                // This holds a complete web URL, not a package name, so it is parsed directly
                // without the store prefix.
                final String pageUrl = "https://www.facebook.com/ArabicAndroidAppsAndGames";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl)));
                startAppAd.showAd();
                startAppAd.loadAd();
            }
        });
    }

    /**
     * The timer stays null until the first activation click, which is why the cancel below is
     * guarded.
     */
    @Override
    protected void onDestroy() {
        // A timer left running would dismiss the dialog of this finished screen.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
