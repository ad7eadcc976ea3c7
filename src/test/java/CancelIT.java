import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Starts the packaged jar as its own process in target/it-work, since Cancel calls System.exit. */
class CancelIT {

    @Test
    void cancelEndsProgramWithZero() throws Exception {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-jar", System.getProperty("installer.jar")).inheritIO().start();
        try {
            // Cancel lies at (160, 210) to (340, 240) on the 480x272 frame, which opens centred on the screen.
            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
            Robot robot = new Robot();
            for (int i = 0; i < 60 && !process.waitFor(500, TimeUnit.MILLISECONDS); i++) {
                robot.mouseMove((screen.width - 480) / 2 + 250, (screen.height - 272) / 2 + 225);
                robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
                robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            }
            assertEquals(0, process.exitValue());
        } finally {
            process.destroyForcibly();
        }
    }
}
