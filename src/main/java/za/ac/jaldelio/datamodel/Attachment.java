package za.ac.jaldelio.datamodel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Attachments attach files to proposal elements, e.g. instrument simulations.
 */
public abstract class Attachment {

    /**
     * The container supplies the proposal and the proposal directory that decide where files go.
     * It is fixed for the lifetime of the Attachment.
     */
    protected final XmlElement attachmentContainer;
    /**
     * When set, this overrides the container's proposal directory. Null means the container's
     * directory is used.
     */
    private File proposalDir;

    public Attachment(XmlElement attachmentContainer) {
        this.attachmentContainer = attachmentContainer;
    }

    /**
     * Copies a file into the attachment directory, creates its helper files, and associates it with this Attachment.
     * <p>
     * If the element doesn't belong to a proposal, only the absolute path of the file is stored. This is known as a "postponed update".
     * <p>
     * The next call to {@link #getAttachmentFile()} or {@link #getHelperFiles()} after a postponed update will trigger a
     * new call to {@link #updateAttachmentFile(File)} to finish the postponed update.
     *
     * @param file The file to include. If the path of the file is relative, it is taken to refer to a file in the proposal directory. If
     *             the path of the file is absolute, the file is copied into the attachment directory (unless an existing reusable
     *             attachment file is found). If the parameter is null, the attachment is cleared.
     * @throws IOException              If the file cannot be copied or its helper files cannot be created.
     * @throws IllegalArgumentException If the file may not be attached, or if it isn't located in the attachment or helper file directory.
     * @see #helperFile(File, int)
     * @see #helperFileCount()
     */
    public final void updateAttachmentFile(File file) throws IOException, IllegalArgumentException {
        if (attachmentContainer.proposal() == null) {
            // Without a proposal only the absolute path is stored, so that the update is postponed
            updateDataModel(file != null ? file.getAbsolutePath() : null);
            return;
        }
        // Nothing to do if the file hasn't changed
        File oldAttachmentFile = getFileForDataModelPath(getAttachmentFilePathFromDataModel());
        // A change means going from a file to null, or to a file that differs from the current
        // one. Null to null is no change. The comparison uses File.equals, which compares paths,
        // so "Included/a.pdf" and "/p/Included/a.pdf" count as different. The stored path is
        // compared even if its file has vanished.
        boolean attachmentFileChanged = (file != null || oldAttachmentFile != null) && (file == null || !file.equals(oldAttachmentFile));
        if (!attachmentFileChanged) {
            return;
        }

        // Make sure the attachment may be changed
        checkAllowed(file);

        // Reuse an equivalent existing attachment file, if there is one
        File existingAttachmentFile = existingReusableAttachmentFile(file);
        File newAttachmentFile;

        // If the file is to be included from an external path, copy it into the local attachment directory
        if (file != null && file.isAbsolute()) {
            // A reused file skips both the copy and helper creation. Any missing helpers are
            // recreated later by getHelperFiles().
            if (existingAttachmentFile != null) {
                newAttachmentFile = existingAttachmentFile;
            } else {
                IProposal targetProposal = attachmentContainer.proposal();
                // Copy the file into the attachment directory
                newAttachmentFile = attachmentFile(getAttachmentDir(targetProposal), AttachmentType.typeOfFile(file));
                // The copy and the helper files are made before the data model is touched. A
                // failure here therefore leaves the stored path unchanged, although a partly
                // copied file may remain until cleanUp().
                copy(file, newAttachmentFile);
                // Generate the helper files
                createHelperFiles(newAttachmentFile);
            }
        }

        // If relative or null then refer to the file directly
        else {
            // Relative and null files are passed through unchanged. Null clears the stored path.
            newAttachmentFile = file;
        }

        // A path is only produced for files directly inside the Included or Auxiliary directory.
        // Anything else throws IllegalArgumentException.
        updateDataModel(getPathForDataModel(newAttachmentFile));
    }

