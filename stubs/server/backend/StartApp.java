/*
 * The start command's entry (see README): under Robolectric, through the real App, it starts the
 * backend stand-in on a free port, launches the app from SplashActivity, prints what the screen
 * shows and ends. Its name keeps it out of the test run.
 */
package backend;

import com.example.tap2free.feature.naviagation.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = Host.startBackend(0);
        try {
            Host.registerVpnService();
            NavigationActivity activity = Host.launch();
            Host.idleUntil(() -> false, 1000);
            System.out.println("== " + activity.getClass().getSimpleName() + " ==");
            for (String text : Host.visibleTexts(activity)) {
                System.out.println(text);
            }
        } finally {
            backend.stop();
        }
    }
}
