/*
 * Binds the predefined RSS mask XML element to its generated implementation class; the constructor
 * runs init() and customInit adds no defaults.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.proposal.datamodel.xml.generated.P1RssPredefinedMaskImpl;

@XmlType(namespace = "", name = "P1RssPredefinedMask")
@XmlRootElement(namespace = "", name = "RssPredefinedMask")
public class P1RssPredefinedMask extends P1RssPredefinedMaskImpl {

	public P1RssPredefinedMask() {
		init();
	}

	@Override
	protected void customInit() {
	}

}
