package za.ac.jaldelio.proposal;

import java.io.File;
import java.io.IOException;

import za.ac.jaldelio.datamodel.Attachment;
import za.ac.jaldelio.datamodel.AttachmentType;
import za.ac.jaldelio.datamodel.XmlElement;

/**
 * Attachment for Instrument Simulations.
 * No helper files, and so no file format conversion - just checks the
 * file format, and makes the file name unique.
 */
public class SimulationFileAttachment extends Attachment{
	/**
	 * Constructor.
	 * 
	 * @param attachmentContainer Container of the file attachment (an instrument simulation of either generation of
	 *        the data model).
	 */
	public SimulationFileAttachment(XmlElement attachmentContainer) {
		super(attachmentContainer);
	}
	
	@Override
	public File attachmentFile(File attachmentDir, AttachmentType attachmentType) {
		File file;
		// Millisecond timestamp, retried until the name is free, as for the other attachments.
		do {
			file = new File(attachmentDir,
					"InstrumentSimulation_" + System.currentTimeMillis() + "." +
					attachmentType.getExtension()
			);
		} while (file.exists());
		return file;
	}

	/* (non-Javadoc)
	 * @see za.ac.jaldelio.datamodel.Attachment#createHelperFiles(java.io.File)
	 */
	@Override
	public void createHelperFiles(File attachmentFile) throws IOException {
		// No helper files
	}

	/* (non-Javadoc)
	 * @see za.ac.jaldelio.datamodel.Attachment#helperFileCount()
	 */
	@Override
	public int helperFileCount() {
		// Zero, because createHelperFiles writes nothing.
		return 0;
	}

	/* (non-Javadoc)
	 * @see za.ac.jaldelio.datamodel.Attachment#deleteAttachedFiles(java.io.File)
	 */
	@Override
	public void deleteAttachedFiles(File attachmentFile) {
		// Only the main file exists to delete. Null is ignored.
		if (attachmentFile!=null)
			attachmentFile.delete();
	}

	/* (non-Javadoc)
	 * @see za.ac.jaldelio.datamodel.Attachment#checkAllowed(java.io.File)
	 */
	@Override
	public void checkAllowed(File attachmentFile) throws IllegalArgumentException {
		// A null file passes. Otherwise AttachmentType decides whether the file is an instrument
		// simulation.
		if(attachmentFile!= null && !AttachmentType.isInstrumentSimulation(attachmentFile)){
			throw new IllegalArgumentException("Illegal file format.");
		}
	}

	/* (non-Javadoc)
	 * @see za.ac.jaldelio.datamodel.Attachment#getAttachmentFilePathFromDataModel()
	 */
	@Override
	public String getAttachmentFilePathFromDataModel() {
		return (String) attachmentContainer.getProperty("Path");
	}

	/* (non-Javadoc)
	 * @see za.ac.jaldelio.datamodel.Attachment#updateDataModel(java.lang.String)
	 */
	@Override
	protected void updateDataModel(String path) {
		attachmentContainer.setProperty("Path", path);
	}
}
