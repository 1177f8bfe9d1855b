package za.ac.jaldelio.pipt.manager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.dom4j.Element;

import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.MissingAuthenticationException;
import za.ac.jaldelio.pipt.common.ServerRequest;
import za.ac.jaldelio.pipt.common.UserAuthentication;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.PartnerName;

/**This class asks the web service about the names of the SALT partners
 * and their institutes, and stores them in a local file.
 *
 */
public class DatabaseInformation {

	/** Line separator. Used when partner lists are stored in files */
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");

	/** Size of the buffer when transferring the content of a partner information file from the
	 * web service to the local disk.*/
	private static final int BUFFER_SIZE = 1024;

	/** Instance of this class. */
	private static DatabaseInformation databaseInformation = null;

	/** Array that holds the names of the SALT partners that can be accessed in an iteration */
	private PartnerName[] partners;

	/** Hash table that maps a partner name to an array of Strings, which hold the names of the
	 * partner's institutes. */
	private Map<String, String[]> institutesMap;

	/** Local database that provides access to the persistence storage. */
	private LocalDataStorage localDataStorage = LocalDataStorage.getInstance();

	/** Getter that implements the singleton template.*/
	public static DatabaseInformation getInstance() {
		// Lazily created on the first call.
		if (databaseInformation == null) {
			databaseInformation = new DatabaseInformation();
		}

		return databaseInformation;
	}

	/** Private constructor. No instance can be created. */
	private DatabaseInformation() {
	}

	/**
	 * @return Returns an array of partner names for which entries exists.
	 * If no partners information exist on
	 * disk, the user can choose to have them downloaded.
	 */
	public PartnerName[] partners() {
		// An empty array also triggers a re-read, so a cancelled or failed download is offered
		// again on the next call.
		if (partners == null || partners.length == 0) {
			readPartnersFile();
		}

		return partners;
	}

	/**
	 * @param partner The partner for which the institutes are required.
	 * @return Returns an array of Strings containing the names of the
	 * institutes of that SALT partner. If the partner doesn't exists,
	 * or no information exist for this partner, an empty array is returned.
	 */
	public String[] institutes(String partner) {
		if (institutesMap == null) {
			readPartnersFile();
		}

		// Unknown partners give a new empty array rather than null.
		return institutesMap != null && institutesMap.containsKey(partner) ? institutesMap.get(partner) : new String[0];
	}

