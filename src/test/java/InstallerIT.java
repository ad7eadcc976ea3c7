/*
 * Integration tests for Installer that point java.class.path at the packaged jar, build an
 * Installer for a destination under the working directory and join its HILO thread before checking
 * the files written and which frames are showing. cleanUp restores the class path, disposes every
 * frame and deletes the destination, so each test starts with no earlier install and no leftover
 * windows. The failure test swaps in a security manager so the installer's exit code can be read
 * without the test JVM ending.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Runs in target/it-work against the packaged jar, which Failsafe names in installer.jar. */
class InstallerIT {

    static final String CLASS_PATH = System.getProperty("java.class.path");
    static final String JAR = System.getProperty("installer.jar");
    static final Path DEST = Path.of("stick");

    @AfterEach
    void cleanUp() throws Exception {
        System.setProperty("java.class.path", CLASS_PATH);
        for (Frame frame : Frame.getFrames()) {frame.dispose();}
        WindowTest.deleteTree(DEST);
    }

    @Test
    void installReplacesEarlierInstallWithJarRootAndOpensReadme() throws Exception {
        // Seeds an earlier install whose content is each file's own path; only keep.txt is
        // expected to survive, so loged.isf, in the same folder, must be removed.
        for (String old : new String[] {"FISHELL/SRC/a.lua", "FISHELL/MEDIA/b.mp3", "FISHELL/LHM/c.lua",
                "FISHELL/IMG/d.png", "PSP/GAME/FISHELL/old.txt", "FISHELL/RDS/LOG/loged.isf", "FISHELL/RDS/LOG/keep.txt"}) {
            Files.createDirectories(DEST.resolve(old).getParent());
            Files.writeString(DEST.resolve(old), old);
        }
        // The expected tree starts from the surviving log file, then gains every file entry under
        // root/ in the jar.
        Map<String, String> expected = new TreeMap<>(Map.of("FISHELL/RDS/LOG/keep.txt", "FISHELL/RDS/LOG/keep.txt"));
        try (JarFile jar = new JarFile(JAR)) {
            for (var entry : jar.stream().filter(e -> e.getName().startsWith("root/") && !e.isDirectory()).toList()) {
                // substring(5) drops the "root/" prefix, so "root/X/y.txt" is expected at
                // "X/y.txt"; ISO-8859-1 maps each byte to one char, so binary files such as images
                // compare exactly.
                expected.put(entry.getName().substring(5), new String(jar.getInputStream(entry).readAllBytes(), StandardCharsets.ISO_8859_1));
            }
        }

        Installer installer = install(JAR, DEST.toString());

        Map<String, String> written = new TreeMap<>();
        try (Stream<Path> paths = Files.walk(DEST)) {
            for (Path file : paths.filter(Files::isRegularFile).toList()) {
                written.put(DEST.relativize(file).toString(), new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1));
            }
        }
        assertEquals(expected, written);
        // A successful install hides the installer window and leaves the readme TextWindow
        // showing.
        assertFalse(installer.isVisible());
        assertTrue(readmeShowing());
    }

    @Test
    void installsIntoDestinationEndingWithSeparator() throws Exception {
        // Gives the destination as "stick" plus a trailing separator, and still expects files to
        // land under stick.
        install(JAR, DEST + File.separator);
        assertTrue(Files.isRegularFile(DEST.resolve("PSP/GAME/FISHELL/credits.txt")));
    }

    @Test
    void failedCopyShowsErrorAndEndsWithoutReadme() throws Exception {
        // An array so the anonymous security manager can record the exit code; -1 means exit was
        // never called.
        int[] status = {-1};
        // Traps the System.exit that ends the program, which would otherwise end this test JVM.
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission so the test and Swing keep working under the manager.
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkExit(int code) {status[0] = code; throw new SecurityException("exit " + code);}
        });
        try {
            System.setProperty("java.class.path", "no-such.jar");
            Installer installer = new Installer(DEST.toString());
            JOptionPane pane = null;
            // Polls for up to about 10 s (100 tries of 100 ms) for a showing dialog owned by the
            // installer that holds a JOptionPane; if none appears, pane stays null and the next
            // assertion fails with a NullPointerException.
            for (int i = 0; i < 100 && pane == null; i++) {
                Thread.sleep(100);
                for (var owned : installer.getOwnedWindows()) {
                    if (owned.isShowing() && owned instanceof JDialog dialog && dialog.getContentPane().getComponent(0) instanceof JOptionPane found) {pane = found;}
                }
            }
            assertTrue(String.valueOf(pane.getMessage()).contains("no-such.jar"));
            assertFalse(readmeShowing());
            JOptionPane shown = pane;
            // Disposing the error dialog on the event thread ends its modal wait, letting HILO go
            // on to the exit that checkExit traps.
            SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(shown).dispose());
            installer.HILO.join(30000);
            assertEquals(1, status[0]);
            assertFalse(readmeShowing());
        } finally {
            System.setSecurityManager(null);
        }
    }

    /**
     * Waits at most 30 s for HILO; if it is still running, the caller's assertions run against
     * whatever has been written so far.
     */
    static Installer install(String classPath, String destination) throws Exception {
        System.setProperty("java.class.path", classPath);
        Installer installer = new Installer(destination);
        installer.HILO.join(30000);
        return installer;
    }

    static boolean readmeShowing() {
        // The readme counts as open only while a TextWindow frame is showing, not merely created.
        return Arrays.stream(Frame.getFrames()).anyMatch(frame -> frame instanceof TextWindow && frame.isShowing());
    }
}
