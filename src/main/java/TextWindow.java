/*
 * Read-only window that shows a fixed Spanish readme with release notes and credits once the
 * install finishes. The text is set once in initComponents and placed in a scroll pane that fills
 * the frame; the constructor then sets the title, icon and an 800x600 size centered on screen.
 * Closing this window ends the program.
 */
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class TextWindow extends JFrame {

    private JScrollPane jScrollPane1;
    /**
     * Holds the readme text; wrapped in jScrollPane1 so long lines and the long list can scroll.
     */
    private JTextPane jTextPane1;

    /**
     * initComponents runs first and packs the frame; the setSize after it replaces the packed size
     * with 800x600.
     */
    public TextWindow() {
        initComponents();
        setTitle("INSTALL SUSEFULL - README.TXT");
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/system/window_icon.png")));
        setSize(800,600);
        setLocationRelativeTo(null);
    }

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        jTextPane1 = new JTextPane();

        // As the installer's final window, closing it exits the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        // Not editable, but the text can still be selected and copied.
        jTextPane1.setEditable(false);
        // A monospaced font keeps the dashed separator lines in the text aligned.
        jTextPane1.setFont(new java.awt.Font("Courier New", java.awt.Font.PLAIN, 12)); // NOI18N
        jTextPane1.setForeground(new java.awt.Color(102, 102, 102));
        // The whole readme is one literal whose newlines give its layout; the pane's default
        // content type shows it as plain text.
        jTextPane1.setText("FISHELL 1.0 by nightcoder | www.project-site.example\n\nFishell fue elaborado inicialmente por nightcoder, y es un proyecto de código abierto, usted puede desensamblar, modificar y distribuir el Shell siempre y cuando se mantengan los créditos oficiales que se encuentran en ms0:/PSP/GAME/FISHELL/credits.txt\n\nMejoras respecto a la versión anterior:\n\n[i][i] El 75% del codigo es ahora publico para los usuarios (el otro 25% esta encriptado por seguridad)\n[+][i] Añadido selector de archivos incluido en algunas funciones internas del shell (uso similar al explorador de archivos).\n[+][i] Nueva función MSS (Memory Stick Sender) Permite enviar archivos entre PSPs por medio de las Memory Sticks (por ahora solo archivos).\n[+][i] añadido soporte multi idoma pora ahora se a añadido el frances (se tradujo el 90% del shell por ahora)\n[+][i] Añadido nuevo instalador/actualizador de fishell para PC de fishell (requiere java)\n[-][i] Compatibilidad con el plugin game categorices.\n[-][i] Reconstruido totalmente el reproductor mp3 (inspirado en limewire para pc) (Etapa BETA).\n\n[+] Nuevo sistema de actualización e instalación (ya no se requieren 2 paquetes, se puede instalar o actualizar con uno solo)\n[+] Añadido sistema auto colector de basura (libera cada determinado tiempo la RAM para no sufrir cuelgues en las psps 1000).\n[+] Posibilidad de mostrar la fishbar completa (opcional).\n[+] Habilitada la opción para cerrar sesión desde el menú de salida.\n[+] Añadida posibilidad de instalar plugins desde el explorador de archivos (doble clic en el archivo .prx).\n[+] Añadida opción restablecer sistema en el menú recovery (restablece las cuentas de usuario y la configuración del sistema a default en caso de sufrir algún error constante).\n[+] Añadida función para crear nuevos archivos desde el explorador.\n[+] Añadido panel de configuracion (configuraciones basicas por ahora)\n[+] Posibilidad de quitar el efecto de transparencia en la barra del explorador (acelera un poco la velocidad del shell) (opcional).\n[+] Habilitada la opción para instalar plugins desde el zpmp con el nuevo selector de archivos (permite seleccionar un archivo .prx e instalarlo).\n[+] Nueva opción de cambiar el color de las ventanas con cualquier color RGB (opcional).\n[+] Añadida la posibilidad de activar/desactivar el uso del joystick.\n[+] Añadida compatibilidad con la reproducción de sonidos en formato BGM en el reproductor.\n[+] Añadida posibilidad de cambiar el color del botón principal de la barra de herramientas.\n[+] Añadida posibilidad de cambiar el color de la onda en el escritorio.\n[+] Añadida posibilidad de cambiar el color del fondo del escritorio (Tintado).\n[+] Añadido efecto visual al crear o borrar un acceso directo.\n[+] Nueva formar de activar/desactivar el drive usb haciendo clic en la mini PC de la fishbar.\n[+] Añadido menú popup en los campos de texto con las opciones básicas (copiar, pegar y borrar) (Etapa BETA).\n[+] Añadido efecto wave en la fishbar (opcional).\n[+] Incorporado FUSA GAMPAD (@padmaker)  (Como acceso desde el shell que ya tiene incorporada la aplicación).\n[+] Añadida la app del fish-extractor (Extractor de archivos ZIP y RAR para fishell).\n[+] Añadida función a prueba de fallos para el soporte multilenguaje (Evita el cuelgue de la psp y en cambio retorna el texto \"(unknown)\" en la palabra no identificada).\n\n[-] Cambiada interfaz del gadget del reloj analógico.\n[-] finalizado el sistema de actualización de software (Se actualiza fishell a cualquier versión reciente sin desconfigurar ni borrar tus cuentas)\n[-] Mejoras en el modulo autoboot (soporte para el plugin game categories y corrección de errores menores).\n[-] Cambiado eboot de luaHM  a la versión HM9 (menos tamaño del archivo y funciones mejoradas).\n[-] Comenzado trabajo para el soporte de parches (Etapa BETA).\n[-] Nueva función para crear rangos de selección en el explorador de archivos (Mantener presionado R y luego selecciona el elemento que desea añadir a la selección (sin soltar R)) (Etapa BETA).\n[-] Solucionados algunos problemas al iniciar el umd launcher y el umd dumper con algunos cfw.\n[-] Corregido error al cortar y pegar folders con varios directorios dentro (modo recursivo).\n[-] modificada la forma de mostrar el \"semaforo_plus\" al arrastrar la ventana hacia la derecha.\n[-] Correcciones ortográficas en el lenguaje (Español).\n[-] Modificaciones en el gestor de ventanas (Ahora es mas estable su uso).\n[-] Corregidos errores con los nombres de accesos directos.\n[-] Posibilidad de activar el menú recovery con el botón L (aparte del botón R).\n[-] Cambiadas las funciones de los botones de desplazamiento del scroll en el explorador de archivos.\n[-] Corregidos errores al aplicar fondos.\n[-] Corregido error en la aplicación Zelta Plugin Manager Portable (al abrir 2 veces la aplicación).\n\n\nCréditos:\n\nAutor oficial: NIGHTCODER | www.project-site.example\n\n-------------------------------------------------------\n----------------- Todos los creditos ------------------\n-------------------------------------------------------\n\nnightcoder (www.project-site.example) (autor original de fishell)\nluaworker (Autor del interprete luaDEV)\nbluefox www.psp-forum.example (Principal colaborador)\n\n-------------------------------------------------------\n--------------- Autores del desarrollo ----------------\n-------------------------------------------------------\n\nnightcoder (Codigo y graficos)\n\n-------------------------------------------------------\n---------- Autores de programas incluidos -------------\n-------------------------------------------------------\n\nredtiger & greyowl (Open Nand Dumper)\nsilverfish (Prometeus iso Loader)\npadmaker (Fusa Gamepad)\n\n--------------------------------------------------------\n-------------------- Traducciones ----------------------\n--------------------------------------------------------\n\nbluefox\nnightcoder\nwordsmith\n\n--------------------------------------------------------\n-------------------- Beta testers ----------------------\n--------------------------------------------------------\n\ntester_one\ntester_two\nbluefox\ntester_three\ntester_four\ntester_five\n\n-------------------------------------------------------\n-------- Colaboradores y ayudas ocacionales -----------\n-------------------------------------------------------\n\nhelper_one (Team esp)\nhelper_two (Team mex) \nhelper_three\nhelper_four\ntester_three\n\n---------------------------------------------------------\n\nVisita la web oficial de fishell en www.project-site.example para descargar temas, aplicaciones y otros contenidos\n");
        // Lets selected text be dragged out of the pane.
        jTextPane1.setDragEnabled(true);
        jScrollPane1.setViewportView(jTextPane1);

        // CENTER in the content pane's default BorderLayout makes the scroll pane fill the frame.
        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        pack();
    }
}
