package dalnetra.menu;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import apps.Psmt;

/**
 * A file chooser for RSMT files, opening in the folder of a window's file.
 */
public class RsmtFileChooser extends JFileChooser {
    public RsmtFileChooser(Psmt psmt) {
        setFileFilter(new FileNameExtensionFilter("RSMT files (*.rsmt)", "rsmt"));
        File file = psmt.getRsmtFile().getFile();
        if (file != null) {
            setCurrentDirectory(file.getAbsoluteFile().getParentFile());
        }
    }
}