    /**
     * Finishes a postponed update by importing the file whose absolute path is stored in the data model.
     *
     * @see #updateAttachmentFile(File)
     */
    public void postponedUpdate() throws IOException {
        // Only call this while a path is stored, because new File(null) throws
        // NullPointerException.
        File attachmentFile = new File(getAttachmentFilePathFromDataModel());

        // Clear the stored path, so that the file is imported again
        updateDataModel(null);
        // Clearing first makes the change check see no current file, so the import is not skipped
        // as unchanged. It also stops getAttachmentFile() from starting another postponed update.
        // If the container still has no proposal, the absolute path is just stored again.
        updateAttachmentFile(attachmentFile);
    }

    /**
     * Deletes all local files that were attached through this Attachment, and updates the data model to no longer associate any files to this
     * Attachment.
     */
    public void deleteAttachedFiles() throws IOException {
        // The file is resolved before clearing, because updateAttachmentFile(null) removes the
        // stored path it depends on.
        File attachmentFile = getFileForDataModelPath(getAttachmentFilePathFromDataModel());
        deleteAttachedFiles(attachmentFile);
        updateAttachmentFile(null);
    }

    /**
     * @return The element this Attachment belongs to.
     */
    public final XmlElement getAttachmentContainer() {
        return attachmentContainer;
    }

    /**
     * Determines the filename of an attachment file, given the type of the file. This method only calculates a name for the file, without
     * creating it.
     *
     * @param attachmentDir Directory for files that are included in a proposal submission.
     * @param type          The type of the file to be attached.
     * @see #helperFile(File, int)
     */
    public abstract File attachmentFile(File attachmentDir, AttachmentType type);

    /**
     * Like {@link #attachmentFile(File, AttachmentType)} calculates the filename of a helper file. This method takes the attachment file and
     * the sequence number of a helper file, so this must be called multiple times to find all helper files.
     *
     * @param attachmentFile   The attachment file this is a helper file for.
     * @param helperFileNumber A number between 1 and the helper file count.
     * @see #attachmentFile(File, AttachmentType)
     * @see #helperFileCount()
     */
    public final File helperFile(File attachmentFile, int helperFileNumber) throws IOException {
        // With no attachment there is no helper file, so the result is null rather than an
        // exception.
        if (attachmentFile == null) {
            return null;
        }
        IProposal targetProposal = attachmentContainer.proposal();
        // Example: for a.pdf with a helper count of 1, the name is a.pdf.aux. With a count of 3,
        // number 2 gives a.pdf.2.aux.
        String counterDecorator = helperFileCount() > 1 ? "." + helperFileNumber : "";
        // Requires the container to belong to a proposal. getHelperDir() may create the Auxiliary
        // directory as a side effect.
        return new File(getHelperDir(targetProposal), attachmentFile.getName() + counterDecorator + ".aux");
    }

    /**
     * @return The number of helper files this Attachment generates for each attachment file.
     * @see #helperFile(File, int)
     */
    public abstract int helperFileCount();

    /**
     * Creates the helper files for the given attachment file. The details of the generated files depend on the Attachment implementation and
     * its attachment type.
     * <p>
     * When a file is attached, this function is called before the data model is updated. That means, that in case of errors, it can simply
     * throw an exception.
     * <p>
     * The helper files can be found with {@link #helperFile(File, int)}.
     *
     * @param attachmentFile A file this Attachment can handle.
     * @see #helperFileCount()
     */
    public abstract void createHelperFiles(File attachmentFile) throws IOException;

    /**
     * Deletes the files that are attached to the attachment.
     */
    public abstract void deleteAttachedFiles(File attachmentFile);

    /**
     * Checks whether the attachment may currently be changed to the given file.
     *
     * @param targetFile The file the attachment should be changed to. Can be null if the Attachment should be cleared.
     * @throws IllegalArgumentException If the file doesn't satisfy the required constraints.
     */
    public abstract void checkAllowed(File targetFile) throws IllegalArgumentException;

    /**
     * Some file types are cheaper to handle if the same file should only be added once. So if an identical attachment already exists, then that
     * file is returned and can be reused, instead of making a new copy.
     * <p>
     * If the Attachment type prefers to always copy a file, then this method can return null. The default implementation returns null.
     *
     * @param importedAttachmentFile The file to search for.
     * @return An existing File that is equivalent to the importedAttachmentFile, or null if no such file could be found.
     */
    public File existingReusableAttachmentFile(File importedAttachmentFile) {
        return null;    // By default files are never reused
    }

