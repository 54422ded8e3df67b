package com.zaldetec.whitelabelandroid;

import android.app.Activity;
import android.content.Intent;

import com.zaldetec.whitelabelandroid.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start under Robolectric (README): opens the manifest's launcher activity and follows
 * every screen the app starts by itself, printing what each shows. Not one of the tests (surefire's
 * default patterns skip it); run it with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() {
        // This is the launcher intent from the manifest. It is null if there is no launcher
        // activity, and then nothing is opened.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (intent != null) {
            Activity screen = Screens.open(intent);
            // Taken before printing, so the texts belong to the screen just opened. The walk ends
            // when a screen starts nothing within 3000 ms; screens that keep starting each other
            // never end it.
            intent = Screens.startedWithin(3000);
            System.out.println("== " + screen.getClass().getSimpleName());
            for (String text : Screens.visibleTexts(screen)) System.out.println("   " + text);
        }
    }
}
