package garvidor.company.agaahimaali;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the README's start command (run alone, left out of the default test run):
 * starts the app as the launcher does against the stand-in server, prints the screen it reaches
 * and saves a screenshot of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws IOException {
        Activity screen = AppDriver.startApp();
        View root = screen.getWindow().getDecorView();
        AppDriver.waitUntil(() -> AppDriver.texts(root).size() > 3);
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppDriver.texts(root)) System.out.println("  " + text);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screenshot", "target/start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