    /**
     * Returns the attachment directory, creating it if necessary.
     *
     * @return The directory for files that are to be included in a proposal submission.
     */
    public static File getAttachmentDir(IProposal proposal) throws IOException {
        // Requires a non-null proposal. Returns null while the proposal has no directory, so
        // callers must allow for that.
        File proposalDirectory = proposal.proposalDirectory();
        // Stored data model paths begin with this name (see getPathForDataModel), so renaming it
        // breaks existing references.
        File attachmentDirectory = proposalDirectory != null ? new File(proposalDirectory, "Included") : null;
        if (attachmentDirectory != null && !attachmentDirectory.exists()) {
            boolean createdAttachmentDirectory = attachmentDirectory.mkdirs();
            if (!createdAttachmentDirectory) {
                throw new IOException("Couldn't create attachment directory: " + attachmentDirectory.getAbsolutePath());
            }
        }
        return attachmentDirectory;
    }

    /**
     * Returns the helper file directory, creating it if necessary.
     *
     * @return The directory for helper files.
     */
    public static File getHelperDir(IProposal proposal) throws IOException {
        File proposalDirectory = proposal.proposalDirectory();
        // Stored helper paths begin with this name, in the same way as Included.
        File helperDirectory = proposalDirectory != null ? new File(proposalDirectory, "Auxiliary") : null;
        if (helperDirectory != null && !helperDirectory.exists()) {
            boolean createdHelperDirectory = helperDirectory.mkdirs();
            if (!createdHelperDirectory) {
                throw new IOException("Couldn't create directory for helper files: " + helperDirectory.getAbsolutePath());
            }
        }
        return helperDirectory;
    }

    /**
     * Deletes all files in the attachment and helper file directories that aren't used by any element of the proposal. Files which have been
     * copied into these directories but not yet been associated with an element are deleted as well.
     */
    public static void cleanUp(IProposal proposal) throws IOException {
        // listFiles() is null for a missing or unreadable directory, and the directory itself is
        // null without a proposal directory. Either case throws NullPointerException, so a
        // proposal directory is required.
        List<File> attachmentFiles = Arrays.asList(getAttachmentDir(proposal).listFiles());
        List<File> helperFiles = Arrays.asList(getHelperDir(proposal).listFiles());
        List<File> attachmentFilesInUse = new ArrayList<>();
        List<File> helperFilesInUse = new ArrayList<>();
        // First see which files are actually in use by comparing them with the attachment files
        for (Iterator<XmlElement> i = proposal.descendants(true); i.hasNext(); ) {
            XmlElement descendant = i.next();
            if (!(descendant instanceof AttachmentContainer)) {
                continue;
            }
            AttachmentContainer container = (AttachmentContainer) descendant;
            // getAttachmentFile() may run postponed updates, and it throws FileNotFoundException
            // for a vanished file. That aborts the whole clean-up before anything is deleted.
            if (container.getAttachment() == null || container.getAttachment().getAttachmentFile() == null) {
                continue;
            }

            File attachmentFile = container.getAttachment().getAttachmentFile();
            attachmentFilesInUse.add(attachmentFile);
            for (File helperFile : helperFiles) {
                // This is a prefix match. Attachment a.pdf keeps a.pdf.aux and a.pdf.1.aux, as
                // well as any other helper whose name begins with a.pdf.
                if (helperFile.getName().startsWith(attachmentFile.getName())) {
                    helperFilesInUse.add(helperFile);
                }
            }
        }
        // Now delete all unused attachment and helper files
        for (File attachmentFile : attachmentFiles) {
            // The match uses File.equals on paths, so a file in use only survives if
            // getAttachmentFile() yields the same path as listFiles(). Subdirectories are never
            // deleted.
            if (attachmentFile.isFile() && !attachmentFilesInUse.contains(attachmentFile)) {
                attachmentFile.delete();
            }
        }
        for (File helperFile : helperFiles) {
            if (helperFile.isFile() && !helperFilesInUse.contains(helperFile)) {
                helperFile.delete();
            }
        }
    }

