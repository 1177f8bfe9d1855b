/*
 * Supplies partner names and each partner's institutes from a local text file, and downloads that
 * file from the server when it is missing or on request. partners() and institutes() load the file
 * lazily through readPartnersFile, which caches an array of partners and a map from partner name
 * to institutes. getPartnersInputStream asks the user before downloading a missing file.
 * updatePartnerInformation fetches the partner list as JSON, writes it in the same line format
 * that readPartnersFile parses, and then reloads the cache. updateAll also refreshes the
 * instrument detail data.
 */
package za.ac.jaldelio.pipt.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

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

import org.apache.hc.client5.http.classic.methods.HttpGet;

import za.ac.jaldelio.datamodel.NirArcDetails;
import za.ac.jaldelio.datamodel.NirFlatDetails;
import za.ac.jaldelio.datamodel.RssArcDetails;
import za.ac.jaldelio.datamodel.RssFlatDetails;
import za.ac.jaldelio.datamodel.ThrowableHandler;
import za.ac.jaldelio.pipt.common.ApiRequest;
import za.ac.jaldelio.pipt.manager.gui.ManagerOptionPane;
import za.ac.jaldelio.proposal.datamodel.RssRingDetails;
import za.ac.jaldelio.proposal.datamodel.xml.generated.Partner;

/**
 * A class providing information about the available options for filling the informational elements
 * (like the SALT partners) in a proposal. It reads the information from a file, and
 * downloads/updates this file on demand.
 *
 */
public class DatabaseInformation {
    /**
     * Separates lines in the written file; BufferedReader.readLine accepts any of the usual line
     * endings when the file is read back.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static final int BUFFER_SIZE = 1024;
    private static DatabaseInformation databaseInformation;

    private Partner[] partners;
    private Map<String, String[]> institutesMap;
    private LocalDataStorage localDataStorage = LocalDataStorage.getInstance();


    /**
     * Lazily created single instance that holds the cached partner data.
     */
    public static DatabaseInformation getInstance() {
        if (databaseInformation == null) {
            databaseInformation = new DatabaseInformation();
        }
        return databaseInformation;
    }

    private DatabaseInformation() {
    }

    /**
     * Returns the SALT partners.
     *
     * @return The SALT partners.
     */
    public Partner[] partners() {
        // An empty array also triggers a reread, so after a failed or declined load each call
        // tries again, which can show the download prompt again.
        if ((partners == null) || (partners.length == 0)) {
            readPartnersFile();
        }
        return partners;
    }

    /**
     * Returns the SALT partner's institutes.
     *
     * @param partner The SALT partner for which the institutes are to be returned.
     *
     * @return The SALT partner's institutes.
     */
    public String[] institutes(String partner) {
        // Only a null map triggers a read. After a failed read the map is non-null, possibly
        // partly filled, so this method does not retry.
        if (institutesMap == null) {
            readPartnersFile();
        }
        // An unknown partner name yields an empty array rather than null.
        return institutesMap.containsKey(partner) ? institutesMap.get(partner) : new String[0];
    }

    private void readPartnersFile() {
        // File format: a partner name line, then institute lines up to a blank line or the end of
        // the file. For example, a partner line, the line "X (Y)", a blank line and a second
        // partner line give two partners: the first maps to {"X (Y)"} and the second to an empty
        // array.
        try (InputStream partnersInputStream = getPartnersInputStream();
             Reader streamReader = new InputStreamReader(partnersInputStream, "UTF-8");
             BufferedReader reader = new BufferedReader(streamReader)) {
            List<Partner> partnerList = new ArrayList<>();
            // The map is replaced before parsing, so a failure midway leaves it holding the
            // entries read so far.
            institutesMap = new HashMap<>();
            for (String partner = reader.readLine(); partner != null; partner = reader.readLine()) {
                // This exact string is replaced with the constant's string form before the lookup,
                // and that form is also the key used in institutesMap.
                if (partner.equals("Carnegie Mellon Univesity")) {
                    partner = Partner.CARNEGIE_MELLON_UNIVERSITY.toString();
                }
                partnerList.add(Partner.fromValue(partner));
                List<String> institutes = new ArrayList<>();
                for (String institute = reader.readLine(); (institute != null) && (!institute.equals("")); institute =
                        reader.readLine()) {
                    institutes.add(institute);
                }
                // Keys are the partner name strings from the file, which is what
                // institutes(String) looks up.
                institutesMap.put(partner, institutes.toArray(new String[institutes.size()]));
            }
            partners = partnerList.toArray(new Partner[partnerList.size()]);
            reader.close();
        }
        catch (Exception exception) {
            // Any exception while opening or parsing is displayed and leaves an empty partner
            // array.
            ThrowableHandler.display(exception);
            partners = new Partner[0];
            if (institutesMap == null) {
                institutesMap = new HashMap<>();
            }
        }
    }

