/*
 * Runs the app start either as a JUnit test or through main. It launches MainActivity, follows it
 * to Home, prints each visible view with its id name and text, and renders the window into
 * target/home.png. The qualifiers fix the screen at 411x891 dp, xhdpi, so the layout and picture
 * size do not change between runs, and NATIVE graphics makes draw produce real pixels.
 */
package com.calraren.htmleditor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: launches MainActivity inside Robolectric, follows it to HomeActivity, prints the
 * visible views with their text and writes target/home.png. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {
    public static void main(String[] args) {
        // Goes through JUnitCore so the Robolectric runner sets up its sandbox. Failure traces are
        // printed, and the exit code is 0 on success and 1 otherwise.
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("MainActivity started " + next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getWindow().getDecorView().getRootView();
        print(root, 0);
        // The bitmap takes the laid-out size of the window's root view, so the whole screen is
        // drawn into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream throws if the target
        // folder does not exist.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getPath());
    }

    private static void print(View view, int depth) {
        // A view that is not visible is skipped together with all of its children. Each level
        // deeper is indented by two more spaces.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Ids with no resource entry, such as ones created at runtime, make this lookup
                // throw. The view is then printed without a name.
                name = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException unnamed) {
                name = "";
            }
        }
        // Only TextView and its subclasses, buttons included, print their text, in quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + name + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
