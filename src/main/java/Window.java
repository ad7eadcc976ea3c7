/*
 * Main window of the installer and the program's entry point. main builds it on the event thread;
 * the constructor lays out the fixed 480x272 borderless frame, then initSystem creates the Kernel
 * and shows the detected drive, or a notice, in the bottom label. Install now lets the user pick a
 * folder, cuts it down to its drive such as "E:", hides this window and hands that drive to
 * Kernel.runInstall; Cancel ends the program.
 */
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class Window extends JFrame {

    /**
     * Drive passed to the installer; null when no drive was detected and none has been chosen yet.
     */
    String PSP_DEVICE;
    Kernel SRC_KERNEL;
    
    public Window()
    {
        initComponents();
        
        // The fully transparent background works because initComponents has already made the frame
        // undecorated.
        setBackground(new Color(0,0,0,0));
        setTitle("FISHELL INSTALLER");
        setSize(480,272);
        setLocationRelativeTo(null);
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/system/window_icon.png")));
        
        // Called after initComponents, since it writes to lb_note built there, and before
        // setVisible, so the label text is set when the frame first shows.
        initSystem();
        
        setVisible(true);  
    }
    
    public void initSystem()
    {
        SRC_KERNEL = new Kernel(this);
        PSP_DEVICE = SRC_KERNEL.getPSPDevice();
        if (PSP_DEVICE != null){lb_note.setText(PSP_DEVICE);} else
        {lb_note.setText("Not detected PSP device");}
    }

    private void initComponents() {

        button_a = new JButton();
        button_b = new JButton();
        lb_note = new JLabel();
        lb_background = new JLabel();

        // No layout manager: each component is placed by its own setBounds call.
        getContentPane().setLayout(null);

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setAlwaysOnTop(true);
        setUndecorated(true);

        button_a.setFont(new java.awt.Font("Century Gothic", java.awt.Font.BOLD, 14)); // NOI18N
        button_a.setForeground(new java.awt.Color(255, 255, 255));
        button_a.setIcon(new javax.swing.ImageIcon(getClass().getResource("/system/button1.png"))); // NOI18N
        button_a.setText("Install now");
        button_a.setBorderPainted(false);
        button_a.setContentAreaFilled(false);
        button_a.setFocusPainted(false);
        button_a.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        button_a.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/system/button2.png"))); // NOI18N
        button_a.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                button_aActionPerformed(evt);
            }
        });
        getContentPane().add(button_a);
        button_a.setBounds(160, 170, 180, 30);

        button_b.setFont(new java.awt.Font("Century Gothic", java.awt.Font.BOLD, 14)); // NOI18N
        button_b.setForeground(new java.awt.Color(255, 255, 255));
        button_b.setIcon(new javax.swing.ImageIcon(getClass().getResource("/system/button1.png"))); // NOI18N
        button_b.setText("Cancel");
        button_b.setBorderPainted(false);
        button_b.setContentAreaFilled(false);
        button_b.setFocusPainted(false);
        button_b.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        button_b.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/system/button2.png"))); // NOI18N
        button_b.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                button_bActionPerformed(evt);
            }
        });
        getContentPane().add(button_b);
        button_b.setBounds(160, 210, 180, 30);

        lb_note.setBackground(new java.awt.Color(255, 255, 255));
        lb_note.setFont(new java.awt.Font("Century Gothic", java.awt.Font.PLAIN, 12)); // NOI18N
        lb_note.setForeground(new java.awt.Color(204, 204, 204));
        lb_note.setText(" ");
        getContentPane().add(lb_note);
        lb_note.setBounds(10, 248, 460, 16);

        lb_background.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lb_background.setIcon(new javax.swing.ImageIcon(getClass().getResource("/system/background.png"))); // NOI18N
        lb_background.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        // Added last, so it sits lowest in the stacking order and the buttons and label paint over
        // it.
        getContentPane().add(lb_background);
        lb_background.setBounds(0, 0, 490, 290);

        // The packed size is replaced by setSize in the constructor, which runs after this.
        pack();
    }

    /**
     * Starts the install from a folder the user picks, starting the chooser at the detected drive
     * if there is one.
     */
    private void button_aActionPerformed(ActionEvent evt) {
       String dev = SRC_KERNEL.selectPSPDevice(PSP_DEVICE);
       // Cancelling the chooser leaves PSP_DEVICE as it was and nothing further happens.
       if (dev != null){PSP_DEVICE = dev;} else {return;}
       
       // Keeps the first two characters, the drive: a chosen "E:\PSP\GAME" becomes "E:", so the
       // install always targets the drive root.
       PSP_DEVICE = PSP_DEVICE.substring(0,2);
       
       if (PSP_DEVICE != null)
       {
           setVisible(false);
           SRC_KERNEL.runInstall(PSP_DEVICE);
        }
    }

    private void button_bActionPerformed(ActionEvent evt) {
       // Ends the program with status 0, without installing anything.
       System.exit(0);
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new Window();
            }
        });
    }

    private JButton button_a;
    private JButton button_b;
    private JLabel lb_background;
    private JLabel lb_note;
}
