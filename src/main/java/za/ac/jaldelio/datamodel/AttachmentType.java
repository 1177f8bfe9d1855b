/*
 * Maps a file name to one of a fixed set of attachment kinds by its last extension, ignoring case,
 * and offers checks for simulation files, images and PDFs built on that mapping. Every check goes
 * through typeOfFile(String), so a name with no dot, or one ending in a dot, falls to UNSUPPORTED.
 * Each constant keeps one canonical extension; for JPEG it is "jpg", though "jpeg" is accepted
 * too.
 */
package za.ac.jaldelio.datamodel;

import java.io.File;

public enum AttachmentType {
    TEXT("txt"), JPEG("jpg"), PNG("png"), GIF("gif"), PDF("pdf"),
    XML("xml"), RSMT("rsmt"), SSIM("ssim"), RSIM("rsim"), BSIM("bsim"), HSIM("hsim"), UNSUPPORTED("unsupported");

    private String extension;

    AttachmentType(String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }

    /**
     * Only the name is used, so the directory part of the path plays no role in the result.
     */
    public static AttachmentType typeOfFile(File targetFile) {
        return typeOfFile(targetFile.getName());
    }

    public static AttachmentType typeOfFile(String targetFile) {
        int extensionStart = targetFile.lastIndexOf(".");
        // Only the text after the last dot counts: "a.tar.pdf" gives "pdf", while "notes" (index
        // -1) and "notes." (dot at the end) both give an empty extension.
        String extension = extensionStart < 0 || extensionStart >= targetFile.length() - 1 ?
                "" : targetFile.substring(extensionStart + 1);
        extension = extension.toLowerCase();

        if (extension.equals("jpg") || extension.equals("jpeg")) {
            return JPEG;
        } else if (extension.equals("png")) {
            return PNG;
        } else if (extension.equals("gif")) {
            return GIF;
        } else if (extension.equals("pdf")) {
            return PDF;
        } else if (extension.equals("txt")) {
            return TEXT;
        } else if (extension.equals("xml")) {
            return XML;
        } else if (extension.equals("rsmt")) {
            return RSMT;
        } else if (extension.equals("ssim")) {
            return SSIM;
        } else if (extension.equals("rsim")) {
            return RSIM;
        } else if (extension.equals("bsim")) {
            return BSIM;
        } else if (extension.equals("hsim")) {
            return HSIM;
        } else {
            return UNSUPPORTED;
        }
    }

    public static boolean isInstrumentSimulation(File targetFile) {
        AttachmentType type = typeOfFile(targetFile);
        // The four simulation kinds; the String overload repeats this same test rather than
        // delegating to this one.
        return type == SSIM || type == RSIM || type == BSIM || type == HSIM;
    }

    public static boolean isInstrumentSimulation(String filePath) {
        AttachmentType type = typeOfFile(filePath);
        return type == SSIM || type == RSIM || type == BSIM || type == HSIM;
    }

    public static boolean isSupportedImage(File targetFile) {
        return isSupportedImage(targetFile.getName());
    }

    public static boolean isSupportedImage(String filePath) {
        AttachmentType type = typeOfFile(filePath);
        return type == JPEG || type == PNG || type == GIF;
    }

    public static boolean isPdf(File targetFile) {
        return isPdf(targetFile.getName());
    }

    public static boolean isPdf(String filePath) {
        AttachmentType type = typeOfFile(filePath);
        return type == PDF;
    }

}