    /**
     * Downloads and saves partner information from the server, and updates the instrument details.
     *
     * @param onlyUnauthenticated Whether the partner information is skipped and only the instrument
     *                            details are updated.
     *
     * @throws Exception If the update failed.
     */
    public void updateAll(boolean onlyUnauthenticated) throws Exception {
        // If the partner download throws, the instrument detail updates below are skipped as well.
        if (!onlyUnauthenticated) {
            updatePartnerInformation();
        }
        RssArcDetails.update();
        RssFlatDetails.update();
        RssRingDetails.update();
        NirArcDetails.update();
        NirFlatDetails.update();
    }

    /**
     * Downloads and saves partner information from the server.
     *
     * @throws Exception If the update failed.
     */
    public void updatePartnerInformation() throws Exception {
        String url = PIPTManager.getInstance().getServer().getURL() + "/pipt/partners";

        HttpGet request = new HttpGet(url);

        String content = ApiRequest.make_request(request, true);

        ObjectMapper objectMapper = new ObjectMapper();

        TypeFactory typeFactory = objectMapper.getTypeFactory();
        // The reply must be a JSON array of partner objects, each with a name and a list of
        // institutes that have a name and a department.
        List<JsonPartner> partners = objectMapper.readValue(content,
                typeFactory.constructCollectionType(List.class, JsonPartner.class));

        StringBuilder institutesInfo = new StringBuilder();
        for (JsonPartner partner : partners) {
            institutesInfo.append(partner.getName()).append(LINE_SEPARATOR);
            for (JsonInstitute institute : partner.getInstitutes()) {
                String name = institute.getName();
                String department = institute.getDepartment();
                institutesInfo.append(name);
                // A missing or empty department still writes empty parentheses, so name N with
                // department D gives "N (D)" and without one gives "N ()".
                if ((department != null) && !department.isEmpty()) {
                    institutesInfo.append(" (").append(department).append(")");
                }
                else {
                    institutesInfo.append(" ()");
                }
                institutesInfo.append(LINE_SEPARATOR);
            }
            // The blank line ends the partner's block, which is how readPartnersFile finds where
            // its institutes stop.
            institutesInfo.append(LINE_SEPARATOR);
        }

        File file = LocalDataStorage.getInstance().getPartnerInfoFile();
        FileOutputStream outputStream = new FileOutputStream(file);
        ByteArrayInputStream institutesInfoStream =
                new ByteArrayInputStream(institutesInfo.toString().getBytes("UTF-8"));
        // Copies the UTF-8 bytes to the file in 1024-byte chunks, and the finally block closes the
        // output stream even if a write fails.
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            while (true) {
                int readBytes = institutesInfoStream.read(buffer);
                if (readBytes == -1) {
                    break;
                }
                outputStream.write(buffer, 0, readBytes);
            }
        }
        finally {
            outputStream.close();
        }
        institutesInfoStream.close();
        // Reloads this instance's cache from the file just written.
        readPartnersFile();
    }

    private InputStream getPartnersInputStream() throws IOException {
        File partnersFile = localDataStorage.getPartnerInfoFile();
        // When the file is missing the user is asked first. Declining, a failed download, or a
        // file that still doesn't exist afterwards all yield an empty stream, which
        // readPartnersFile parses to no partners.
        if (!partnersFile.exists()) {
            JLabel messageLabel =
                    new JLabel("<html>There exists no SALT Partners information on your disk.<br>"
                            + "It will be downloaded now.</html>");
            int result = ManagerOptionPane.showConfirmDialog(messageLabel,
                    "Missing Partner Information", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null);
            if (result != JOptionPane.OK_OPTION) {
                return new ByteArrayInputStream(new byte[0]);
            }
            boolean updatingFailed = false;
            try {
                // The download runs on a separate instance, so only the file it writes matters
                // here; this instance reads that file through the returned stream.
                new DatabaseInformation().updatePartnerInformation();
            }
            catch (Exception exception) {
                ThrowableHandler.display(exception);
                updatingFailed = true;
            }
            if (updatingFailed || !partnersFile.exists()) {
                return new ByteArrayInputStream(new byte[0]);
            }
        }
        // A path that exists but isn't a regular file is reported; FileInputStream then throws,
        // and readPartnersFile falls back to no partners.
        if (!partnersFile.isFile()) {
            ThrowableHandler.display(new IOException(partnersFile.getPath() + " exists but is no file."));
        }
        return new FileInputStream(partnersFile);
    }


    /**
     * Jackson binding types for the partner reply; with the default ObjectMapper, any other JSON
     * key in a partner or institute makes parsing fail.
     */
    private static class JsonInstitute {
        private String name;
        private String department;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

    }

    private static class JsonPartner {
        private String name;
        private List<JsonInstitute> institutes;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<JsonInstitute> getInstitutes() {
            return institutes;
        }

        public void setInstitutes(List<JsonInstitute> institutes) {
            this.institutes = institutes;
        }
    }
}
