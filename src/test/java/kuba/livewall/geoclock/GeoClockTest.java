/*
 * Robolectric tests that set up the wallpaper service, take its engine and drive its lifecycle
 * callbacks in the order the system would. Each frame is drawn onto a recording canvas, so the
 * tests can check the texts, their positions, the translation and the line colours and widths.
 * Redraws are checked through the main looper's next scheduled task. Settings are written to the
 * service's shared prefs between frames. The start method must run first, because it sets the
 * service and engine fields that frame, set and the tests use.
 */
package kuba.livewall.geoclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceScreen;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Runs the wallpaper as Android does: the service makes the engine and drives its callbacks. */
@RunWith(RobolectricTestRunner.class)
public class GeoClockTest {
    /**
     * Set by start and shared by frame and set within one test.
     */
    private goClock service;
    private goClock.ClockEngine engine;

    /** A canvas over a bitmap, in the surface's place, that notes what a frame draws. */
    static class Frame extends Canvas {
        final List<String> texts = new ArrayList<>();
        final List<PointF> places = new ArrayList<>();
        final List<String> lines = new ArrayList<>();
        /**
         * Keeps only the x offset of the latest translate call, so it holds the shift of the most
         * recent frame.
         */
        float shift;

        Frame() {
            // Same size as the surface that start reports in onSurfaceChanged.
            super(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        }

        @Override public void translate(float dx, float dy) {
            shift = dx;
            super.translate(dx, dy);
        }

        @Override public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            places.add(new PointF(x, y));
            super.drawText(text, x, y, paint);
        }

