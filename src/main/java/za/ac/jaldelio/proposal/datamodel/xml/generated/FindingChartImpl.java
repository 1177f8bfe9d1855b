/*
 * Holds a finding chart as raw bytes plus path, URL, image server, comments and MIME type text,
 * layered on the JAXB base class FindingChartAux. Reads go straight to the superclass getters.
 * Every setter reads the current value through its getter before delegating, so assignValue
 * receives the old and new values together with the raw setter's name. Only the raw _set methods
 * call the superclass setters. No property here is created on demand, and all of them are byte
 * arrays or strings.
 */
package za.ac.jaldelio.proposal.datamodel.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.datamodel.XmlElement;
import za.ac.jaldelio.proposal.datamodel.xml.generated.jaxb.FindingChartAux;

/**
 * Same pattern as the other Impl classes: getter, checked setter, NoValidation setter and raw _set
 * method per property.
 */
@XmlType(namespace = "", name = "FindingChartImpl")

public class FindingChartImpl extends FindingChartAux {
    @Override
    public byte[] getContent() {
        // No copy is made in this method; whatever array the superclass getter returns is handed
        // straight to the caller.
        return super.getContent();
    }

    @Override
    public void setContent(byte[] value) throws IllegalArgumentException {
        // The string names _setContent; keep it equal to the method name when renaming, since
        // nothing checks it at compile time.
        assignValue("_setContent", byte[].class, getContent(), value, true);
    }

    public void setContentNoValidation(byte[] value) {
        // Passes false where setContent passes true; otherwise the two calls are identical.
        assignValue("_setContent", byte[].class, getContent(), value, false);
    }

    public void _setContent(byte[] value) {
        // The array is passed to the superclass as given, with no copy taken in this method.
        super.setContent(value);
        if ((Object) value instanceof XmlElement) {
            ((XmlElement) (Object) value)._setParent(this);
        }
    }

    @Override
    public String getPath() {
        return super.getPath();
    }

    @Override
    public void setPath(String value) throws IllegalArgumentException {
        // The argument order is raw setter name, declared type, old value, new value and
        // validation flag, and every setter in this class keeps it.
        assignValue("_setPath", String.class, getPath(), value, true);
    }

    public void setPathNoValidation(String value) {
        assignValue("_setPath", String.class, getPath(), value, false);
    }

    public void _setPath(String value) {
        super.setPath(value);
        // String is final and never an XmlElement, so this branch never runs; the Object cast only
        // lets the instanceof compile.
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    @Override
    public String getURL() {
        return super.getURL();
    }

    @Override
    public void setURL(String value) throws IllegalArgumentException {
        // The method name in the string keeps the capitals of _setURL; a spelling such as _setUrl
        // would not match that method.
        assignValue("_setURL", String.class, getURL(), value, true);
    }

    public void setURLNoValidation(String value) {
        assignValue("_setURL", String.class, getURL(), value, false);
    }

    public void _setURL(String value) {
        super.setURL(value);
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    @Override
    public String getImageServer() {
        return super.getImageServer();
    }

    @Override
    public void setImageServer(String value) throws IllegalArgumentException {
        assignValue("_setImageServer", String.class, getImageServer(), value, true);
    }

    public void setImageServerNoValidation(String value) {
        assignValue("_setImageServer", String.class, getImageServer(), value, false);
    }

    public void _setImageServer(String value) {
        super.setImageServer(value);
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    /**
     * Comments may be absent (minOccurs 0), so callers must accept null from this getter.
     */
    @Override
    @Constraints(@Constraint(name = "minOccurs", value = "0"))

    public String getComments() {
        return super.getComments();
    }

    @Override
    public void setComments(String value) throws IllegalArgumentException {
        assignValue("_setComments", String.class, getComments(), value, true);
    }

    public void setCommentsNoValidation(String value) {
        assignValue("_setComments", String.class, getComments(), value, false);
    }

    public void _setComments(String value) {
        super.setComments(value);
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }

    @Override
    public String getMimeType() {
        return super.getMimeType();
    }

    @Override
    public void setMimeType(String value) throws IllegalArgumentException {
        assignValue("_setMimeType", String.class, getMimeType(), value, true);
    }

    public void setMimeTypeNoValidation(String value) {
        assignValue("_setMimeType", String.class, getMimeType(), value, false);
    }

    public void _setMimeType(String value) {
        // The MIME type is stored as free text; nothing in this class ties it to the bytes in the
        // content property.
        super.setMimeType(value);
        if (((Object) value) instanceof XmlElement) {
            ((XmlElement) ((Object) value))._setParent(this);
        }
    }
}
