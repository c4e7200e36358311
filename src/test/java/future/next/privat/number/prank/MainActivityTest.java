/*
 * Robolectric tests that open the app through its launcher intent, click its buttons and check
 * what each click leads to. One button shows a progress dialog and then a long toast. The other
 * buttons start an activity, and the tests check the intent it was given. Before each test, the
 * setup method fills controller and activity, and the helpers press and assertViews read them.
 */
package future.next.privat.number.prank;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Store page prefix; each test appends a package id to it to form the expected URL.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * Kept so a test can push the lifecycle further, as the destroy test does.
     */
    private ActivityController<? extends Activity> controller;
    private Activity activity;

    /** Opens the app as the launcher does: the manifest's launcher intent names the activity. */
    @Before
    public void openFromLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // If the manifest declares no launcher activity this returns null and the next line
        // throws, so every test fails in setup.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launched =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, so the layout is attached and isShown
        // can be true.
        controller = Robolectric.buildActivity(launched, launch).setup();
        activity = controller.get();
    }

    /**
     * Clicks the view and requires an AlphaAnimation to be set on it. Returns the oldest started
     * intent not yet taken, or null if there is none.
     */
    private Intent press(int id) {
        View button = activity.findViewById(id);
        button.performClick();
        assertTrue(button.getAnimation() instanceof AlphaAnimation);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Uri equality compares string forms, so the URL must match exactly, including the scheme and
     * the id.
     */
    private static void assertViews(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(url), intent.getData());
    }

    @Test
    public void openShowsEightLabelledButtonsBelowTheActionBar() {
        assertTrue(activity instanceof MainActivity);
        assertTrue(activity.getActionBar().isShowing());
        int[] ids = {R.id.button, R.id.buttonwifi, R.id.buttonabrag, R.id.buttonquran,
                R.id.buttonCaller, R.id.buttonrate, R.id.buttonshare, R.id.buttonlike};
        for (int id : ids) {
            Button button = activity.findViewById(id);
            // isShown is true only if the button and every ancestor are visible and attached to a
            // window.
            assertTrue(button.isShown());
            // Trimming makes a label of only spaces fail.
            assertFalse(button.getText().toString().trim().isEmpty());
        }
    }

    @Test
    public void makePrivateShowsProgressForFiveSecondsThenToastsSuccess() {
        activity.findViewById(R.id.button).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("تحويل رقمك لبرايفت", shadowOf(dialog).getTitle().toString());
        assertEquals("جاري التفعيل ...", shadowOf(dialog).getMessage().toString());

        // After 4999 ms the dialog must still be up with no toast, so the delay is at least 5000
        // ms.
        ShadowLooper.idleMainLooper(4999, MILLISECONDS);
        assertTrue(dialog.isShowing());
        assertEquals(null, ShadowToast.getLatestToast());

        // One more millisecond reaches 5000, and by then the delayed step must have dismissed the
        // dialog and shown the toast.
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertFalse(dialog.isShowing());
        assertEquals("تم التفعيل بنجاح، مبروك", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void makePrivateStopsWhenItsScreenIsDestroyed() {
        activity.findViewById(R.id.button).performClick();
        // The activity is destroyed before the delay runs out, and the full 5000 ms that follow
        // must show no toast.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5000, MILLISECONDS);
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void otherAppsOpenTheirStorePages() {
        // Each press takes the next started intent, so each button is paired with its own URL in
        // click order.
        assertViews(STORE + "com.nextfutureapps.wifi.prank.ar", press(R.id.buttonwifi));
        assertViews(STORE + "com.nextappfuture.horoscopes", press(R.id.buttonabrag));
        assertViews(STORE + "com.nextfutureapp.quran.exam", press(R.id.buttonquran));
        assertViews(STORE + "com.nextapp.hundred.medical.info", press(R.id.buttonCaller));
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        assertViews(STORE + "future.next.privat.number.prank", press(R.id.buttonrate));
    }

    @Test
    public void shareOffersTheStoreLinkThroughAChooser() {
        Intent chooser = press(R.id.buttonshare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("المشاركة عبر ...", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The send intent is carried inside the chooser under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The subject must be an empty string, not absent, or this would compare against null.
        assertEquals("", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Share: \n" + STORE + "future.next.privat.number.prank",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void likeOpensTheFacebookPage() {
        assertViews("https://www.facebook.com/ArabicAndroidAppsAndGames", press(R.id.buttonlike));
    }
}