        @Override public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
            // Notes the ARGB colour in hex and the stroke width, e.g. "ffff0000 6.0", which the
            // tests compare as strings.
            lines.add(Integer.toHexString(paint.getColor()) + " " + paint.getStrokeWidth());
            super.drawLine(x0, y0, x1, y1, paint);
        }
    }

    /**
     * Creates, sizes and shows the engine, then returns its first frame.
     */
    private Frame start() {
        service = Robolectric.setupService(goClock.class);
        engine = (goClock.ClockEngine) service.onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1920);
        engine.onVisibilityChanged(true);
        return frame();
    }

    private Frame frame() {
        Frame frame = new Frame();
        // Draws straight onto the recording canvas instead of locking the surface holder's canvas.
        engine.drawClocks(frame);
        return frame;
    }

    private void set(String key, String value) {
        // Uses commit, which returns only after the write, so the next frame reads the new value.
        service.getSharedPreferences(goClock.SHARED_PREFS_NAME, 0).edit().putString(key, value).commit();
    }

    /** Milliseconds until the pending redraw, or -1 when none is pending. */
    private static long redrawIn() {
        // Gives the uptime at which the next main-looper task runs, or zero when none is queued;
        // subtracting the current uptime turns it into a delay.
        Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
        return next.isZero() ? -1 : next.toMillis() - SystemClock.uptimeMillis();
    }

    /** HH:MM:SS of the zone's wall clock at t, shifted by the adjust setting. */
    private static String time(long t, float adjustHrs) {
        // Converts the adjust hours to whole minutes, e.g. -3 gives -180 and 0.5 gives 30.
        LocalDateTime l = Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDateTime()
                .plusMinutes((long) (adjustHrs * 60));
        return String.format("%02d:%02d:%02d", l.getHour(), l.getMinute(), l.getSecond());
    }

    private static void assertShowsTime(long before, Frame frame, long after, float adjustHrs) {
        // The first three texts drawn are the hour, minute and second fields.
        String shown = String.join(":", frame.texts.subList(0, 3));
        // Either bound may match, because a second can tick over between reading the clock and
        // drawing.
        assertTrue(shown + " for adjust " + adjustHrs,
                shown.equals(time(before, adjustHrs)) || shown.equals(time(after, adjustHrs)));
    }

    @Test
    public void engineDrawsTheClockAndRedrawsWhileVisible() {
        long before = System.currentTimeMillis();
        Frame frame = start();
        assertShowsTime(before, frame, System.currentTimeMillis(), 0);
        assertEquals(" 1.0 GeoMetric Clock  (swiss+made)  artware software", frame.texts.get(3));
        assertEquals(4, frame.texts.size());
        // Four coloured lines of width 6 and a thin grey one.
        assertTrue(frame.lines.toString(), frame.lines.containsAll(Arrays.asList(
                "ffff0000 6.0", "ff0066ff 6.0", "ff44ff44 6.0", "ffffff00 6.0", "dd404040 1.0")));

        // Running the pending redraw queues the next one 150 ms later.
        assertEquals(150, redrawIn());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(150, redrawIn());
        engine.onVisibilityChanged(false);
        assertEquals(-1, redrawIn());
        // The engine is shown again before each teardown step, so an empty queue comes from that
        // step alone.
        engine.onVisibilityChanged(true);
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        assertEquals(-1, redrawIn());
        engine.onVisibilityChanged(true);
        engine.onDestroy();
        assertEquals(-1, redrawIn());
        set("clocks_line", "10");                                   // a destroyed engine no longer listens
        List<String> lines = frame().lines;
        // The width stays at 6 rather than 10.
        assertTrue(lines.toString(), lines.contains("ffff0000 6.0"));
    }

    @Test
    public void timeIsTheZonesWithDaylightSavingPlusTheAdjustSetting() {
        TimeZone saved = TimeZone.getDefault();
        // a zone that keeps daylight saving time now
        boolean south = TimeZone.getTimeZone("Australia/Sydney").inDaylightTime(new Date());
        // Picks whichever zone is in daylight saving time now, so the test covers the daylight
        // shift.
        TimeZone.setDefault(TimeZone.getTimeZone(south ? "Australia/Sydney" : "Europe/Zurich"));
        try {
            start();
            String[] adjust = {"-3", "99", "-99"};
            // The expected hours: the out-of-range 99 and -99 show as +0.5 and -0.5.
            float[] hours = {-3f, 0.5f, -0.5f};
            for (int i = 0; i < adjust.length; i++) {
                set("clocks_adjust", adjust[i]);
                long before = System.currentTimeMillis();
                Frame frame = frame();
                assertShowsTime(before, frame, System.currentTimeMillis(), hours[i]);
            }
        } finally {
            // Restores the default zone so that later tests see the usual clock.
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void fastSmoothStepsRedrawEvery20ms() {
        start();
        set("clocks_steps", "1");
        // Lets the already queued 150 ms redraw run; the redraw it queues then uses the new
        // setting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(20, redrawIn());
    }

    @Test
    public void scrollingMovesTheClockUnlessSetToStay() {
        start();
        engine.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0);
        Frame frame = frame();
        // With an x offset of 0 and a step of 0.25, the shift is 540 - 75 = 465.
        assertEquals(540 - 75, frame.shift, 0.01f);
        // The footer text starts at the screen's left edge once the shift is added back.
        assertEquals(0, frame.places.get(3).x + frame.shift, 1f);
        engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, -1080, 0);
        // At an x offset of 1, the shift is 540 + 75 = 615.
        assertEquals(540 + 75, frame().shift, 0.01f);

        set("clocks_offset", "2");
        // Offset setting "2" keeps the clock at 540 whatever the scroll.
        assertEquals(540, frame().shift, 0.01f);
    }

    @Test
    public void touchShowsTheTimeAboveTheFinger() {
        start();
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 300f, 900f, 0));
        Frame frame = frame();
        // A touch repeats the three time fields as texts four to six.
        assertEquals(frame.texts.subList(0, 3), frame.texts.subList(4, 7));
        // The copy sits 37 px left of and 80 px above the finger.
        assertEquals(new PointF(300 - 37, 900 - 80), frame.places.get(4));

        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300f, 900f, 0));
        // Lifting the finger removes the copy.
        assertEquals(4, frame().texts.size());
    }

    @Test
    public void settingsScreenFeedsTheRunningClock() {
        start();
        goClockSettings screen = Robolectric.buildActivity(goClockSettings.class).setup().get();
        PreferenceScreen settings = screen.getPreferenceScreen();
        assertEquals(5, settings.getPreferenceCount());
        for (String key : new String[] {"clocks_adjust", "clocks_line", "clocks_text", "clocks_steps", "clocks_offset"}) {
            assertTrue(key, settings.findPreference(key) != null);
        }

        // open "Line width" and choose "thick"
        shadowOf(screen.getListView()).performItemClick(1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(2);
        // Dismissing here closes the dialog, since the dismiss posted by the tap is not run.
        dialog.dismiss(); // the tap posts this to the dialog's window, which gets no frames here
        // Runs the work the click posted on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = service.getSharedPreferences(goClock.SHARED_PREFS_NAME, 0);
        assertEquals("10", prefs.getString("clocks_line", null));
        // The running engine draws the red line with the new width.
        assertTrue(frame().lines.contains("ffff0000 10.0"));
    }
}
