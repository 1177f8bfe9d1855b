package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.RssPredefinedMask;
import za.ac.jaldelio.proposal.datamodel.xml.RssSMI;
import za.ac.jaldelio.proposal.datamodel.xml.RssDalneTra;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.RssDalneTraAux;

/**
 * Holds three children, PredefinedMask, MOS and SMI, each with the usual five accessors: a plain
 * getter, a create-on-demand getter, validating and non-validating setters, and a raw _set method
 * that sets the parent link. The nested MOSImpl and DalneTraFileImpl classes follow the same
 * pattern one and two levels down.
 */
@XmlType(namespace="", name="RssDalneTraImpl")
public class RssDalneTraImpl extends RssDalneTraAux {
        /**
         * Get the current value of the PredefinedMask attribute.
         *
         * @return Value for attribute.
         */
        public RssPredefinedMask getPredefinedMask() {
            return super.getPredefinedMask();
        }

        /**
         * Get the current value of the PredefinedMask attribute with a
         * guarantee that it won't be null.
         *
         * @return Value for attribute.
         */
        @SuppressWarnings("unchecked")
        public synchronized RssPredefinedMask getPredefinedMask(boolean ensureExistence) {
            // An empty PredefinedMask is created only when asked for and absent. The check and the
            // creation share this object's lock.
            if (ensureExistence && (getPredefinedMask() == null)) {
                _setPredefinedMask(XmlElement.<RssPredefinedMask>newInstance(RssPredefinedMask.class));
            }
            return getPredefinedMask();
        }

        /**
         * Set the current value of the PredefinedMask attribute using the
         * getter/setter.
         *
         * @param value Value to be assigned to the attribute.
         *
         * @throws IllegalArgumentException if a constraint violation occurs or
         *                                  any other problem.
         */
        public void setPredefinedMask(RssPredefinedMask value) throws IllegalArgumentException {
             // The string must match the raw setter _setPredefinedMask. True validates; the
             // NoValidation variant passes false.
             assignValue(
                 "_setPredefinedMask",
                 RssPredefinedMask.class,
                 getPredefinedMask(),
                 value,
                 true);
        }

        /**
         * Set the current value of the PredefinedMask attribute using the
         * getter/setter bypassing the validation.
         *
         * @param value Value to be assigned to the attribute.
         */
        public void setPredefinedMaskNoValidation(RssPredefinedMask value) {
             assignValue(
                 "_setPredefinedMask",
                 RssPredefinedMask.class,
                 getPredefinedMask(),
                 value,
                 false);
        }

        /**
         * Set the current value of the PredefinedMask attribute bypassing the
         * validation.
         *
         * @param value Value to be assigned to the attribute.
         */
        public void _setPredefinedMask(RssPredefinedMask value) {
            super.setPredefinedMask(value);
            // Linking happens after storing. A null value clears the child without a parent link.
            if (value instanceof XmlElement) {
                ((XmlElement)value)._setParent(this);
            }
        }

        /**
         * Get the current value of the MOS attribute.
         *
         * @return Value for attribute.
         */
        public RssDalneTra.MOS getMOS() {
            return super.getMOS();
        }

        /**
         * Get the current value of the MOS attribute with a guarantee that it
         * won't be null.
         *
         * @return Value for attribute.
         */
        @SuppressWarnings("unchecked")
        public synchronized RssDalneTra.MOS getMOS(boolean ensureExistence) {
            // The MOS child is created through _setMOS, so it skips validation and gets this
            // object as its parent.
            if (ensureExistence && (getMOS() == null)) {
                _setMOS(XmlElement.<RssDalneTra.MOS>newInstance(RssDalneTra.MOS.class));
            }
            return getMOS();
        }

        /**
         * Set the current value of the MOS attribute using the getter/setter.
         *
         * @param value Value to be assigned to the attribute.
         *
         * @throws IllegalArgumentException if a constraint violation occurs or
         *                                  any other problem.
         */
        public void setMOS(RssDalneTra.MOS value) throws IllegalArgumentException {
             // The class passed is the nested type RssDalneTra.MOS, the same type _setMOS takes,
             // and the name string must match that method.
             assignValue(
                 "_setMOS",
                 RssDalneTra.MOS.class,
                 getMOS(),
                 value,
                 true);
        }

        /**
         * Set the current value of the MOS attribute using the getter/setter
         * bypassing the validation.
         *
         * @param value Value to be assigned to the attribute.
         */
        public void setMOSNoValidation(RssDalneTra.MOS value) {
             assignValue(
                 "_setMOS",
                 RssDalneTra.MOS.class,
                 getMOS(),
                 value,
                 false);
        }

        /**
         * Set the current value of the MOS attribute bypassing the validation.
         *
         * @param value Value to be assigned to the attribute.
         */
        public void _setMOS(RssDalneTra.MOS value) {
            super.setMOS(value);
            if (value instanceof XmlElement) {
                ((XmlElement)value)._setParent(this);
            }
        }

        /**
         * Get the current value of the SMI attribute.
         *
         * @return Value for attribute.
         */
        public RssSMI getSMI() {
            return super.getSMI();
        }

        /**
         * Get the current value of the SMI attribute with a guarantee that it
         * won't be null.
         *
         * @return Value for attribute.
         */
        @SuppressWarnings("unchecked")
        public synchronized RssSMI getSMI(boolean ensureExistence) {
            // Same create-on-demand rule for SMI.
            if (ensureExistence && (getSMI() == null)) {
                _setSMI(XmlElement.<RssSMI>newInstance(RssSMI.class));
            }
            return getSMI();
        }

