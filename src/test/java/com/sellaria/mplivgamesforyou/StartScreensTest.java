/*
 * Robolectric tests of the start-screen flow: the start screens, the play screens, the game menu,
 * the exit and thank-you screens, the dollar carousel and the full image screen. Each test starts
 * with every switch at "0" and may turn one on to choose an ad or promo branch. It opens a screen
 * with Screens.open, clicks a view and reads the next started intent with Screens.next or
 * nextScreen after posted work has run. Screens store the static myprefrence.adPlacement before
 * opening the full image screen, which reads it to decide where its close button leads.
 */
package com.sellaria.mplivgamesforyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.AddAds.MainStartActivity;
import com.sellaria.mplivgamesforyou.MixActivity.ExitActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.FullImageActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.MainActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.PlayActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.StartActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.ThankYouActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.MixActivity.myprefrence;
import com.sellaria.mplivgamesforyou.MixActivity.pp;
import com.sellaria.mplivgamesforyou.newadd.FinalViewActivity_ppodpospodo;
import com.sellaria.mplivgamesforyou.rocket.RocketMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * Sets every switch to "0" and stores the links, so each test starts from the no-ad paths.
     */
    @Before
    public void switchesOff() {
        Screens.switches("0");
    }

    private static String name(Class<?> screen) {
        return screen.getName();
    }

    /**
     * Each of the five banners must start the play screen with extra "one" naming its position as
     * a word; ivstart then opens the game menu, and back opens the exit screen.
     */
    @Test
    public void startScreenBannersStartAndBackOpenTheirScreens() {
        StartActivity_ppodpospodo start = Screens.open(StartActivity_ppodpospodo.class);
        int[] banners = {R.id.banner_one1, R.id.banner_one2, R.id.banner_one3, R.id.banner_one4, R.id.banner_one5};
        String[] words = {"one", "two", "three", "four", "five"};
        for (int i = 0; i < banners.length; i++) {
            start.findViewById(banners[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only its own click.
            Intent next = Screens.next(start);
            assertEquals(name(PlayActivity_ppodpospodo.class), next.getComponent().getClassName());
            assertEquals(words[i], next.getStringExtra("one"));
        }
        start.findViewById(R.id.ivstart).performClick();
        assertEquals(name(MainActivity_ppodpospodo.class), Screens.nextScreen(start));
        start.onBackPressed();
        assertEquals(name(ExitActivity_ppodpospodo.class), Screens.nextScreen(start));
    }

    /**
     * Extra "three" picks the pika3 drawable, and with no extra pika1 is shown. With switches off,
     * ivplay opens bdhaBtnActivity_ppodpospodo; with setAppnextId on it opens the full image
     * screen after storing "play_btn" as adPlacement.
     */
    @Test
    public void playScreenShowsThePickedBannerAndPlayOpensThePlayButtonScreen() {
        PlayActivity_ppodpospodo play = Screens.open(PlayActivity_ppodpospodo.class, new Intent().putExtra("one", "three"));
        // getCreatedFromResId tells which drawable resource the image view was given.
        assertEquals(R.drawable.pika3, shadowOf(((ImageView) play.findViewById(R.id.banner_one)).getDrawable()).getCreatedFromResId());
        play.findViewById(R.id.ivplay).performClick();
        assertEquals(name(bdhaBtnActivity_ppodpospodo.class), Screens.nextScreen(play));

        PlayActivity_ppodpospodo first = Screens.open(PlayActivity_ppodpospodo.class);
        assertEquals(R.drawable.pika1, shadowOf(((ImageView) first.findViewById(R.id.banner_one)).getDrawable()).getCreatedFromResId());
        myprefrence.setAppnextId("1");
        first.findViewById(R.id.ivplay).performClick();
        assertEquals(name(FullImageActivity_ppodpospodo.class), Screens.nextScreen(first));
        assertEquals("play_btn", myprefrence.adPlacement);
    }

    /**
     * Back on the second start screen must start the first start screen and finish itself.
     */
    @Test
    public void secondStartScreenPlayPrivacyAndBack() {
        StartActivity2_ppodpospodo start = Screens.open(StartActivity2_ppodpospodo.class);
        start.findViewById(R.id.ivplay).performClick();
        assertEquals(name(PlayActivity_ppodpospodo.class), Screens.nextScreen(start));
        start.findViewById(R.id.privacypolicy).performClick();
        assertEquals(name(pp.class), Screens.nextScreen(start));
        start.onBackPressed();
        assertEquals(name(StartActivity_ppodpospodo.class), Screens.nextScreen(start));
        assertTrue(start.isFinishing());
    }

    /**
     * setStartAppId "1" shows qurekacard; the banner opens the promo link, and ivplay and
     * privacypolicy are both expected to open the game menu.
     */
    @Test
    public void playButtonScreenPlayPrivacyAndBack() {
        myprefrence.setStartAppId("1");
        bdhaBtnActivity_ppodpospodo screen = Screens.open(bdhaBtnActivity_ppodpospodo.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.qurekacard).getVisibility());
        screen.findViewById(R.id.banner_one).performClick();
        assertEquals(Uri.parse("https://example.com/promo"), Screens.next(screen).getData());
        screen.findViewById(R.id.ivplay).performClick();
        assertEquals(name(MainActivity_ppodpospodo.class), Screens.nextScreen(screen));
        screen.findViewById(R.id.privacypolicy).performClick();
        assertEquals(name(MainActivity_ppodpospodo.class), Screens.nextScreen(screen));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /**
     * Island opens the rocket start screen and sets the static currentGame to "Rocket"; rate opens
     * the market page for the running package, share starts a chooser, pp opens the privacy
     * screen, and back finishes the menu.
     */
    @Test
    public void gameMenuIslandRateSharePrivacyAndBack() {
        MainActivity_ppodpospodo menu = Screens.open(MainActivity_ppodpospodo.class);
        menu.findViewById(R.id.island).performClick();
        assertEquals(name(MainStartActivity.class), Screens.nextScreen(menu));
        assertEquals("Rocket", MainActivity_ppodpospodo.currentGame);
        menu.findViewById(R.id.rate).performClick();
        assertEquals(Uri.parse("market://details?id=" + menu.getPackageName()), Screens.next(menu).getData());
        menu.findViewById(R.id.share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, Screens.next(menu).getAction());
        menu.findViewById(R.id.pp).performClick();
        assertEquals(name(pp.class), Screens.nextScreen(menu));
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    /**
     * With setGoogleId on, prelativ is shown while the ad path runs and hidden again once posted
     * work has run and the rocket start screen has started. With google off and setAppnextId on,
     * the full image screen opens with adPlacement "main_acts".
     */
    @Test
    public void islandTakesTheAdOrTheAppnextPath() {
        myprefrence.setGoogleId("1");
        MainActivity_ppodpospodo menu = Screens.open(MainActivity_ppodpospodo.class);
        menu.findViewById(R.id.island).performClick();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.prelativ).getVisibility());
        assertEquals(name(MainStartActivity.class), Screens.nextScreen(menu));
        assertEquals(View.GONE, menu.findViewById(R.id.prelativ).getVisibility());

        myprefrence.setGoogleId("0");
        myprefrence.setAppnextId("1");
        menu.findViewById(R.id.island).performClick();
        assertEquals(name(FullImageActivity_ppodpospodo.class), Screens.nextScreen(menu));
        assertEquals("main_acts", myprefrence.adPlacement);
    }

    /**
     * The rocket start screen is built from the intent that island started, as the app builds it;
     * its title must be the start string, and ivplay must open the game.
     */
    @Test
    public void rocketStartScreenPlayOpensTheGame() {
        MainActivity_ppodpospodo menu = Screens.open(MainActivity_ppodpospodo.class);
        menu.findViewById(R.id.island).performClick();
        MainStartActivity start = Screens.open(MainStartActivity.class, Screens.next(menu));
        assertEquals(start.getString(R.string.start), ((TextView) start.findViewById(R.id.txt_game)).getText().toString());
        start.findViewById(R.id.ivplay).performClick();
        assertEquals(name(RocketMainActivity.class), Screens.nextScreen(start));
    }

    /**
     * Rate on the exit screen returns to the start screen; exit starts the thank-you screen, and
     * back starts the game menu. The thank-you screen must still be open at 1900 ms and finishing
     * by 2000 ms, so its delay lies above 1900 ms and at most 2000 ms.
     */
    @Test
    public void exitScreenRateExitAndBack() {
        ExitActivity_ppodpospodo exit = Screens.open(ExitActivity_ppodpospodo.class);
        exit.findViewById(R.id.btnrate).performClick();
        assertEquals(name(StartActivity_ppodpospodo.class), Screens.nextScreen(exit));
        exit = Screens.open(ExitActivity_ppodpospodo.class);
        exit.findViewById(R.id.btnexit).performClick();
        Intent thanks = Screens.next(exit);
        assertEquals(name(ThankYouActivity_ppodpospodo.class), thanks.getComponent().getClassName());
        exit.onBackPressed();
        assertEquals(name(MainActivity_ppodpospodo.class), Screens.nextScreen(exit));

        Activity thankYou = Screens.open(ThankYouActivity_ppodpospodo.class, thanks);
        Screens.wait(1900);
        assertFalse(thankYou.isFinishing());
        Screens.wait(100);
        assertTrue(thankYou.isFinishing());
    }

    /**
     * With setAppnextId on, the dollar carousel shows three dots; btn1 opens the final screen,
     * whose text starts with "Dollar", and that screen's back view finishes it.
     */
    @Test
    public void dollarScreenCarouselNextAndTheFinalScreensBack() {
        myprefrence.setAppnextId("1");
        DollorActivity_ppodpospodo dollar = Screens.open(DollorActivity_ppodpospodo.class);
        assertEquals(3, ((LinearLayout) dollar.findViewById(R.id.ll_dots)).getChildCount());
        dollar.findViewById(R.id.btn1).performClick();
        FinalViewActivity_ppodpospodo finalView = Screens.open(FinalViewActivity_ppodpospodo.class, Screens.next(dollar));
        assertTrue(((TextView) finalView.findViewById(R.id.text)).getText().toString().startsWith("Dollar"));
        finalView.findViewById(R.id.back).performClick();
        assertTrue(finalView.isFinishing());
    }

    /**
     * With placement "backs", a tap opens the prediction link and finishes. With "Splash_acti", a
     * tap opens the link and then the start screen, read as two intents in order from the queue.
     */
    @Test
    public void fullImageTapOpensThePredictionLink() {
        myprefrence.adPlacement = "backs";
        FullImageActivity_ppodpospodo full = Screens.open(FullImageActivity_ppodpospodo.class);
        full.findViewById(R.id.full_img).performClick();
        assertEquals(Uri.parse("https://example.com/prediction"), Screens.next(full).getData());
        assertTrue(full.isFinishing());

        myprefrence.adPlacement = "Splash_acti";
        full = Screens.open(FullImageActivity_ppodpospodo.class);
        full.findViewById(R.id.full_img).performClick();
        assertEquals(Uri.parse("https://example.com/prediction"), Screens.next(full).getData());
        assertEquals(name(StartActivity_ppodpospodo.class), Screens.nextScreen(full));
    }

    /**
     * Each row pairs an adPlacement value with the screen that close must start, and "backs"
     * starts nothing; every row must also finish the screen. Keys that look alike lead to
     * different screens, for example start___main to StartActivity2_ppodpospodo and start____main
     * to PlayActivity_ppodpospodo, so values must match exactly.
     */
    @Test
    public void fullImageCloseGoesWhereItsPlacementSays() {
        Object[][] cases = {
                {"back2", StartActivity_ppodpospodo.class}, {"bdha_btn", MainActivity_ppodpospodo.class},
                {"play_btn", bdhaBtnActivity_ppodpospodo.class}, {"common", FinalViewActivity_ppodpospodo.class},
                {"Splash_acti", NavigationDrawer.class}, {"exitacti", ExitActivity_ppodpospodo.class},
                {"main_acts", MainStartActivity.class}, {"start___main", StartActivity2_ppodpospodo.class},
                {"start____main", PlayActivity_ppodpospodo.class}, {"start___main2", PlayActivity_ppodpospodo.class},
                {"main_start_activity", RocketMainActivity.class}, {"backs", null}};
        for (Object[] c : cases) {
            myprefrence.adPlacement = (String) c[0];
            FullImageActivity_ppodpospodo full = Screens.open(FullImageActivity_ppodpospodo.class);
            full.findViewById(R.id.close_img).performClick();
            // The placement is the assertion message, so a failing row names itself.
            assertEquals(c[0].toString(), c[1] == null ? null : name((Class<?>) c[1]), Screens.nextScreen(full));
            assertTrue(full.isFinishing());
        }
    }
}