    /**
     * @return The attachment file (if any) or <code>null</code> if no file has been attached to this Attachment.
     * @throws FileNotFoundException If the Attachment references a local file that has since been deleted. The reference is removed.
     * @throws IOException           If the Attachment was updated with a postponed file update, and the update fails.
     * @see #getHelperFiles()
     */
    public final File getAttachmentFile() throws IOException {
        // Any pending import is finished first, so the path is resolved after the copy where a
        // proposal exists.
        if (isUpdatePostponed()) {
            postponedUpdate();
        }
        File attachmentFile = getFileForDataModelPath(getAttachmentFilePathFromDataModel());
        // The dangling reference is cleared before throwing, so the next call returns null instead
        // of failing again.
        if (attachmentFile != null && !attachmentFile.exists()) {
            updateDataModel(null);
            throw new FileNotFoundException("Removed missing attachment file");
        }
        return attachmentFile;
    }

    /**
     * @return Any helper files (depending on the Attachment) or an empty list if no file has been attached to this Attachment.
     * @see #getAttachmentFile()
     */
    public final List<File> getHelperFiles() throws IOException {
        if (isUpdatePostponed()) {
            postponedUpdate();
        }
        File attachmentFile = getAttachmentFile();
        List<File> helperFiles = new ArrayList<>();
        if (attachmentFile == null) {
            return helperFiles;
        }

        // Create any missing helper files if necessary, and store their path in the helperFiles list
        helperFiles = existingHelperFiles(attachmentFile);
        // Counting stops at the first missing number, so a gap also triggers createHelperFiles().
        if (helperFiles.size() < helperFileCount()) {
            createHelperFiles(attachmentFile);
        }
        // The files are listed again so the result reflects what createHelperFiles() actually
        // produced.
        helperFiles = existingHelperFiles(attachmentFile);
        return Collections.unmodifiableList(helperFiles);
    }

    private List<File> existingHelperFiles(File attachmentFile) {
        File previousHelperFile = null;
        int helperCounter = 1;
        List<File> helperFiles = new ArrayList<>();
        try {
            while (true) {
                File helperFile = helperFile(attachmentFile, helperCounter);
                // The loop stops past the count, at the first missing file, or when a name
                // repeats. With a count of 1, every number yields the same name.
                if (helperCounter > helperFileCount() || !helperFile.exists() || helperFile.equals(previousHelperFile)) {
                    break;
                }
                helperFiles.add(helperFile);
                previousHelperFile = helperFile;
                helperCounter++;
            }
        } catch (IOException e) {
            // Any IOException, such as an Auxiliary directory that cannot be created, is reported
            // as no helper files.
            return new ArrayList<>();
        }
        return Collections.unmodifiableList(helperFiles);
    }

    /**
     * @return All files that are currently attached to this Attachment.
     * @see #getAttachmentFile()
     * @see #getHelperFiles()
     */
    public final List<File> getAttachedFiles() throws IOException {
        if (isUpdatePostponed()) {
            postponedUpdate();
        }
        List<File> attachedFiles = new ArrayList<>();
        // This is null when nothing is attached, so callers must allow a null first element.
        attachedFiles.add(getAttachmentFile());
        attachedFiles.addAll(getHelperFiles());
        return Collections.unmodifiableList(attachedFiles);
    }

    private boolean isUpdatePostponed() {
        String databaseFilepath = getAttachmentFilePathFromDataModel();
        // An absolute stored path marks a pending import. A relative path marks a completed
        // attachment.
        return databaseFilepath != null && new File(databaseFilepath).isAbsolute();
    }

    /**
     * @return The current path to the attachment located in the proposal directory, or null if no such file has been set for this Attachment. If
     * the path is absolute, then the update is postponed.
     * <p>
     * The specific field is up to the Attachment and must be implemented in subclasses.
     * @see #isUpdatePostponed()
     * @see #updateAttachmentFile(File)
     * @see #getPathForDataModel(File)
     */
    public abstract String getAttachmentFilePathFromDataModel();

