package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.RssFabryPerot;
import za.ac.jaldelio.proposal.datamodel.xml.RssImaging;
import za.ac.jaldelio.proposal.datamodel.xml.RssSpectroscopy;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.RssModeAux;

/**
 * Each child element below (FabryPerot, Spectroscopy, Imaging) has the same five accessors: a
 * plain getter, a getter that can create the child, a validating setter, a non-validating setter,
 * and the raw _set method, which also links the child back to this object as its parent. A change
 * to one of the five should be made to the matching accessors of the other children.
 */
@XmlType(namespace="", name="RssModeImpl")
public class RssModeImpl extends RssModeAux {
        /**
         * Get the current value of the FabryPerot attribute.
         *
         * @return Value for attribute.
         */
        public RssFabryPerot getFabryPerot() {
            return super.getFabryPerot();
        }

        /**
         * Get the current value of the FabryPerot attribute with a guarantee
         * that it won't be null.
         *
         * @return Value for attribute.
         */
        @SuppressWarnings("unchecked")
        public synchronized RssFabryPerot getFabryPerot(boolean ensureExistence) {
            // The method is synchronized, so the null check and the creation run under this
            // object's lock. Concurrent callers of this method therefore share one new instance
            // instead of each making their own. With ensureExistence false this is a plain read
            // and may return null.
            if (ensureExistence && (getFabryPerot() == null)) {
                // The child is created through _setFabryPerot rather than setFabryPerot, so the
                // new empty child skips validation but still gets its parent link.
                _setFabryPerot(XmlElement.<RssFabryPerot>newInstance(RssFabryPerot.class));
            }
            return getFabryPerot();
        }

        /**
         * Set the current value of the FabryPerot attribute using the
         * getter/setter.
         *
         * @param value Value to be assigned to the attribute.
         *
         * @throws IllegalArgumentException if a constraint violation occurs or
         *                                  any other problem.
         */
        public void setFabryPerot(RssFabryPerot value) throws IllegalArgumentException {
             // The first argument spells the name of the raw setter in this class, so renaming
             // _setFabryPerot means changing this string too. The current value is read before the
             // new one is passed, and true asks for validation.
             assignValue(
                 "_setFabryPerot",
                 RssFabryPerot.class,
                 getFabryPerot(),
                 value,
                 true);
        }

        /**
         * Set the current value of the FabryPerot attribute using the
         * getter/setter bypassing the validation.
         *
         * @param value Value to be assigned to the attribute.
         */
        public void setFabryPerotNoValidation(RssFabryPerot value) {
             // Same as setFabryPerot but passes false, so no validation runs. The name string must
             // still match _setFabryPerot.
             assignValue(
                 "_setFabryPerot",
                 RssFabryPerot.class,
                 getFabryPerot(),
                 value,
                 false);
        }

        /**
         * Set the current value of the FabryPerot attribute bypassing the
         * validation.
         *
         * @param value Value to be assigned to the attribute.
         */
        public void _setFabryPerot(RssFabryPerot value) {
            // The value is stored first and then linked. A null value fails the instanceof test,
            // so clearing the child sets no parent.
            super.setFabryPerot(value);
            if (value instanceof XmlElement) {
                ((XmlElement)value)._setParent(this);
            }
        }

        /**
         * Get the current value of the RssSpectroscopy attribute.
         *
         * @return Value for attribute.
         */
        public RssSpectroscopy getSpectroscopy() {
            return super.getSpectroscopy();
        }

        /**
         * Get the current value of the RssSpectroscopy attribute with a
         * guarantee that it won't be null.
         *
         * @return Value for attribute.
         */
        @SuppressWarnings("unchecked")
        public synchronized RssSpectroscopy getSpectroscopy(boolean ensureExistence) {
            // Same create-on-demand rule as getFabryPerot(boolean): the child is created through
            // the raw setter under this object's lock.
            if (ensureExistence && (getSpectroscopy() == null)) {
                _setSpectroscopy(XmlElement.<RssSpectroscopy>newInstance(RssSpectroscopy.class));
            }
            return getSpectroscopy();
        }

        /**
         * Set the current value of the RssSpectroscopy attribute using the
         * getter/setter.
         *
         * @param value Value to be assigned to the attribute.
         *
         * @throws IllegalArgumentException if a constraint violation occurs or
         *                                  any other problem.
         */
        public void setSpectroscopy(RssSpectroscopy value) throws IllegalArgumentException {
             // The string must match _setSpectroscopy. True validates; the NoValidation variant
             // passes false.
             assignValue(
                 "_setSpectroscopy",
                 RssSpectroscopy.class,
                 getSpectroscopy(),
                 value,
                 true);
        }

        /**
         * Set the current value of the RssSpectroscopy attribute using the
         * getter/setter bypassing the validation.
         *
         * @param value Value to be assigned to the attribute.
         */
        public void setSpectroscopyNoValidation(RssSpectroscopy value) {
             assignValue(
                 "_setSpectroscopy",
                 RssSpectroscopy.class,
                 getSpectroscopy(),
                 value,
                 false);
        }

        /**
         * Set the current value of the RssSpectroscopy attribute bypassing
         * the validation.
         *
         * @param value Value to be assigned to the attribute.
         */
        public void _setSpectroscopy(RssSpectroscopy value) {
            super.setSpectroscopy(value);
            if (value instanceof XmlElement) {
                ((XmlElement)value)._setParent(this);
            }
        }

        /**
         * Get the current value of the Imaging attribute.
         *
         * @return Value for attribute.
         */
        public RssImaging getImaging() {
            return super.getImaging();
        }

        /**
         * Get the current value of the Imaging attribute with a guarantee
         * that it won't be null.
         *
         * @return Value for attribute.
         */
        @SuppressWarnings("unchecked")
        public synchronized RssImaging getImaging(boolean ensureExistence) {
            // Same rule again: the Imaging child is created only when asked for and absent.
            if (ensureExistence && (getImaging() == null)) {
                _setImaging(XmlElement.<RssImaging>newInstance(RssImaging.class));
            }
            return getImaging();
        }

        /**
         * Set the current value of the Imaging attribute using the
         * getter/setter.
         *
         * @param value Value to be assigned to the attribute.
         *
         * @throws IllegalArgumentException if a constraint violation occurs or
         *                                  any other problem.
         */
        public void setImaging(RssImaging value) throws IllegalArgumentException {
             // The string must match _setImaging.
             assignValue(
                 "_setImaging",
                 RssImaging.class,
                 getImaging(),
                 value,
                 true);
        }

        /**
         * Set the current value of the Imaging attribute using the
         * getter/setter bypassing the validation.
         *
         * @param value Value to be assigned to the attribute.
         */
        public void setImagingNoValidation(RssImaging value) {
             assignValue(
                 "_setImaging",
                 RssImaging.class,
                 getImaging(),
                 value,
                 false);
        }

        /**
         * Set the current value of the Imaging attribute bypassing the
         * validation.
         *
         * @param value Value to be assigned to the attribute.
         */
        public void _setImaging(RssImaging value) {
            super.setImaging(value);
            if (value instanceof XmlElement) {
                ((XmlElement)value)._setParent(this);
            }
        }
    }
