/*
 * Coordinates element that checks its equinox. The same message is either thrown by
 * performNonSchemaChecking or recorded by collectWarnings under EQUINOX_WARNING.
 */
package za.ac.jaldelio.proposal.datamodel.xml;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import za.ac.jaldelio.datamodel.NonSchemaValidationException;
import za.ac.jaldelio.proposal.datamodel.xml.generated.CoordinatesImpl;

@XmlType(namespace="", name = "Coordinates")
@XmlRootElement(namespace = "", name = "Coordinates")
public class Coordinates extends CoordinatesImpl {
	/**
	 * Key under which the equinox message is stored among the non-schema warnings.
	 */
	public static String EQUINOX_WARNING = "EquinoxWarning";

	/**
	 * Default constructor
	 */
	public Coordinates() {
		init();
	}

	@Override
	protected void customInit() {
	}

    @Override
    public void performNonSchemaChecking() throws NonSchemaValidationException {
        String equinoxErrorMessage = equinoxErrorMessage();

        if (equinoxErrorMessage != null) {
            throw new NonSchemaValidationException(equinoxErrorMessage, false);
        }
    }

    @Override
	protected void collectWarnings() {
		String equinoxErrorMessage = equinoxErrorMessage();
		if (equinoxErrorMessage != null) {
			// Stores the warning instead of throwing, so the element stays usable.
			nonSchemaWarnings.put(EQUINOX_WARNING, equinoxErrorMessage);
		}
	}

	private String equinoxErrorMessage() {
		// A null equinox is never an error. Using 1899.999 as the lower bound lets 1900.0 pass,
		// and 2100 itself passes too, while 1899.5 and 2100.5 both fail.
		if (getEquinox() != null && (getEquinox() < 1899.999 || getEquinox() > 2100))
			return "The equinox must be between 1900 and 2100.";
		return null;
	}
}