	/**
	 * Reads the partners and their institutes from the File that holds the information about the SALT Partners.
	 */
	private void readPartnersFile() {
		BufferedReader reader = null;
		try {
			InputStream in = getPartnersInputStream();
			// File format: a partner name line, then one line per institute, then an empty line
			// before the next partner.
			Reader inReader = new InputStreamReader(in, "UTF-8");
			reader = new BufferedReader(inReader);

			String line = reader.readLine();
			List<PartnerName> partnerList = new ArrayList<PartnerName>();
			institutesMap = new HashMap<String, String[]>();

			while (line != null) {
				// A partner line with exactly this spelling is replaced by the enum's own value so
				// that fromValue accepts it.
				if (line.equals("Carnegie Mellon Univesity")) {
					line = PartnerName.CARNEGIE_MELLON_UNIVERSITY.toString();
				}
				String partner = line;

				partnerList.add(PartnerName.fromValue(line));
				List<String> institutes = new ArrayList<String>();

				line = reader.readLine();
				// An empty line or the end of file ends the institute list of the current partner.
				while (line != null && !line.equals("")) {
					institutes.add(line);

					line = reader.readLine();
				}

				institutesMap.put(partner, institutes.toArray(new String[institutes.size()]));

				line = reader.readLine();
			}

			partners = partnerList.toArray(new PartnerName[partnerList.size()]);

			reader.close();
		} catch (Exception re) {
			ThrowableHandler.display(re);
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ioe) {
					// ignored, the original error has been reported
				}
			}
			// After a failure the partner list is empty, so partners() tries reading again.
			partners = new PartnerName[0];
		}		
	}

	/**
	 * Updates the information about the SALT partners on disk.
	 * @throws Exception If information from the webservice couldn't
	 * be obtained.
	 */
	public void updateAll() throws Exception {
		updatePartnerInformation();
	}

	/**
	 * Updates the information about the SALT partners on disk.
	 * @throws Exception If information from the webservice couldn't
	 * be obtained.
	 */
	public void updatePartnerInformation() throws Exception {
		ServerRequest request = new ManagerServerRequest("Update Partner Information", "getInstitutes");
		UserAuthentication authentication = DefaultAuthentication.getInstance();
		request.setAuthentication(authentication);
		Element partners = null;
		try {
			// Without authentication the method returns without writing, leaving any existing
			// partners file unchanged.
			partners = request.request();
		} catch (MissingAuthenticationException mae) {
			// no authentication available
			return;
		}

		StringBuilder institutesInfo = new StringBuilder();

        for (Object o : partners.elements()) {
			Element partner = (Element) o;
			institutesInfo.append(partner.attributeValue("name")).append(LINE_SEPARATOR);
            for (Object oo : partner.elements()) {
				Element institute = (Element)oo;
				String name = institute.attributeValue("name");
				String department = institute.attributeValue("department");
				institutesInfo.append(name);
				// A missing or empty department still gets " ()", so every institute line ends in
				// parentheses.
				if (department == null || department.equals("")) {
					institutesInfo.append(" ()");
				} else {
					institutesInfo.append(" (").append(department).append(")");
				}
				institutesInfo.append(LINE_SEPARATOR);
			}
			// The empty line separates partners, as readPartnersFile expects.
			institutesInfo.append(LINE_SEPARATOR);
		}

		LocalDataStorage.getInstance();
		File file = LocalDataStorage.getPartnerInfoFile();
		FileOutputStream fileOutput = new FileOutputStream(file);
		ByteArrayInputStream byteInput = new ByteArrayInputStream(institutesInfo.toString().getBytes("UTF-8"));
		try {

		int nextBlock = -1;
		byte [] buffer = new byte[BUFFER_SIZE];

		// Copies the UTF-8 bytes in blocks of BUFFER_SIZE; read returns -1 once all bytes are
		// used.
		do {
			nextBlock = byteInput.read(buffer);

			if (nextBlock != -1)
				fileOutput.write(buffer, 0, nextBlock);

		} while (nextBlock != -1);

		} finally {
			fileOutput.close();
		}
		byteInput.close();

        // The new file is read back at once, so the in-memory lists match the file on disk.
        readPartnersFile();
	}
    
    /** Returns an input stream that was read from the Partners file */
    private InputStream getPartnersInputStream() throws IOException {               
        LocalDataStorage local = localDataStorage;
        File partnersFile = local.getPartnerInfoFile();

        if (!partnersFile.exists()) {
            JLabel message = new JLabel("<html>There exists no SALT Partners information " +
                    "on your disk.<br>It will be downloaded now.</html>");
            int result = ManagerOptionPane.showConfirmDialog(message,
                    "Missing Partner Information",
                             JOptionPane.OK_CANCEL_OPTION,
                             JOptionPane.WARNING_MESSAGE,
                             null);
            if (result != JOptionPane.OK_OPTION) {
                // Cancelling gives an empty stream, which yields no partners rather than an error.
                return new ByteArrayInputStream(new byte[0]);
            }
            
			boolean fail = false;
            try {
                // The download runs on a separate instance; this instance reads the file once it
                // has been written.
                DatabaseInformation dbInfo = new DatabaseInformation();
                dbInfo.updatePartnerInformation(); // downloads the information and writes it to the partners file
            } catch (Exception re) {
				ThrowableHandler.display(re);
				fail = true;
			}
			if (fail || !partnersFile.exists()) {
				return new ByteArrayInputStream(new byte[0]);
			}
        }
        
        // This is only reported; opening the stream is still attempted and will throw if it isn't
        // a readable file.
        if (!partnersFile.isFile()) {
            ThrowableHandler.display(new IOException(partnersFile.getPath() + " exists but is no file."));
        }

        return new FileInputStream(partnersFile);
    }
	
}
