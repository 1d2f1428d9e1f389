package com.galnonia.englishstories;

import android.app.Activity;

import app.ads.AdsManager;
import com.galnonia.englishstories.activities.MainActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.ContentServer;

/**
 * The program's start (README): the launcher activity on the Robolectric host, with the local
 * content server and the stand-in servers up. A first launch shows the intro slides, which the run
 * pages through as a user would; then the app goes on by itself until the dashboard is in front.
 * Prints the activity in front and the texts on its screen, and draws it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    @Test
    public void start() throws Exception {
        // Boolean.getBoolean reads a system property: run with -DcontentServer.down=true to start
        // with no content server.
        if (!Boolean.getBoolean("contentServer.down")) {
            AdsManager.baseUrl = AdsManager.cdnUrl = ContentServer.start();
        } else {
            // No server is started for this address, so content requests fail and the app takes
            // its failure paths.
            AdsManager.baseUrl = AdsManager.cdnUrl = "http://127.0.0.1:9/";
        }
        FirebaseFirestore.seedFromJson(new File("stubs/sample-data/firestore.json"));
        AppDriver device = new AppDriver();
        device.startFromLauncher(MainActivity.class, 30000);
        device.run(5000);
        Activity front = device.front();
        System.out.println("In front: " + (front == null ? "nothing" : front.getClass().getName()));
        for (String text : AppDriver.texts(front)) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        File png = new File("target/screen.png");
        // screenshot returns false when the host cannot draw.
        System.out.println(AppDriver.screenshot(front, png) ? "Screen drawn to " + png : "This host cannot draw the screen");
        // Reached only if nothing above threw.
        ContentServer.stop();
    }
}
