package com.welveno.ringelves.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The program's start outside the test run: boots Robolectric (the app's host here) through
 * JUnitCore on {@link LaunchScreen}, which launches the manifest's launcher activity.
 */
public final class Start {
    private Start() {
    }

    public static void main(String[] args) {
        for (String name : new String[]{"com.welveno.ringelves.App", "com.welveno.ringelves.ui.splash.SplashActivity"}) {
            try {
                // false: checks the class exists without running its static initialisers.
                Class.forName(name, false, Start.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                System.out.println(name + " is not in the build yet (see build/left-out.txt): the app cannot start.");
                System.exit(1);
            }
        }
        Result result = new JUnitCore().run(LaunchScreen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("START FAILED: " + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        // Exit status 0 only when the launch passed, so a calling script can tell.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
