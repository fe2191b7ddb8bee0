package independenceday.selfie.beautycamera.facemakeup.Splash_activity;

/**
 * Run by Second_Start_Activity on Back, just before the exit screen opens.
 */
public class BackPressHandler {

    /**
     * Clears the Start flag, which Second_Start_Activity itself never resets.
     */
    public static void handle() {
        Second_Start_Activity.startPressed = false;
    }
}
