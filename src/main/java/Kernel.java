/*
 * Holds the installer's drive logic for the main window: finding a PSP drive, letting the user
 * choose a folder, and starting the install. Both selectPSPDevice and runInstall hide the window
 * they were given; only selectPSPDevice shows it again.
 */
import java.io.File;

import javax.swing.JFileChooser;

public class Kernel {
    
    Window WINDOW;
    
    public Kernel(Window win)
    {
       WINDOW = win;
    }
    
    /**
     * Checks drives D: through I: in order for a PSP/GAME folder and returns the first match in
     * the form "D:", or null when none has one; other letters are never checked.
     */
    public String getPSPDevice()
    {File f1 = new File("D:/PSP/GAME");if (f1.exists()){return "D:";}

     File f2 = new File("E:/PSP/GAME");if (f2.exists()){return "E:";}

     File f3 = new File("F:/PSP/GAME");if (f3.exists()){return "F:";}

     File f4 = new File("G:/PSP/GAME");if (f4.exists()){return "G:";}
      
     File f5 = new File("H:/PSP/GAME");if (f5.exists()){return "H:";}

     File f6 = new File("I:/PSP/GAME");if (f6.exists()){return "I:";}
     
     return null;
    }
    
    public String selectPSPDevice(String dev)
    {
       String result = null;
       WINDOW.setVisible(false);
       JFileChooser fileChooser = new JFileChooser();
       fileChooser.setDialogTitle("Select a PSP device or any directory in this device");
       fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
       
       // A detected drive such as "E:" opens the chooser there; otherwise the chooser starts in
       // its default folder.
       if (dev != null){fileChooser.setCurrentDirectory(new File(dev));}
       
       int res = fileChooser.showOpenDialog(null);

       // Approval returns the full chosen path, such as "E:\PSP\GAME"; cancel returns null. The
       // window is shown again in both cases.
       if (res == JFileChooser.APPROVE_OPTION)
       {
         result = fileChooser.getSelectedFile().toString();
         WINDOW.setVisible(true);
         return result;
       }
       else{WINDOW.setVisible(true); return null;}
    }
    
    public void runInstall(String destino)
    {
        WINDOW.setVisible(false);
        // The Installer constructor shows its splash and starts the copy thread, so this returns
        // at once.
        new Installer(destino);
    }
}
