/*
 * Wraps the JAXB-bound finding-chart element so that its six properties (content bytes, path, URL,
 * comments, MIME type and image server) are read through the superclass getters and written
 * through paired public setters. Both setters in a pair hand the change to assignValue and pass
 * the same four things: the name of a raw _set method, the property's type, the current value and
 * the new value. The two differ only in the final flag, true or false. Each raw _set method does
 * nothing but call the matching superclass setter.
 */
package za.ac.jaldelio.proposal.datamodel.shared.xml.generated;

import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.Constraint;
import za.ac.jaldelio.datamodel.Constraints;
import za.ac.jaldelio.proposal.datamodel.shared.xml.generated.jaxb.FindingChartAux;

/**
 * Registers this subclass under its own XML type name, FindingChartImpl, in the shared proposal
 * namespace.
 */
@XmlType(namespace = "http://www.jaldelio.ac.za/PIPT/Proposal/Shared", name   = "FindingChartImpl")
public class FindingChartImpl extends FindingChartAux {

	public byte[] getContent() {
		return super.getContent();
	}

	/**
	 * The current value is read with getContent() before delegating, so assignValue receives both
	 * the old array and the new one. The literal "_setContent" is the name of the raw setter
	 * declared below, so renaming one without the other leaves them out of step.
	 */
	public void setContent(byte[] value) throws IllegalArgumentException {
		assignValue("_setContent", byte[].class, getContent(),
				value, true);
	}

	/**
	 * This is the same call as setContent, except that the last argument is false and no
	 * IllegalArgumentException is declared.
	 */
	public void setContentNoValidation(byte[] value) {
		assignValue("_setContent", byte[].class, getContent(),
				value, false);
	}

	/**
	 * The raw setter passes the value straight to the superclass with no check of its own. It is
	 * public, and its name is the string handed to assignValue by both setters above.
	 */
	public void _setContent(byte[] value) {
		super.setContent(value);
	}

	public String getPath() {
		return super.getPath();
	}

	public void setPath(String value) throws IllegalArgumentException {
		assignValue("_setPath", String.class, getPath(),
				value, true);
	}

	public void setPathNoValidation(String value) {
		assignValue("_setPath", String.class, getPath(),
				value, false);
	}

	public void _setPath(String value) {
		super.setPath(value);
	}

	public String getURL() {
		return super.getURL();
	}

	public void setURL(String value) throws IllegalArgumentException {
		assignValue("_setURL", String.class, getURL(),
				value, true);
	}

	public void setURLNoValidation(String value) {
		assignValue("_setURL", String.class, getURL(),
				value, false);
	}

	public void _setURL(String value) {
		super.setURL(value);
	}

	/**
	 * The annotation gives comments minOccurs 0. Comments is the only property in this class
	 * marked that way.
	 */
	@Constraints(value = { @Constraint(name = "minOccurs", value = "0") })
	public String getComments() {
		return super.getComments();
	}

	public void setComments(String value) throws IllegalArgumentException {
		assignValue("_setComments", String.class, getComments(),
				value, true);
	}

	public void setCommentsNoValidation(String value) {
		assignValue("_setComments", String.class, getComments(),
				value, false);
	}

	public void _setComments(String value) {
		super.setComments(value);
	}

	public String getMimeType() {
		return super.getMimeType();
	}

	public void setMimeType(String value) throws IllegalArgumentException {
		assignValue("_setMimeType", String.class, getMimeType(),
				value, true);
	}

	public void setMimeTypeNoValidation(String value) {
		assignValue("_setMimeType", String.class, getMimeType(),
				value, false);
	}

	public void _setMimeType(String value) {
		super.setMimeType(value);
	}

	public String getImageServer() {
		return super.getImageServer();
	}

	public void setImageServer(String value) throws IllegalArgumentException {
		assignValue("_setImageServer", String.class, getImageServer(),
				value, true);
	}

	public void setImageServerNoValidation(String value) {
		assignValue("_setImageServer", String.class, getImageServer(),
				value, false);
	}

	public void _setImageServer(String value) {
		super.setImageServer(value);
	}

}
