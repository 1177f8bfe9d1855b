/*
 * Maps the slit-mask XML element onto its generated implementation class, with empty customInit
 * hooks, and adds one non-schema rule for the nested MOS element.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.P1RssDalneTraImpl;

@XmlType(namespace = "", name = "P1RssSlitMask")
@XmlRootElement(namespace = "", name = "DalneTra")
public class P1RssDalneTra extends P1RssDalneTraImpl {

	public P1RssDalneTra() {
		init();
	}

	@Override
	protected void customInit() {
	}

	@XmlType(namespace = "", name = "FakeType-188")
	public static class MOS extends P1RssDalneTraImpl.MOSImpl {
		public MOS() {
			init();
		}

		@Override
		protected void customInit() {
		}

		@Override
		public void performNonSchemaChecking() throws NonSchemaValidationException {
			// A null description passes, as do 250 characters, while 251 throw. Unlike the other
			// checks here, the exception gets true as its second argument.
			if (getDescription() != null && getDescription().length() > 250) {
				String message = "There are more than 250 characters in the slit mask description.";
				throw new NonSchemaValidationException(message, true);
			}
		}
	}
}
