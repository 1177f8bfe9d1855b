/**
 * Declares the phase 1 HRS namespace for JAXB mappings in this package.
 */
@XmlSchema(namespace = "http://www.jaldelio.ac.za/PIPT/HRS/Phase1/1.0")
package za.ac.jaldelio.hrs.datamodel.phase1.xml.generated.jaxb;

import javax.xml.bind.annotation.XmlSchema;