    /**
     * Updates an attachment file.
     *
     * @param attachmentFilePath Either null, for no file or a relative path to a file, or an absolute path in which case the update is only
     *                           postponed for later.
     * @see #updateAttachmentFile(File)
     */
    protected abstract void updateDataModel(String attachmentFilePath);

    /**
     * @param dataModelPath The relative or absolute path of a file, or null.
     * @return The absolute path of the file, or null.
     */
    private File getFileForDataModelPath(String dataModelPath) {
        if (dataModelPath == null) {
            return null;
        }

        File dataModelFile = new File(dataModelPath);
        // Absolute paths are pending imports that point outside the proposal, so they are returned
        // as they are.
        if (dataModelFile.isAbsolute()) {
            return dataModelFile;
        }

        // If the file path is relative, connect it to the proposal directory
        return new File(getProposalDirectory(), dataModelPath);
    }

    protected final File getProposalDirectory() {
        // An explicitly set directory takes precedence over the container's.
        return proposalDir == null ? attachmentContainer.proposalDirectory() : proposalDir;
    }

    public void setProposalDir(File proposalDir){
        this.proposalDir = proposalDir;
    }

    /**
     * Attachments are referenced by their path relative to the proposal directory.
     *
     * @param targetFile An attachment or helper file.
     * @return A String representation for the data model field, or null if the file is null.
     * @throws IllegalArgumentException If the file isn't located in the attachment or helper file directory.
     */
    protected final String getPathForDataModel(File targetFile) throws IOException {
        if (targetFile == null) {
            return null;
        }
        // The file is made absolute so the parent comparison works. A relative path resolves
        // against the proposal directory.
        if (!targetFile.isAbsolute()) {
            targetFile = new File(getProposalDirectory(), targetFile.getPath());
        }
        targetFile = targetFile.getAbsoluteFile();
        String errorMessage = "File not located in attachment or helper file directory: " + targetFile.getAbsolutePath();

        IProposal proposal = attachmentContainer.proposal();
        File fileDirectory = targetFile.getParentFile();
        if (fileDirectory == null) {
            throw new IllegalArgumentException(errorMessage);
        }

        File attachmentDirectory = getAttachmentDir(proposal);
        File helperDirectory = getHelperDir(proposal);
        // Example: /p/Included/a.pdf is stored as Included/a.pdf. The separator is always '/',
        // whatever the platform.
        if (fileDirectory.equals(attachmentDirectory)) {
            return attachmentDirectory.getName() + "/" + targetFile.getName();
        }
        else if (fileDirectory.equals(helperDirectory)) {
            return helperDirectory.getName() + "/" + targetFile.getName();
        }
        else {
            // Only files in one of the two directories may be referenced
            throw new IllegalArgumentException(errorMessage);
        }
    }

    private void copy(File source, File target) throws IOException {
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        // try-with-resources closes both streams even if a read or write fails. A partly written
        // target then remains.
        try (FileInputStream input = new FileInputStream(source);
             FileOutputStream output = new FileOutputStream(target)) {
            while (true) {
                // read may return fewer bytes than requested, so only readBytes bytes are written.
                // -1 marks the end of the stream.
                int readBytes = input.read(buffer, 0, bufferSize);
                if (readBytes == -1) {
                    return;
                }
                output.write(buffer, 0, readBytes);
            }
        }
    }

    /**
     * @return <code>true</code> if the other Attachment is functionally equivalent to this Attachment and <code>false</code>
     * otherwise.
     */
    public boolean isEquivalentTo(Attachment other) {
        // Different subclasses are never equivalent, even for the same file. A null other throws
        // NullPointerException.
        if (!this.getClass().equals(other.getClass())) {
            return false;
        }
        try {
            File file1 = this.getAttachmentFile();
            File file2 = other.getAttachmentFile();
            // Two empty attachments are not equivalent, and an I/O failure also counts as not
            // equivalent.
            return file1 != null && file1.equals(file2);
        } catch (IOException e) {
            return false;
        }
    }

}
