package kuba.livewall.geoclock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): Robolectric, as Android would, creates the wallpaper service, takes its
 * engine and drives its callbacks; the engine draws one frame onto a bitmap in the place of the
 * surface (Robolectric's has no canvas), written to target/geoclock.png. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowClock {
    @Test
    public void show() throws Exception {
        goClock service = Robolectric.setupService(goClock.class);
        goClock.ClockEngine engine = (goClock.ClockEngine) service.onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1920);
        engine.onVisibilityChanged(true);

        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        engine.drawClocks(new Canvas(bitmap)); // the grid takes its size from the frame before
        long now = service.currentTimeMillis();
        engine.drawClocks(new Canvas(bitmap));
        File png = new File("target/geoclock.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(png.getAbsolutePath() + " shows " + new SimpleDateFormat("HH:mm:ss").format(now));
    }
}
