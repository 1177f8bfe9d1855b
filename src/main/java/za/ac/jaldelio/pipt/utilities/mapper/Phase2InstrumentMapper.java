package za.ac.jaldelio.pipt.utilities.mapper;

import za.ac.jaldelio.datamodel.Instrument;
import za.ac.jaldelio.datamodel.XmlElement;

/**
 * A mapper for the phase 2 setups of an instrument.
 */
public interface Phase2InstrumentMapper {
    /**
     * Inserts the given instrument setup (and its descendants) into the database.
     * @param element the instrument setup
     * @return the id of the inserted setup
     * @throws Exception if the setup cannot be inserted
     */
    String insert(XmlElement element) throws Exception;

    /**
     * Inserts the calibrations the given instrument setup needs and that aren't charged to the
     * proposal.
     * @param instrument the instrument setup
     * @param blockId the id of the block containing the setup
     * @throws Exception if the calibrations cannot be inserted
     */
    void mapNonChargedCalibrations(Instrument instrument, int blockId) throws Exception;
}
