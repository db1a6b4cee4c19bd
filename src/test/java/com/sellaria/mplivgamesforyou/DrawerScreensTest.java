/*
 * Robolectric tests for the navigation-drawer screen. Each test first sets every switch to "0" and
 * stores the links through Screens.switches, then opens NavigationDrawer and picks a section by
 * running a menu action on its NavigationView. It then lets the main looper run so the navigation
 * and any posted work finish before it checks views or the intent the screen started. Switches
 * live in myprefrence, so a test turns on one switch before opening a section to choose a branch,
 * such as the promo box or the ad paths. Started intents are read with Screens.next, and sent()
 * unwraps share choosers.
 */
package com.sellaria.mplivgamesforyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.MixActivity.ExitActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.FullImageActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.StartActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;
import com.sellaria.mplivgamesforyou.newadd.FinalViewActivity_ppodpospodo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Robolectric runs each test on a simulated Android framework, so activities, views and the main
 * looper work without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    /**
     * Package name that the store and share links must carry; tests build the expected details?id=
     * text from it.
     */
    private static final String APP_ID = "com.lldoodlosoosoosoosooso.onexgameisndisidj";

    /**
     * Runs before every test so each one starts from the no-ad paths; a test then turns on just
     * the switch it needs.
     */
    @Before
    public void switchesOff() {
        Screens.switches("0");
    }

    /**
     * Opens a new drawer and selects a section by running the menu's identifier action, the path a
     * tap on that item takes, so the drawer's navigation listener changes the host fragment.
     */
    private NavigationDrawer section(int id) {
        NavigationDrawer drawer = Screens.open(NavigationDrawer.class);
        ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        // Idling for zero time runs work already posted to the main looper, such as the fragment
        // transaction, so the section's views exist when the helper returns.
        Screens.wait(0);
        return drawer;
    }

    /**
     * Checks that a share went out as a chooser and returns the ACTION_SEND intent wrapped in its
     * EXTRA_INTENT, failing the test if either action differs.
     */
    private static Intent sent(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    /**
     * Selects the eight menu ids in turn, ending on nav_home, and expects the nav controller's
     * current destination id to equal each menu id, which holds only while each menu item and its
     * destination share an id.
     */
    @Test
    public void theEightSectionsOpenFromTheDrawerMenu() {
        NavigationDrawer drawer = Screens.open(NavigationDrawer.class);
        NavController nav = Navigation.findNavController(drawer, R.id.nav_host_fragment);
        NavigationView menu = drawer.findViewById(R.id.nav_view);
        for (int id : new int[]{R.id.nav_earnmoney, R.id.nav_greatteam, R.id.nav_tips, R.id.nav_history,
                R.id.nav_gallery, R.id.nav_slideshow, R.id.nav_privacy, R.id.nav_home}) {
            menu.getMenu().performIdentifierAction(id, 0);
            Screens.wait(0);
            assertEquals(id, nav.getCurrentDestination().getId());
        }
    }

    /**
     * The help item is clicked through the shadow's options-menu path, not the drawer; back is
     * then expected both to start the exit screen and to finish the drawer.
     */
    @Test
    public void helpOpensTheDollarScreenAndBackTheExitScreen() {
        NavigationDrawer drawer = Screens.open(NavigationDrawer.class);
        shadowOf(drawer).clickMenuItem(R.id.help);
        assertEquals(DollorActivity_ppodpospodo.class.getName(), Screens.nextScreen(drawer));
        drawer.onBackPressed();
        assertEquals(ExitActivity_ppodpospodo.class.getName(), Screens.nextScreen(drawer));
        assertTrue(drawer.isFinishing());
    }

    /**
     * With setGoogleId "1", home hides skip at first and shows it after two seconds of looper time
     * while btnwait is hidden; skip starts the start screen, and assertNull checks that nothing
     * else was started.
     */
    @Test
    public void homeShowsSkipAfterTwoSecondsAndSkipOpensTheStartScreen() {
        myprefrence.setGoogleId("1");
        NavigationDrawer drawer = section(R.id.nav_home);
        View skip = drawer.findViewById(R.id.btnskip);
        assertEquals(View.GONE, skip.getVisibility());
        // Moves the simulated clock 2000 ms so the delayed runnables posted by home run.
        Screens.wait(2000);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals(View.GONE, drawer.findViewById(R.id.btnwait).getVisibility());
        skip.performClick();
        assertEquals(StartActivity_ppodpospodo.class.getName(), Screens.nextScreen(drawer));
        assertNull(Screens.next(drawer));
    }

    /**
     * The share button on home must send text holding the store details link for APP_ID.
     */
    @Test
    public void homeSharesTheStoreLink() {
        NavigationDrawer drawer = section(R.id.nav_home);
        drawer.findViewById(R.id.btnshare).performClick();
        assertTrue(sent(Screens.next(drawer)).getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + APP_ID));
    }

    /**
     * setImgChangeSwitch "1" makes the qurega box visible; tapping it opens the promo link stored
     * by Screens.switches, and after 3000 ms of looper time the bottofullads view is shown.
     */
    @Test
    public void thePromoSwitchShowsTheQurekaBoxThatOpensThePromoLink() {
        myprefrence.setImgChangeSwitch("1");
        NavigationDrawer drawer = section(R.id.nav_home);
        View box = drawer.findViewById(R.id.qurega);
        assertEquals(View.VISIBLE, box.getVisibility());
        box.performClick();
        assertEquals(Uri.parse("https://example.com/promo"), Screens.next(drawer).getData());
        Screens.wait(3000);
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.bottofullads).getVisibility());
    }

    /**
     * With only setAppnextId on, bottofullads stays hidden and a tap on full_img opens the promo
     * link instead.
     */
    @Test
    public void withAppnextOnTheHomeImageOpensThePromoLink() {
        myprefrence.setAppnextId("1");
        NavigationDrawer drawer = section(R.id.nav_home);
        assertEquals(View.GONE, drawer.findViewById(R.id.bottofullads).getVisibility());
        drawer.findViewById(R.id.full_img).performClick();
        assertEquals(Uri.parse("https://example.com/promo"), Screens.next(drawer).getData());
    }

    /**
     * For each of the three sections with setAppnextId on, the carousel shows three dots and btn1
     * starts the final screen, whose text must start with the title at the same index of finals,
     * so both arrays must keep the same order.
     */
    @Test
    public void sectionsShowTheirCarouselAndNextOpensTheirFinalScreen() {
        myprefrence.setAppnextId("1");
        int[] sections = {R.id.nav_earnmoney, R.id.nav_greatteam, R.id.nav_tips};
        String[] finals = {"Earn money", "Great team", "Tips"};
        for (int i = 0; i < sections.length; i++) {
            NavigationDrawer drawer = section(sections[i]);
            assertEquals(View.VISIBLE, drawer.findViewById(R.id.qurega).getVisibility());
            assertEquals(3, ((LinearLayout) drawer.findViewById(R.id.ll_dots)).getChildCount());
            drawer.findViewById(R.id.btn1).performClick();
            Intent next = Screens.next(drawer);
            assertEquals(FinalViewActivity_ppodpospodo.class.getName(), next.getComponent().getClassName());
            // The started intent is launched as a real activity so that the extras it carries
            // decide the text shown.
            FinalViewActivity_ppodpospodo finalView = Screens.open(FinalViewActivity_ppodpospodo.class, next);
            assertTrue(((TextView) finalView.findViewById(R.id.text)).getText().toString().startsWith(finals[i]));
        }
    }

    /**
     * With setFbId on, runs the three sections twice, with setGoogleId "1" and then "0"; each time
     * btn1 must reach the final screen and the latest dialog created, the loading dialog, must no
     * longer be showing.
     */
    @Test
    public void nextOnTheAdPathsOpensTheFinalScreenAndClosesTheLoadingDialog() {
        myprefrence.setFbId("1");
        for (String google : new String[]{"1", "0"}) {
            myprefrence.setGoogleId(google);
            for (int id : new int[]{R.id.nav_earnmoney, R.id.nav_greatteam, R.id.nav_tips}) {
                NavigationDrawer drawer = section(id);
                drawer.findViewById(R.id.btn1).performClick();
                assertEquals(FinalViewActivity_ppodpospodo.class.getName(), Screens.nextScreen(drawer));
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
            }
        }
    }

    /**
     * With setImgChangeSwitch on, next goes to the full image screen after storing adPlacement
     * "common" and activityType "team" in myprefrence's static fields; StartScreensTest shows the
     * full image screen choosing its next screen from adPlacement.
     */
    @Test
    public void withThePromoSwitchNextGoesThroughTheFullImage() {
        myprefrence.setImgChangeSwitch("1");
        NavigationDrawer drawer = section(R.id.nav_greatteam);
        drawer.findViewById(R.id.btn1).performClick();
        assertEquals(FullImageActivity_ppodpospodo.class.getName(), Screens.nextScreen(drawer));
        assertEquals("common", myprefrence.adPlacement);
        assertEquals("team", myprefrence.activityType);
    }

    /**
     * Scrolling the tips carousel to position 2 and letting 2000 ms pass must move the selected
     * color from the first dot to the third, so the dots follow the page shown.
     */
    @Test
    public void carouselDotsFollowThePage() {
        myprefrence.setAppnextId("1");
        NavigationDrawer drawer = section(R.id.nav_tips);
        RecyclerView carousel = drawer.findViewById(R.id.recycler_vertical);
        LinearLayout dots = drawer.findViewById(R.id.ll_dots);
        // getColor resolves the resource to an ARGB int, the same form getCurrentTextColor
        // returns.
        int selected = drawer.getColor(R.color.selected_dott);
        assertEquals(selected, ((TextView) dots.getChildAt(0)).getCurrentTextColor());
        carousel.smoothScrollToPosition(2);
        Screens.wait(2000);
        assertEquals(selected, ((TextView) dots.getChildAt(2)).getCurrentTextColor());
        assertEquals(drawer.getColor(R.color.unslected_dott), ((TextView) dots.getChildAt(0)).getCurrentTextColor());
    }

    /**
     * The history list must hold three rows. findViewByPosition returns null for a row that is not
     * laid out, so reading position 0 relies on Screens.open having made the activity visible.
     */
    @Test
    public void historyListsTheMatches() {
        NavigationDrawer drawer = section(R.id.nav_history);
        RecyclerView list = drawer.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Red Lions vs Blue Sharks", ((TextView) row.findViewById(R.id.txt_match)).getText().toString());
        assertEquals("12 Mar 2026", ((TextView) row.findViewById(R.id.txt_date)).getText().toString());
        assertEquals("19:30", ((TextView) row.findViewById(R.id.txt_time)).getText().toString());
    }

    /**
     * In the gallery section btnwait is a share button: its chooser wraps a text/plain send that
     * carries the store link.
     */
    @Test
    public void galleryShares() {
        NavigationDrawer drawer = section(R.id.nav_gallery);
        drawer.findViewById(R.id.btnwait).performClick();
        Intent send = sent(Screens.next(drawer));
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + APP_ID));
    }

    /**
     * First tap: nothing needs to resolve, and the rating intent carries the market details URI.
     */
    @Test
    public void slideshowRatesInTheStoreOrElseOnTheWeb() {
        NavigationDrawer drawer = section(R.id.nav_slideshow);
        View rate = drawer.findViewById(R.id.btnwait);
        rate.performClick();
        assertEquals(Uri.parse("market://details?id=" + APP_ID), Screens.next(drawer).getData());

        // Web store intent that a fake browser is made to resolve; the ResolveInfo needs an
        // activityInfo with package and class name to count as a match.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + APP_ID));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "test.browser";
        browser.activityInfo.name = "test.browser.Browser";
        shadowOf(drawer.getPackageManager()).addResolveInfoForIntent(web, browser);
        // From here startActivity throws ActivityNotFoundException for any intent nothing
        // resolves, so the market intent fails and the screen must fall back to the web URI.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rate.performClick();
        assertEquals(web.getData(), Screens.next(drawer).getData());
    }

    @Test
    public void privacyShowsItsPage() {
        NavigationDrawer drawer = section(R.id.nav_privacy);
        // The primary navigation fragment of the NavHostFragment's child manager is the current
        // destination; for privacy its root view is itself a TextView holding privacy_text.
        View host = drawer.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment().getView();
        assertEquals(drawer.getString(R.string.privacy_text), ((TextView) host).getText().toString());
    }
}
