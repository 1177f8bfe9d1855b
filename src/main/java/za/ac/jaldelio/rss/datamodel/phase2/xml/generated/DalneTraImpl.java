/*
 * Extends the JAXB-bound DalneTraAux with checked setters and create-on-demand getters for a
 * predefined mask, a MOS child and, in nested classes, that child's file element and its path.
 * Each property follows one pattern: setX hands assignValue the name of the matching _setX method,
 * the type, the current value and the new value with a flag of true. setXNoValidation makes the
 * same call with false, and _setX writes through the inherited setter. getX(true) builds a missing
 * child with XmlElement.newInstance and stores it through setX before returning it.
 */
package za.ac.jaldelio.rss.datamodel.phase2.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.rss.datamodel.phase2.xml.RssPredefinedMask;
import za.ac.jaldelio.rss.datamodel.phase2.xml.DalneTra;
import za.ac.jaldelio.rss.datamodel.phase2.xml.generated.jaxb.DalneTraAux;

@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "DalneTraImpl")
public class DalneTraImpl extends DalneTraAux {

    @Override
    public RssPredefinedMask getPredefinedMask() {
        return super.getPredefinedMask();
    }

    /**
     * With ensureExistence false this is just getPredefinedMask() and may return null. With true
     * on an empty object, the first call creates and stores a mask, and later calls return that
     * stored object because the null check then fails.
     */
    public RssPredefinedMask getPredefinedMask(boolean ensureExistence) {
        if (ensureExistence && getPredefinedMask() == null) {
            setPredefinedMask(XmlElement.<RssPredefinedMask>newInstance(RssPredefinedMask.class));
        }
        return getPredefinedMask();
    }

    @Override
    public void setPredefinedMask(RssPredefinedMask value) throws IllegalArgumentException {
        // The current value is read before the call so assignValue receives both the old and the
        // new value; the true flag is the only difference from setPredefinedMaskNoValidation.
        super.assignValue("_setPredefinedMask", RssPredefinedMask.class, getPredefinedMask(), value, true);
    }

    public void setPredefinedMaskNoValidation(RssPredefinedMask value) {
        super.assignValue("_setPredefinedMask", RssPredefinedMask.class, getPredefinedMask(), value, false);
    }

    /**
     * Writes straight through the inherited setter without assignValue; its name is the string
     * passed by both setters above, so keep the two in step if either is renamed.
     */
    public void _setPredefinedMask(RssPredefinedMask value) {
        super.setPredefinedMask(value);
    }

    @Override
    public DalneTra.MOS getMOS() {
        return super.getMOS();
    }

    public DalneTra.MOS getMOS(boolean ensureExistence) {
        if (ensureExistence && getMOS() == null) {
            setMOS(XmlElement.<DalneTra.MOS>newInstance(DalneTra.MOS.class));
        }
        return getMOS();
    }

    @Override
    public void setMOS(DalneTra.MOS value) throws IllegalArgumentException {
        super.assignValue("_setMOS", DalneTra.MOS.class, getMOS(), value, true);
    }

    public void setMOSNoValidation(DalneTra.MOS value) {
        super.assignValue("_setMOS", DalneTra.MOS.class, getMOS(), value, false);
    }

    public void _setMOS(DalneTra.MOS value) {
        super.setMOS(value);
    }

    @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "FakeType-23")
    public static class MOSImpl
            extends MOSAux {

        @Override
        public DalneTra.MOS.DalneTraFile getDalneTraFile() {
            return super.getDalneTraFile();
        }

        /**
         * Creates the file element on demand just like the outer getters, storing it through the
         * validating setDalneTraFile.
         */
        public DalneTra.MOS.DalneTraFile getDalneTraFile(boolean ensureExistence) {
            if (ensureExistence && getDalneTraFile() == null) {
                setDalneTraFile(XmlElement.<DalneTra.MOS.DalneTraFile>newInstance(DalneTra.MOS.DalneTraFile.class));
            }
            return getDalneTraFile();
        }

        @Override
        public void setDalneTraFile(DalneTra.MOS.DalneTraFile value) throws IllegalArgumentException {
            super.assignValue("_setDalneTraFile", DalneTra.MOS.DalneTraFile.class, getDalneTraFile(), value, true);
        }

        public void setDalneTraFileNoValidation(DalneTra.MOS.DalneTraFile value) {
            super.assignValue("_setDalneTraFile", DalneTra.MOS.DalneTraFile.class, getDalneTraFile(), value, false);
        }

        public void _setDalneTraFile(DalneTra.MOS.DalneTraFile value) {
            super.setDalneTraFile(value);
        }

        @XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/RSS/Phase2/1.9", name = "FakeType-24")
        public static class DalneTraFileImpl
            extends DalneTraFileAux {

            @Override
            public String getPath() {
                return super.getPath();
            }

            @Override
            public void setPath(String value) throws IllegalArgumentException {
                // Path is a plain String, so the same setter pattern applies with String.class as
                // the type.
                super.assignValue("_setPath", String.class, getPath(), value, true);
            }

            public void setPathNoValidation(String value) {
                super.assignValue("_setPath", String.class, getPath(), value, false);
            }

            public void _setPath(String value) {
                super.setPath(value);
            }

        }

    }

}
