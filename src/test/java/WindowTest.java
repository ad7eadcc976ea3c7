/*
 * Tests for Window's drive label and folder chooser, which build PSP/GAME folders under the
 * relative paths E: and G: in the working directory. open builds a Window on the event thread,
 * label reads its first JLabel text, and choose calls selectPSPDevice while a Swing timer answers
 * the modal chooser. cleanUp disposes all frames and removes both trees; deleteTree is also used
 * by InstallerIT.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.function.Consumer;
import java.util.stream.Stream;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Runs in target/test-work, where "E:/PSP/GAME" stands in for a memory stick on drive E:. */
class WindowTest {

    @AfterEach
    void cleanUp() throws IOException {
        for (Frame frame : Frame.getFrames()) {frame.dispose();}
        deleteTree(Path.of("E:"));
        deleteTree(Path.of("G:"));
    }

    @Test
    void labelShowsFirstDriveHoldingPspGame() throws Exception {
        // With no PSP/GAME folder anywhere, the label reads "Not detected PSP device".
        assertEquals("Not detected PSP device", label(open()));
        Files.createDirectories(Path.of("G:/PSP/GAME"));
        Files.createDirectories(Path.of("E:/PSP/GAME"));
        // G: is created first, yet E: is expected, so creation order does not decide which drive
        // is shown; a new Window is opened so the check sees the new folders.
        assertEquals("E:", label(open()));
    }

    @Test
    void chooserStartsAtDriveAndShowsWindowAgain() throws Exception {
        Files.createDirectories(Path.of("E:/PSP/GAME"));
        Window window = open();
        File[] start = new File[1];
        assertEquals(new File("E:/PSP/GAME").toString(), choose(window, chooser -> {
            start[0] = chooser.getCurrentDirectory();
            chooser.setSelectedFile(new File("E:/PSP/GAME"));
            chooser.approveSelection();
        }));
        // Compares canonical files since the chooser may report E: in another form than new
        // File("E:").
        assertEquals(new File("E:").getCanonicalFile(), start[0].getCanonicalFile());
        assertTrue(window.isVisible());
        // Cancelling the chooser yields null and still leaves the window visible.
        assertNull(choose(window, JFileChooser::cancelSelection));
        assertTrue(window.isVisible());
    }

    static Window open() throws Exception {
        Window[] window = new Window[1];
        EventQueue.invokeAndWait(() -> window[0] = new Window());
        return window[0];
    }

    static String label(Window window) {
        // Takes the first JLabel with non-null text, or null when there is none.
        return Arrays.stream(window.getContentPane().getComponents()).filter(c -> c instanceof JLabel)
                .map(c -> ((JLabel) c).getText()).filter(text -> text != null).findFirst().orElse(null);
    }

    /** Calls selectPSPDevice("E:") on the event thread, as the Install button does, and answers the modal chooser from a timer. */
    static String choose(Window window, Consumer<JFileChooser> answer) throws Exception {
        // The timer fires on the event thread every 200 ms; the modal chooser keeps pumping
        // events, so it runs while selectPSPDevice is blocked, and it stops itself so the answer
        // is given only once.
        Timer timer = new Timer(200, null);
        timer.addActionListener(e -> {
            for (java.awt.Window open : java.awt.Window.getWindows()) {
                if (open.isShowing() && open instanceof JDialog) {
                    for (Component c : ((JDialog) open).getContentPane().getComponents()) {
                        if (c instanceof JFileChooser) {timer.stop(); answer.accept((JFileChooser) c); return;}
                    }
                }
            }
        });
        timer.start();
        String[] result = new String[1];
        EventQueue.invokeAndWait(() -> result[0] = window.SRC_KERNEL.selectPSPDevice("E:"));
        return result[0];
    }

    static void deleteTree(Path path) throws IOException {
        if (!Files.exists(path)) {return;}
        try (Stream<Path> paths = Files.walk(path)) {
            // Reverse order puts children before their parents, so each directory is empty when
            // deleted; failures of File.delete are ignored.
            paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