        /**
         * Set the current value of the SMI attribute using the getter/setter.
         *
         * @param value Value to be assigned to the attribute.
         *
         * @throws IllegalArgumentException if a constraint violation occurs or
         *                                  any other problem.
         */
        public void setSMI(RssSMI value) throws IllegalArgumentException {
             // The string must match _setSMI.
             assignValue(
                 "_setSMI",
                 RssSMI.class,
                 getSMI(),
                 value,
                 true);
        }

        /**
         * Set the current value of the SMI attribute using the getter/setter
         * bypassing the validation.
         *
         * @param value Value to be assigned to the attribute.
         */
        public void setSMINoValidation(RssSMI value) {
             assignValue(
                 "_setSMI",
                 RssSMI.class,
                 getSMI(),
                 value,
                 false);
        }

        /**
         * Set the current value of the SMI attribute bypassing the
         * validation.
         *
         * @param value Value to be assigned to the attribute.
         */
        public void _setSMI(RssSMI value) {
            super.setSMI(value);
            if (value instanceof XmlElement) {
                ((XmlElement)value)._setParent(this);
            }
        }

    /**
     * JAXB type names must be unique within one namespace of a context, so this nested class
     * carries its own name ("FakeType-82"). Being static, an instance can be created without an
     * enclosing RssDalneTraImpl.
     */
    @XmlType(namespace="", name="FakeType-82")
    public static class MOSImpl extends MOSAux {
            /**
             * Get the current value of the DalneTraFile attribute.
             *
             * @return Value for attribute.
             */
            public RssDalneTra.MOS.DalneTraFile getDalneTraFile() {
                return super.getDalneTraFile();
            }

            /**
             * Get the current value of the DalneTraFile attribute with a
             * guarantee that it won't be null.
             *
             * @return Value for attribute.
             */
            @SuppressWarnings("unchecked")
            public synchronized RssDalneTra.MOS.DalneTraFile getDalneTraFile(boolean ensureExistence) {
                // Runs under this MOS object's lock and creates an empty DalneTraFile through the
                // raw setter, so the new child gets this object, not the outer slit mask, as its
                // parent.
                if (ensureExistence && (getDalneTraFile() == null)) {
                    _setDalneTraFile(XmlElement.<RssDalneTra.MOS.DalneTraFile>newInstance(RssDalneTra.MOS.DalneTraFile.class));
                }
                return getDalneTraFile();
            }

            /**
             * Set the current value of the DalneTraFile attribute using the
             * getter/setter.
             *
             * @param value Value to be assigned to the attribute.
             *
             * @throws IllegalArgumentException if a constraint violation occurs or
             *                                  any other problem.
             */
            public void setDalneTraFile(RssDalneTra.MOS.DalneTraFile value) throws IllegalArgumentException {
                 // The class argument is the doubly nested type RssDalneTra.MOS.DalneTraFile, the
                 // same type _setDalneTraFile takes. The string must match that method.
                 assignValue(
                     "_setDalneTraFile",
                     RssDalneTra.MOS.DalneTraFile.class,
                     getDalneTraFile(),
                     value,
                     true);
            }

            /**
             * Set the current value of the DalneTraFile attribute using the
             * getter/setter bypassing the validation.
             *
             * @param value Value to be assigned to the attribute.
             */
            public void setDalneTraFileNoValidation(RssDalneTra.MOS.DalneTraFile value) {
                 assignValue(
                     "_setDalneTraFile",
                     RssDalneTra.MOS.DalneTraFile.class,
                     getDalneTraFile(),
                     value,
                     false);
            }

            /**
             * Set the current value of the DalneTraFile attribute bypassing
             * the validation.
             *
             * @param value Value to be assigned to the attribute.
             */
            public void _setDalneTraFile(RssDalneTra.MOS.DalneTraFile value) {
                super.setDalneTraFile(value);
                // A null value clears the child without linking.
                if (value instanceof XmlElement) {
                    ((XmlElement)value)._setParent(this);
                }
            }

        /**
         * Its own XmlType name ("FakeType-83") keeps it apart from the enclosing type names.
         */
        @XmlType(namespace="", name="FakeType-83")
        public static class DalneTraFileImpl extends DalneTraFileAux {
                /**
                 * Get the current value of the Path attribute.
                 *
                 * @return Value for attribute.
                 */
                public String getPath() {
                    // Path is a plain String, so this class has no create-on-demand getter.
                    return super.getPath();
                }

                /**
                 * Set the current value of the Path attribute using the
                 * getter/setter.
                 *
                 * @param value Value to be assigned to the attribute.
                 *
                 * @throws IllegalArgumentException if a constraint violation
                 *                                  occurs or any other
                 *                                  problem.
                 */
                public void setPath(String value) throws IllegalArgumentException {
                     // The string must match _setPath. True validates; the NoValidation variant
                     // passes false.
                     assignValue(
                         "_setPath",
                         String.class,
                         getPath(),
                         value,
                         true);
                }

                /**
                 * Set the current value of the Path attribute using the
                 * getter/setter bypassing the validation.
                 *
                 * @param value Value to be assigned to the attribute.
                 */
                public void setPathNoValidation(String value) {
                     assignValue(
                         "_setPath",
                         String.class,
                         getPath(),
                         value,
                         false);
                }

                /**
                 * Set the current value of the Path attribute bypassing the
                 * validation.
                 *
                 * @param value Value to be assigned to the attribute.
                 */
                public void _setPath(String value) {
                    super.setPath(value);
                    // The cast to Object lets the shared parent-linking pattern compile for a
                    // String value. Without it the compiler would reject the instanceof test
                    // against XmlElement.
                    if ((Object)value instanceof XmlElement) {
                        ((XmlElement)(Object)value)._setParent(this);
                    }
                }
        }
    }
}
