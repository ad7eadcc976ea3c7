/*
 * Shows a borderless splash image while a background thread copies files out of the program's own
 * JAR into a chosen destination, then opens the readme window. The constructor shows the frame,
 * stores the destination and starts a thread on run(); run() asks for a repaint, calls
 * initInstall, hides the splash and shows TextWindow. initInstall first clears older install
 * folders through freeGarbage and deleteRecursive, then copies each entry whose name starts with
 * root (any case), dropping that prefix. The destination string is the state the constructor hands
 * to the worker thread.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Installer extends JFrame implements Runnable{
    
    /**
     * Destination root that entries are written under, such as a drive like "E:"; set in the
     * constructor and read by the install thread.
     */
    String S_DESTINO;
    Thread HILO;
    
    Toolkit tk = Toolkit.getDefaultToolkit();
    /**
     * createImage can finish loading after the first paint; because paint passes this frame as the
     * image observer, the frame is repainted as more of the image arrives.
     */
    Image   img_installing  = tk.createImage(getClass().getResource("/system/installing.png")); 
    
    public Installer(String destino)
    {
        setAlwaysOnTop(true);
        // Set before setVisible, as Swing only allows undecorated to change while the frame is not
        // yet displayable, and the fully transparent background needs an undecorated frame.
        setUndecorated(true);
        setSize(480,272);
        setBackground(new Color(0,0,0,0));
        setTitle("FISHELL INSTALLER");
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/system/window_icon.png")));
        setLocationRelativeTo(null);
        setVisible(true);
        
        // Assigned before the thread starts, since run reads it from that thread.
        S_DESTINO = destino;
        
        // The copy runs off the event thread, so the splash can still paint while files are
        // written.
        HILO = new Thread(this);
        HILO.start();
    }
    
    public void run()
    {
        // Asks for the splash to be drawn before the long copy begins.
        repaint();
        
        initInstall();
        
        // The splash closes only after initInstall returns; a failure ends the program there.
        hide();
        
        // Shown from the worker thread once the copy has finished; closing the readme ends the
        // program.
        new TextWindow().setVisible(true);
    }
    
    @Override
    public void paint(Graphics g)
    {
        // Draws only the splash image at the frame's top-left corner; the 480x272 size set in the
        // constructor frames it.
        g.drawImage(img_installing, 0, 0, this);
    }
    
    public void initInstall()
    {
         File file = null;
         try {
             
             // Runs before the archive is opened, so folders left by an earlier install are
             // removed before new files arrive.
             freeGarbage();
             
             // Reads the program's class path as one JAR file and visits its entries in archive
             // order.
             JarInputStream jarInput = new JarInputStream(new FileInputStream(System.getProperty("java.class.path")));
                     
                        JarEntry jarEntry = null;
                        while ((jarEntry = jarInput.getNextJarEntry()) != null) {

                            file = new File(S_DESTINO,jarEntry.getName());
                            
                            
                            // Takes the entry name's first four characters; for entry
                            // "root/PSP/a", that is "root", compared ignoring case.
                            if (jarEntry.getName().substring(0,4).equalsIgnoreCase("root"))
                            {  
                                // Drops the five-character "root/" prefix: with destination "E:",
                                // entry "root/PSP/GAME/FISHELL/a.lua" becomes
                                // "E:/PSP/GAME/FISHELL/a.lua".
                                file = new File(S_DESTINO + "/" + jarEntry.getName().substring(5,jarEntry.getName().length()));
                                
                                // Directory entries carry no data; they are created with their
                                // parents and the loop moves to the next entry.
                                if (jarEntry.isDirectory()) {
                                    if (!file.exists()) {
                                        file.mkdirs();
                                    }
                                    continue;
                                }
                                // An existing file at the target path is removed before the new
                                // copy is written.
                                if (file.exists() && file.isFile()) {file.delete();}

                                // Parent folders are created here too, since a file entry can come
                                // before its directory entry, or without one.
                                File dir = new File(file.getParent());
                                if (!dir.exists()) {dir.mkdirs();}

                                byte [] bytes = new byte[1024000];
                                // JarInputStream.read returns -1 at the end of the current entry,
                                // so this loop copies exactly one entry's bytes; a new wrapper and
                                // a 1,024,000-byte buffer are made for each file.
                                InputStream inputStream = new BufferedInputStream(jarInput);
                                FileOutputStream fileOutputStream = new FileOutputStream(file);

                                int read = -1;
                                while ((read = inputStream.read(bytes)) != -1)
                                {fileOutputStream.write(bytes, 0, read);}

                                fileOutputStream.close();
                                fileOutputStream.flush();
                            }
                        }
                        // Closed only after every entry has been visited.
                        jarInput.close();
         }
         catch (Exception e)
         {
             // Any failure stops the copy at the current entry; files already written stay in
             // place. The error is shown and the program ends, so no readme follows.
             System.out.println(e);
             JOptionPane.showMessageDialog(this, e.toString(), getTitle(), JOptionPane.ERROR_MESSAGE);
             System.exit(1);
         }
    }
    
      /**
       * Removes fixed install trees and one log file under the destination; an exception is
       * printed and extraction still goes on.
       */
      public void freeGarbage()
      {
        try
        {
           // Each call removes a whole tree or a single file; paths that don't exist are skipped
           // inside deleteRecursive.
           deleteRecursive(S_DESTINO + "/FISHELL/SRC");
           deleteRecursive(S_DESTINO + "/FISHELL/MEDIA");
           deleteRecursive(S_DESTINO + "/FISHELL/MEDIA");
           deleteRecursive(S_DESTINO + "/FISHELL/LHM");
           deleteRecursive(S_DESTINO + "/FISHELL/IMG");
           deleteRecursive(S_DESTINO + "/PSP/GAME/FISHELL");
           deleteRecursive(S_DESTINO + "/FISHELL/RDS/LOG/loged.isf");
        }
        catch (Exception e)
        {System.out.println("Error al borrar: " + e);}
      }
      
      /**
       * Deletes a file, or a directory after its contents, depth first, because File.delete
       * removes only empty directories; a missing path does nothing and an exception is printed.
       */
      public void deleteRecursive(String path)
      {
        File filePath = new File( path );

        if ( filePath.isFile() ){filePath.delete(); return;}

        try
        {
            if ( !filePath.exists() ){ return; }
            File[] fileList = new File(path).listFiles();
            for ( int i = 0; i < fileList.length; i++ )
            {
              if (fileList[i].isFile()){fileList[i].delete();} 
              else{deleteRecursive(fileList[i].getPath());}
            }
            // Deleted last, once its children are gone.
            filePath.delete();
        }catch(Exception e){System.out.println("Error: " + e);}
      }
}
